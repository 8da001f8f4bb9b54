/*
 * One-off commands the language dialog's view model can send it.
 */
package ae.mitevel.dari.commons.views.switchlangdialig

sealed class SwitchLangDialogEvent{
    object Dismiss:SwitchLangDialogEvent()
}
