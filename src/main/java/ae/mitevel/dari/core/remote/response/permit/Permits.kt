/*
 * Maps an event-permit flow's step keys to Step, with REVIEW as the fallback for unmatched keys.
 */
package ae.mitevel.dari.core.remote.response.permit

object Permits {
    enum class Step(val key: String) {
        /**
         * Key is singular: getStep("EVENT_DETAILS") returns REVIEW.
         */
        EVENT_DETAILS("EVENT_DETAIL"),
        REVIEW("REVIEW"),
        REVIEW_AND_PAY("REVIEW_AND_PAY");

        companion object {
            fun getStep(key: String): Step {
                return entries.find { it.key == key } ?: REVIEW
            }
        }
    }
}
