/*
 * Maps rent payment step keys to constants; getStep returns REVIEW, not REVIEW_SUBMIT, for
 * unrecognised keys.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

enum class Step(val key: String) {
    PAYMENT_DETAILS("PAYMENT_DETAILS"),
    REVIEW("REVIEW"),
    REVIEW_SUBMIT("REVIEW_SUBMIT");

    companion object {
        // Unknown keys fall back to REVIEW
        fun getStep(key: String) = values().find { it.key == key } ?: REVIEW
    }
}
