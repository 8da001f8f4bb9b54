/*
 * The dialog reads only isExpandedDialog from this state and treats null as collapsed.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee

data class DeactivateEmployeeDialogState(
    val dateRangeValid: Boolean? = false,
    val isExpandedDialog: Boolean? = false,
)
