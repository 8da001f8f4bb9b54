/*
 * Lists the states the booking screen can show, and keeps a slot-loading failure apart from a
 * booking failure, each with its Result.Error.
 */
package ae.mitevel.dari.features.appointment.book

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class BookAppointmentViewState : BaseViewState {
    object Loading : BookAppointmentViewState()
    object Loaded : BookAppointmentViewState()
    data class LoadingFailure(val error: Result.Error) : BookAppointmentViewState()
    data class BookAppointmentError(val error: Result.Error) : BookAppointmentViewState()
}
