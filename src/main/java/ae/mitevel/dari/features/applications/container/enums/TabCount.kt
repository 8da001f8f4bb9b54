/*
 * Holds an application manager tab paired with an integer count, compared by value.
 */
package ae.mitevel.dari.features.applications.container.enums

data class TabCount(
    val tabID: ApplicationManagerTab,
    val count: Int,
)
