/*
 * States set by ConfirmAppointmentViewModel while it fetches appointment details: Loading during
 * the request, Loaded on success, and LoadingFailure carrying the repo's Result.Error.
 */
package ae.mitevel.dari.features.appointment.success

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class ConfirmAppointmentViewState : BaseViewState {
    data class LoadingFailure(val error: Result.Error) : ConfirmAppointmentViewState()
    object Loading : ConfirmAppointmentViewState()
    object Loaded : ConfirmAppointmentViewState()
}
