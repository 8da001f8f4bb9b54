/*
 * Names the two tabs, APPLICATION and TASK, of the applications container.
 */
package ae.mitevel.dari.features.applications.container.enums

enum class ApplicationManagerTab {
    APPLICATION, TASK
}
