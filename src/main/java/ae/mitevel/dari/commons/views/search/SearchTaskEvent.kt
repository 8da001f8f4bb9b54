/*
 * Screen events: close, hand back a string, or clear the field.
 */
package ae.mitevel.dari.commons.views.search

sealed class SearchTaskEvent {
    object Dismiss : SearchTaskEvent()
    data class ApplyFilter(val selectedItem: String?) : SearchTaskEvent()
    object ClearFilters : SearchTaskEvent()
}
