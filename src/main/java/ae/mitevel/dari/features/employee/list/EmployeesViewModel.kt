/*
 * Backs the employees list screen: a filter string flows through a shared flow into repository
 * listing, and delete or reactivate events start repository requests whose results become values
 * on state. The event mediator observes each request only until a non-Loading result arrives. Each
 * listing emitted while employees is collected also pushes its total into totalCount.
 */
package ae.mitevel.dari.features.employee.list

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class EmployeesViewModel(
    private val repo: EmployeeRepo,
    val resourcesLoader: ResourcesLoader
) : ViewModel() {
    /**
     * Configured with an 800 ms debounceTimeout and a null initial value, so the first listing
     * uses a null filter.
     */
    private val applyEmployeeFilterFlow =
        CustomMutableSharedFlow<String?>(debounceTimeout = 800L, initialValue = { null })
    /**
     * Launching in viewModelScope lets a plain, non-suspending UI callback call the suspending
     * emit.
     */
    val onApplyEmployeeFilter: (String?) -> Unit = {
        viewModelScope.launch {
            applyEmployeeFilterFlow.emit(it)
        }
    }
    private val _totalCount: MutableLiveData<Int> = MutableLiveData()
    /**
     * Exposes the same MutableLiveData instance, so outside callers can also write to it.
     */
    val totalCount: MutableLiveData<Int> = _totalCount

    private val _state = SingleLiveData<EmployeesViewState>()
    val state = _state

    @JvmField val _event = SingleLiveData<EmployeesEvent>()
    val event = _event.toSingleMediatorLiveData { employeesEvent, mediator ->
        return@toSingleMediatorLiveData when (employeesEvent) {
            is EmployeesEvent.DeleteEmployee -> {
                // Set before the request starts so the UI shows progress before the request's
                // LiveData emits anything.
                _state.value = EmployeesViewState.DeletingEmployee
                val deleteEmployeeRequest = repo.deleteEmployee(
                    userId = employeesEvent.userId
                )
                // The source is removed on the first Success or Error, so later emissions from
                // that request no longer change state; Loading keeps it attached.
                mediator.addSource(deleteEmployeeRequest) { result ->
                    if (result !is Result.Loading) mediator.removeSource(deleteEmployeeRequest)
                    when (result) {
                        is Result.Success -> {
                            _state.value = EmployeesViewState.EmployeeDeletedSuccess
                        }

                        is Result.Error -> {
                            _state.value = EmployeesViewState.EmployeeActionFailed(result)
                        }

                        Result.Loading -> {
                            _state.value = EmployeesViewState.DeletingEmployee
                        }
                    }
                }
                // Returning true here and in the reactivate branch, and false for any other event,
                // is the result handed back to toSingleMediatorLiveData.
                true
            }

            is EmployeesEvent.ReactivateEmployee -> {
                _state.value = EmployeesViewState.ReActivatingEmployee
                val reActivateEmployeeRequest = repo.reActivateEmployee(
                    userId = employeesEvent.userId
                )
                // Same lifecycle as the delete source: detached once a non-Loading result arrives.
                mediator.addSource(reActivateEmployeeRequest) { result ->
                    if (result !is Result.Loading) mediator.removeSource(reActivateEmployeeRequest)
                    when (result) {
                        is Result.Success -> {
                            _state.value = EmployeesViewState.EmployeeReActivatedSuccess
                        }

                        is Result.Error -> {
                            _state.value = EmployeesViewState.EmployeeActionFailed(result)
                        }

                        Result.Loading -> {
                            _state.value = EmployeesViewState.ReActivatingEmployee
                        }
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * distinctUntilChanged skips re-emitting an unchanged filter, and flatMapLatest cancels the
     * previous listing when a new filter arrives.
     */
    val employees = applyEmployeeFilterFlow
        .distinctUntilChanged()
        .flatMapLatest {
            repo.listEmployees(it, viewModelScope)
        }.onEach {
            // postValue is used so the count can be set from whatever thread the flow runs on.
            _totalCount.postValue(it.totalCount)
        }.statInWithIntValueAndTimeOut(viewModelScope)
}
