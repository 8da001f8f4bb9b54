/*
 * States of the location screen's loading cycle, where a failure carries the Result.Error that
 * caused it.
 */
package ae.mitevel.dari.features.appointment.location

import ae.mitevel.dari.commons.ui.base.BaseViewState
import ae.mitevel.dari.core.remote.Result

sealed class AppointmentLocationViewState : BaseViewState {
    object Loading : AppointmentLocationViewState()
    data class LoadingFailure(val error: Result.Error) : AppointmentLocationViewState()
    object Loaded : AppointmentLocationViewState()
}
