package ae.mitevel.dari.core.remote.response.professional

/**
 * BASIC_DETAILS carries the singular key BASIC_DETAIL, and the match is case-sensitive.
 */
enum class Step(val key: String) {
    BASIC_DETAILS("BASIC_DETAIL"),
    DOCUMENTS("DOCUMENTS"),
    REVIEW("REVIEW");

    companion object {
        // Unknown keys fall back to REVIEW
        fun getStep(key: String) = values().find { it.key == key } ?: REVIEW
    }
}
