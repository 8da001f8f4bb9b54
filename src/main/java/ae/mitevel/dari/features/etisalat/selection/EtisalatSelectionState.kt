/*
 * The states the selection screen renders: Idle with its button flag, Loading, Error with the
 * failed result, and success with ids.
 */
package ae.mitevel.dari.features.etisalat.selection

import ae.mitevel.dari.core.remote.Result

sealed class EtisalatSelectionState {
    data class Idle(
        val isEnabled: Boolean
    ): EtisalatSelectionState()
    object Loading: EtisalatSelectionState()
    data class Error(val error: Result.Error): EtisalatSelectionState()
    data class OnSuccessSelection(val applicationId: Long,val refId: String): EtisalatSelectionState()
}
