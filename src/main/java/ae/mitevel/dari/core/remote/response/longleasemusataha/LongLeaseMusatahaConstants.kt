/*
 * Maps a long-lease musataha flow's step keys to Step values, falling back to REVIEW.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

object LongLeaseMusatahaConstants {

    enum class Step(val key: String) {
        /**
         * Key differs from the name: getStep("CONTRACT_DETAILS") finds nothing and returns REVIEW.
         */
        CONTRACT_DETAILS("MUSATAHA_CONTRACT_DETAILS"),
        UPLOAD_DOCUMENTS("UPLOAD_DOCUMENTS"),
        REVIEW("REVIEW"),
        UPLOAD_DOCUMENT("UPLOAD_DOCUMENT"),
        REVIEW_AND_SUBMIT("REVIEW_AND_SUBMIT");

        companion object {
            fun getStep(key: String): Step {
                return entries.find { it.key == key } ?: REVIEW
            }
        }
    }
}
