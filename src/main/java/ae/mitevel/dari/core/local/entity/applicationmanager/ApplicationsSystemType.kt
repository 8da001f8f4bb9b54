/*
 * Two item kinds: APPLICATION and TASK.
 */
package ae.mitevel.dari.core.local.entity.applicationmanager

enum class ApplicationsSystemType {
    APPLICATION, TASK
}
