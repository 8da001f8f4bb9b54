package ae.mitevel.dari.core.remote.response.drc

/**
 * Keys of the dispute registration flow; each key is the constant's name.
 */
object DRC {

    enum class Step(val key: String) {
        DISPUTE_TYPE("DISPUTE_TYPE"),
        SELECT_PROPERTY("SELECT_PROPERTY"),
        PLAINTIFF_INFO("PLAINTIFF_INFO"),
        DEFENTANT_INFO("DEFENTANT_INFO"),
        ADD_REPRESENTATIVE("ADD_REPRESENTATIVE"),
        DISPUTE_DETAILS("DISPUTE_DETAILS"),
        UPLOAD_DOCUMENT("UPLOAD_DOCUMENT"),
        REVIEW("REVIEW");

        companion object {
            // Unknown keys fall back to REVIEW
            fun getStep(key: String?) = entries.find { it.key == key } ?: REVIEW
        }
    }
}
