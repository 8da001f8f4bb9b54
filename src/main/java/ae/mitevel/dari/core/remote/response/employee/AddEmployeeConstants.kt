/*
 * Lists the steps of adding an employee, each keyed by its own name, and resolves a key back to
 * its Step.
 */
package ae.mitevel.dari.core.remote.response.employee

object AddEmployeeConstants {

    enum class Step(val key: String) {
        EMPLOYEE_DETAILS("EMPLOYEE_DETAILS"),
        COMPANY_DETAILS("COMPANY_DETAILS"),
        SELECT_PROPERTIES("SELECT_PROPERTIES"),
        SELECT_PERMISSIONS("SELECT_PERMISSIONS"),
        UPLOAD_DOCUMENTS("UPLOAD_DOCUMENTS"),
        REVIEW("REVIEW");

        companion object {
            /**
             * Returns the first constant whose key equals the input. An unmatched key yields null
             * instead of a default step, so callers must handle a missing step.
             */
            fun getStep(key: String): Step? {
                values().forEach { step ->
                    if (step.key == key) return step
                }
                return null
            }
        }

    }
}
