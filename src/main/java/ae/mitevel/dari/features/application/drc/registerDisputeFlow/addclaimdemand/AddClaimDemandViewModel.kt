/*
 * Backs the add or edit claim demand form: the UI writes the three text fields, calls verify to
 * decide whether submitting is allowed, and calls submit to save through DRCRepo. Save progress
 * drives addClaimDemandViewState, while outcomes go out on event. The init collector listens to
 * that same event flow, so a successful Submit both stores the saved claim in the SavedStateHandle
 * and then sets off a Dismiss.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand

import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandEvent.Dismiss
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandEvent.ShowError
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandEvent.Submit
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewState.CanNotSubmit
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewState.CanSubmit
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewState.Submitting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AddClaimDemandViewModel(
    private val savedStateHandle: SavedStateHandle?,
    private val drcRepo: DRCRepo,
    private val applicationId: Long,
    private val claim: DrcClaim?,
    isCivil: Boolean
) : ViewModel() {
    /**
     * Starts as CanNotSubmit until verify or a failed save allows submitting.
     */
    private val _addClaimDemandViewState: MutableStateFlow<AddClaimDemandViewState> =
        MutableStateFlow(CanNotSubmit)
    val addClaimDemandViewState: StateFlow<AddClaimDemandViewState> =
        _addClaimDemandViewState

    private val _event: MutableSharedFlow<AddClaimDemandEvent> =
        MutableSharedFlow()
    val event: SharedFlow<AddClaimDemandEvent> = _event

    /**
     * Seeded with the claim being edited, or null when a new demand is added.
     */
    val _toEditClaimStateFlow: MutableStateFlow<DrcClaim?> = MutableStateFlow(claim)

    val toEditClaimStateFlow: StateFlow<DrcClaim?> = _toEditClaimStateFlow

    init {
        viewModelScope.launch {
            _event.collectLatest { event ->
                when (event) {
                    is AddClaimDemandEvent.Submit -> {
                        // Nothing is stored when no SavedStateHandle was given, but the dismiss
                        // still follows.
                        savedStateHandle?.set("ADDED_CLAIM_DEMAND_KEY", event.claim)
                        dismiss()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * These fields start from the edited claim so the form opens prefilled; with no claim they are
     * empty strings.
     */
    var demandText: String = claim?.demand ?: ""
    var demandValue: String = claim?.claimValue?.toString() ?: ""
    var percentage: String = claim?.interest?.toString() ?: ""

    fun dismiss() {
        // Emits from its own coroutine, so a caller such as the Submit handler returns without
        // waiting for collectors.
        viewModelScope.launch {
            _event.emit(Dismiss)
        }
    }

    fun submit() {
        viewModelScope.launch {
            flowOF {
                // Unparsable numbers fall back to 0.0: a demandValue of "abc" is sent as 0.0 while
                // "1500" becomes 1500.0. The id is reused from the edited claim, so editing keeps
                // it and a new demand sends null.
                val add = DrcClaim(
                    claimValue = demandValue.toDoubleOrNull() ?: 0.0,
                    demand = demandText,
                    interest = percentage.toDoubleOrNull() ?: 0.0,
                    id = claim?.id
                )
                drcRepo.addClaim(applicationId, add)
            }.collectLatest { result ->
                when (result) {
                    is Result.Loading -> {
                        _addClaimDemandViewState.value = Submitting
                    }

                    is Result.Error -> {
                        // Returns to CanSubmit so the user can retry after the error is shown.
                        _addClaimDemandViewState.value = CanSubmit
                        _event.emit(ShowError(result))
                    }

                    is Result.Success -> {
                        _addClaimDemandViewState.value = CanNotSubmit
                        _event.emit(Submit(result.data))
                    }
                }
            }
        }
    }


    /**
     * Checks only the demand text and percentage, never demandValue; blank text such as "  " gives
     * CanNotSubmit, while "100" passes and "100.5" does not.
     */
    fun verify() {
        // A percentage that is not a number is accepted; a number must not exceed 100
        _addClaimDemandViewState.value =
            if (demandText.isNotBlank() && (percentage.toDoubleOrNull()
                    ?.let { it <= 100 } ?: true)
            ) CanSubmit else CanNotSubmit
    }
}
