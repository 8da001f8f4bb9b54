/*
 * Names the steps of an expert-opinion workflow and maps a key string back to its Step, always
 * returning a constant.
 */
package ae.mitevel.dari.core.remote.response.drc

object DRCExpertOpinionWorkflow {

    enum class Step(val key: String) {
        ADD_REPORT("ADD_REPORT"),
        UPLOAD_DOCUMENTS("UPLOAD_DOCUMENTS"),
        REVIEW("REVIEW"),
        ACCEPT_NEW_WORK("ACCEPT_NEW_WORK"),
        DOWNLOAD_NOTIFICATION("DOWNLOAD_NOTIFICATION");

        companion object {
            /**
             * Searches values() in order. Any key that matches no constant falls back to REVIEW,
             * so "ADD_REPORT" gives ADD_REPORT and "X" gives REVIEW.
             */
            fun getStep(key: String): Step {
                return values().find { it.key == key } ?: REVIEW
            }
        }

    }
}
