/*
 * The only event the sheet emits: the user tapped this option.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice

sealed class SingleChoiceBottomSheetEvent {
    data class OptionSelected(val option: Option) : SingleChoiceBottomSheetEvent()
}
