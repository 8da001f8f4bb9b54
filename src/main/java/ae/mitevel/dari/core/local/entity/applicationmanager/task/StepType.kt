/*
 * Step types ADMIN and DARI, each with a matching string value, plus UNKNOWN.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager.task

enum class StepType(val value: String) {
    ADMIN("ADMIN"), DARI("DARI"), UNKNOWN("");

    companion object
}
