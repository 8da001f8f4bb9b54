/*
 * Describes one tab. showCount is true by default only when a count is given, for example count =
 * 3 makes it true.
 */
package ae.mitevel.dari.commons.views.tabs

data class TabData(
    val id: Any,
    val title: String?,
    var isSelected: Boolean = false,
    var count: Int = Int.MIN_VALUE,
    val showCount: Boolean = count != Int.MIN_VALUE,
    val tabIcon: Int? = null,
    val isDisabled: Boolean = false,
    val options: List<TabData>? = null,
    val parentID: Any? = null
)
