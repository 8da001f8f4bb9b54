/*
 * Events from the view model to the sheet: close it, or report the chosen option and then close.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch

sealed class SingleChoiceWithSearchBottomSheetEvent{
    object Dismiss : SingleChoiceWithSearchBottomSheetEvent()
    data class OptionSelected(val option: Option) : SingleChoiceWithSearchBottomSheetEvent()
}
