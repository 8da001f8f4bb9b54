/*
 * Progress states for the permit success screen; the failure variants carry the Result.Error for
 * the UI.
 */
package ae.mitevel.dari.features.payment.permitsuccess

import ae.mitevel.dari.core.remote.Result

sealed class PermitSuccessViewState {

    object Loading : PermitSuccessViewState()

    object Loaded : PermitSuccessViewState()

    data class LoadingFailure(val error: Result.Error): PermitSuccessViewState()

    data class BookAppointmentError(val error: Result.Error): PermitSuccessViewState()
}
