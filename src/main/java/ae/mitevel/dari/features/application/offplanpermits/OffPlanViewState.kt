/*
 * Models the screen as loading, loaded, or one of two failure states that each keep the
 * Result.Error behind them.
 */
package ae.mitevel.dari.features.application.offplanpermits

import ae.mitevel.dari.core.remote.Result

sealed class OffPlanViewState {
    object Loading : OffPlanViewState()
    object Loaded : OffPlanViewState()
    data class LoadingFailure(val error: Result.Error) : OffPlanViewState()
    data class BookAppointmentError(val error: Result.Error) : OffPlanViewState()

}
