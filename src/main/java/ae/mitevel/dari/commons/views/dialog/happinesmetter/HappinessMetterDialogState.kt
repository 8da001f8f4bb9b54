/*
 * The dialog's UI state: optional comment text, and the current screen, which starts at
 * FIRST_FEEDBACK.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter

data class HappinessMetterDialogState(val showComment: String? = null, val screenState: ScreenState = ScreenState.FIRST_FEEDBACK)
