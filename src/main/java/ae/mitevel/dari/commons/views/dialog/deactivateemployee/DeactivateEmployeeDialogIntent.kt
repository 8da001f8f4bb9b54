/*
 * User actions the dialog passes to performAction: checkbox toggles, apply and cancel.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee

sealed class DeactivateEmployeeDialogIntent {
    data class Expand(val isExpanded: Boolean) : DeactivateEmployeeDialogIntent()

    object Apply : DeactivateEmployeeDialogIntent()

    object Dismiss : DeactivateEmployeeDialogIntent()
}
