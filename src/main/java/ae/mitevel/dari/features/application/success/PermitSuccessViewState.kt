/*
 * Lists the states of the success screen's download flow; the failure states carry a Result.Error,
 * which BookAppointmentError may leave null.
 */
package ae.mitevel.dari.features.application.success

import ae.mitevel.dari.core.remote.Result

sealed class PermitSuccessViewState
{
    object Loaded : PermitSuccessViewState()
    object Loading : PermitSuccessViewState()
    data class LoadingFailure(val error: Result.Error) : PermitSuccessViewState()
    data class BookAppointmentError(val error: Result.Error?=null): PermitSuccessViewState()
}
