/*
 * Drives a screen where the user searches dispute cases, picks one and submits an execution stamp
 * request for it. UI events arrive as actions on a shared flow, and a collector started in init
 * handles them; a newer action cancels the handling of one still running. Actions become
 * submit-button states and one-off effects such as dismiss, errors or navigation to payment.
 * Submitting first pre-validates the application and only starts the stamp request when that
 * validation comes back without errors.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp

import ae.mitevel.dari.core.local.entity.application.DRCExecutionStamp
import ae.mitevel.dari.core.local.entity.drc.DisputeCase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class RequestExecutionStampViewModel(
	private val drcRepo: DRCRepo,
	private val serviceRepo: ServiceRepo
) : ViewModel() {

	/**
	 * Set only by the SelectDisputeCase action; if it is still null at submit, -1 is sent as the
	 * case number.
	 */
	var selectedCase: DisputeCase? = null

	// Search input, debounced by 800 ms and starting from an empty query
	val searchTextFlow = CustomMutableSharedFlow(debounceTimeout = 800L) {
		""
	}

	@OptIn(ExperimentalCoroutinesApi::class)
	val disputeCases = searchTextFlow.transformLatest {
		// transformLatest drops the listing for an older query once a newer debounced query
		// arrives; trimming makes "  abc " and "abc" query the same.
		emitAll(drcRepo.listDisputeCases(it.trim(), viewModelScope))
	}.statInWithIntValueAndTimeOut(viewModelScope)

	/**
	 * Starts as CanNotSubmit until a case is selected; every finished submit attempt, failed or
	 * successful, returns it to CanSubmit.
	 */
	private val _submitViewState =
		MutableStateFlow<SubmitExecutionStampViewState>(SubmitExecutionStampViewState.CanNotSubmit)
	val submitViewState: StateFlow<SubmitExecutionStampViewState> = _submitViewState

	private val _action = MutableSharedFlow<RequestExecutionStampAction>()
	/**
	 * Each call launches its own coroutine because emitting to a shared flow with no buffer
	 * suspends until the init collector receives the action.
	 */
	val processAction: (RequestExecutionStampAction) -> Unit = { processAction ->
		viewModelScope.launch {
			_action.emit(processAction)
		}
	}

	fun dismiss() {
		processAction(RequestExecutionStampAction.Dismiss)
	}

	fun submit() {
		processAction(RequestExecutionStampAction.Submit)
	}

	private val _effect = MutableSharedFlow<RequestExecutionStampEffect>()
	val effect = _effect
	/**
	 * The effect flow has no replay, so an effect emitted while nothing collects effect is
	 * dropped.
	 */
	private val processEffect: (RequestExecutionStampEffect) -> Unit = { processEffect ->
		viewModelScope.launch {
			_effect.emit(processEffect)
		}
	}

	init {
		viewModelScope.launch {
			// With collectLatest, a second Submit tap cancels the first submission's validation or
			// request still in progress.
			_action.collectLatest { action ->
				when {
					action == RequestExecutionStampAction.Dismiss -> {
						processEffect(RequestExecutionStampEffect.Dismiss)
					}

					action is RequestExecutionStampAction.Search -> {
						searchTextFlow.emit(action.searchText)
					}

					action is RequestExecutionStampAction.SelectDisputeCase -> {
						selectedCase = action.case
						_submitViewState.emit(SubmitExecutionStampViewState.CanSubmit)
					}

					action == RequestExecutionStampAction.Submit -> {
						// Pre-validation identifies the application only by the case number; every
						// other argument is null or false.
						flowOF {
							serviceRepo.preValidateApplication(
								DRCExecutionStamp,
								plotIds = null,
								contractId = null,
								isMultiUnit = false,
								pmaType = null,
								involvedParties = null,
								applicationNumber = selectedCase?.caseNumber ?: -1
							)
						}.collectLatest { verifySr ->
							when (verifySr) {
								Result.Loading -> {
									_submitViewState.emit(SubmitExecutionStampViewState.Submitting)
								}

								is Result.Error -> {
									_submitViewState.emit(SubmitExecutionStampViewState.CanSubmit)
									processEffect(RequestExecutionStampEffect.Error(verifySr))
								}

								is Result.Success -> {
									// A successful call can still report validation errors; these
									// become a ValidationError effect and the stamp request is
									// never initiated.
									if (verifySr.data.hasError()) {
										_submitViewState.emit(SubmitExecutionStampViewState.CanSubmit)
										processEffect(
											RequestExecutionStampEffect.ValidationError(verifySr.data)
										)
									} else {
										flowOF {
											drcRepo.initiateRequestExecutionStamp(
												selectedCase?.caseNumber ?: -1
											)
										}.collectLatest { result ->
											when (result) {
												Result.Loading -> {
													_submitViewState.emit(SubmitExecutionStampViewState.Submitting)
												}

												is Result.Error -> {
													_submitViewState.emit(SubmitExecutionStampViewState.CanSubmit)
													processEffect(RequestExecutionStampEffect.Error(result))
												}

												is Result.Success -> {
													// The button is re-enabled, and the new application
													// id goes to the payment navigation effect.
													_submitViewState.emit(SubmitExecutionStampViewState.CanSubmit)
													processEffect(
														RequestExecutionStampEffect.GoToPayment(
															result.data.applicationId
														)
													)
												}
											}
										}
									}
								}
							}
						}
					}
				}

			}

		}
	}
}
