/*
 * Names the two effects the dialog handles: submit an option, or dismiss.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup

sealed class RadioGroupDialogEffect {
    data class Submit(val optionId: Any) : RadioGroupDialogEffect()
    object Dismiss : RadioGroupDialogEffect()
}
