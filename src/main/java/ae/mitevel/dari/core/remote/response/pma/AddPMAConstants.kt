/*
 * Lists the add-PMA flow's steps and maps a step key back to its Step, returning REVIEW when no
 * key matches exactly.
 */
package ae.mitevel.dari.core.remote.response.pma

object AddPMAConstants {
    enum class Step(val key: String) {
        SELECT_PROPERTIES("SELECT_PROPERTIES"),
        PARTIES_DETAILS("PARTIES_DETAILS"),
        AGREEMENT_DETAILS("AGREEMENT_DETAILS"),
        UPLOAD_DOCUMENTS("UPLOAD_DOCUMENTS"),
        REVIEW("REVIEW");

        companion object {
            fun getStep(key: String): Step {
                return entries.find { it.key == key } ?: REVIEW
            }
        }
    }
}
