/*
 * One-shot outcomes the dialog collects; each one dismisses it.
 */
package ae.mitevel.dari.commons.views.dialog.deactivateemployee

sealed class DeactivateEmployeeDialogEffect {
    object Apply : DeactivateEmployeeDialogEffect()

    object Dismiss : DeactivateEmployeeDialogEffect()
}
