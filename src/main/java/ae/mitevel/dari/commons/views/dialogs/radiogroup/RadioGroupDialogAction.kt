/*
 * Names the two user actions: proceed with an option id, or dismiss.
 */
package ae.mitevel.dari.commons.views.dialogs.radiogroup

sealed class RadioGroupDialogAction {
    data class Proceed(val optionId: Any) : RadioGroupDialogAction()
    object Dismiss : RadioGroupDialogAction()
}
