/*
 * Runs the screen for adding an expert report to an application. UI actions go through
 * performAction onto an intent flow that the init block collects. A Submit intent calls the
 * repository with the text and the optional term id, and each result updates the submitting flag
 * and error in state. On success the report is stored in the saved state handle and a Dismiss
 * effect is pushed. Effects use a shared flow with no replay, so an effect emitted while nothing
 * collects it is lost.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport

import ae.mitevel.dari.core.local.entity.drc.WorkTerm
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.drc.DRCRepo
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddReportViewModel(
    private val savedStateHandle: SavedStateHandle?,
    private val drcRepo: DRCRepo,
    private val applicationId: Long,
    term: WorkTerm?,
    val applicationNumber: String
) : ViewModel() {

    private val _intent = MutableSharedFlow<AddReportIntent>()
    /**
     * Each intent is emitted from its own coroutine, so callers never suspend.
     */
    val performAction: (AddReportIntent) -> Unit = { intent -> viewModelScope.launch { _intent.emit(intent) } }

    private val _effect = MutableSharedFlow<AddReportEffect>()
    val effect = _effect.asSharedFlow()
    private val pushEffect: (AddReportEffect) -> Unit = { effect -> viewModelScope.launch { _effect.emit(effect) } }

    /**
     * Starts as the term passed in and is not changed anywhere in this class.
     */
    private val _editReportStateFlow: MutableStateFlow<WorkTerm?> = MutableStateFlow(term)
    val editReportStateFlow: StateFlow<WorkTerm?> = _editReportStateFlow

    val _state: MutableStateFlow<AddReportUiState> = MutableStateFlow(AddReportUiState())
    val state: StateFlow<AddReportUiState> = _state.asStateFlow()
    fun dismiss() = pushEffect(AddReportEffect.Dismiss)


    /**
     * submit reads this when it is called, so the UI must set it first.
     */
    var reportText: String = ""

    init {
        // Every Submit intent calls the repo, so an identical submit can be sent again.
        // The term id is null when no term was given.
        _intent.filterIsInstance<AddReportIntent.Submit>().onEach { action ->
            drcRepo.addExpertReport(applicationId, action.text, term?.id)
                .also { response ->
                    when (response) {
                        is Result.Error -> _state.update {
                            it.copy(
                                isSubmitting = false,
                                error = response
                            )
                        }
                        // Clears any earlier error so a retry does not keep showing it.
                        Result.Loading -> _state.update { it.copy(isSubmitting = true, error = null) }
                        is Result.Success<*> -> {
                            // Without a handle, success only dismisses. With one, only the id and
                            // text of the returned term are stored, under "ADDED_REPORT_KEY".
                            savedStateHandle?.let { handle ->
                                val addedReport = response.data as WorkTerm
                                handle.set(
                                    "ADDED_REPORT_KEY",
                                    WorkTerm(addedReport.id, addedReport.text)
                                )
                            }
                            dismiss()
                        }
                    }
                }
        }.launchIn(viewModelScope)

        // Consecutive Dismiss intents that compare equal are dropped, so only the first of them
        // pushes a Dismiss effect.
        _intent.filterIsInstance<AddReportIntent.Dismiss>().distinctUntilChanged()
            .onEach { dismiss() }.launchIn(viewModelScope)
    }

    fun submit() {
        viewModelScope.launch {
            performAction(AddReportIntent.Submit(reportText))
        }
    }
}
