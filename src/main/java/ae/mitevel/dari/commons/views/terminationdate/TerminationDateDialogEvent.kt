/*
 * Lists the two events that the view model sends to the dialog.
 */
package ae.mitevel.dari.commons.views.terminationdate

sealed class TerminationDateDialogEvent {
    object Dismiss : TerminationDateDialogEvent()
    object Submit : TerminationDateDialogEvent()
}
