/*
 * The events of the happiness meter dialog: dismiss, confirm, or a status click that carries the
 * chosen status, which may be null.
 */
package ae.mitevel.dari.commons.views.dialog.happinesmetter

import ae.mitevel.dari.core.remote.request.feedback.HappinessMeterStatus

sealed class HappinessMetterDialogEvent {

    object Dismiss : HappinessMetterDialogEvent()
    object Confirm : HappinessMetterDialogEvent()
    data class ClickStatus(
        val happinessMeterStatus: HappinessMeterStatus?,
    ) : HappinessMetterDialogEvent()
}
