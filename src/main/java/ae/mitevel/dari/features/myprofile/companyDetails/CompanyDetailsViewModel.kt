/*
 * Holds the company-details screen state and turns screen requests into repository calls and
 * one-off effects. Public methods wrap each request as an action and emit it on a private shared
 * flow. Separate collectors started in init filter that flow by action type, so each kind of
 * request is handled by its own coroutine. Repository results are folded into one state flow
 * through update with copy, and navigation outcomes go out on a separate effect flow. A
 * company-details stream for the license number is also collected from construction onward, for
 * the life of viewModelScope.
 */
package ae.mitevel.dari.features.myprofile.companyDetails

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.CompanyRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * licenseNumber and licenseSourceId are fixed for each instance. They are passed to the validity
 * check and carried in the update-flow effect.
 */
class CompanyDetailsViewModel(
    val companyRepo: CompanyRepo,
    private val licenseNumber: String,
    private val licenseSourceId:Long
) : ViewModel() {

    /**
     * This is the only source of screen state. Every branch below writes it through update with
     * copy, so any field a branch does not name keeps its previous value.
     */
    private val _uiStateFlow = MutableStateFlow(CompanyInfoViewState())
    val uiStateFlow: StateFlow<CompanyInfoViewState> = _uiStateFlow.asStateFlow()

    /**
     * Created with default settings, so it has no replay. An effect emitted while nothing collects
     * is dropped, and while a collector is present, emit suspends until the value is taken.
     */
    private val _effect = MutableSharedFlow<CompanyInfoEffect>()
    val effect: SharedFlow<CompanyInfoEffect> = _effect

    /**
     * Assigned at the end of init. It wraps each emission in a new coroutine because emit on the
     * action flow can suspend.
     */
    private val processAction: (CompanyDetailsAction) -> Unit

    init {
        // This flow has no replay and no buffer, so an action emitted while no collector is
        // subscribed is lost. A collector still busy with an earlier action makes the next emit
        // wait, so repeated requests of one kind run one after another.
        val action = MutableSharedFlow<CompanyDetailsAction>()

        action.filterIsInstance<CompanyDetailsAction.Discard>().onEach {
            _effect.emit(CompanyInfoEffect.Dismiss)
        }.launchIn(viewModelScope)

        action.filterIsInstance<CompanyDetailsAction.Proceed>().onEach {
            _effect.emit(
                CompanyInfoEffect.StartUpdateCompanyFlow(
                    licenseNumber,
                    licenseSourceId
                )
            )
        }.launchIn(viewModelScope)

        // Each action type has its own collector, so a fetch can overlap an update or the initial
        // stream. Whichever of them writes isFetchingData last decides the busy flag.
        action.filterIsInstance<CompanyDetailsAction.FetchLatestCompanyInfo>().onEach {
            _uiStateFlow.update {
                it.copy(
                    isFetchingData = true,
                    error = null
                )
            }
            // On success, isFetchingData becomes false, canSubmit becomes true and companyInfo
            // becomes result.data.companyInfo. On error, companyInfo is cleared and the Error is
            // stored, while canSubmit keeps its earlier value.
            when (val result = companyRepo.checkTradeLicenseValidity(licenseSourceId, licenseNumber)) {
                is Result.Error -> {
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = false,
                            companyInfo = null,
                            error = result
                        )
                    }
                }

                Result.Loading -> {
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = true,
                            error = null
                        )
                    }
                }

                is Result.Success -> {
                    val companyInfo = result.data.companyInfo
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = false,
                            canSubmit = true,
                            companyInfo = companyInfo
                        )
                    }
                }

                else -> {}
            }
        }.launchIn(viewModelScope)

        action.filterIsInstance<CompanyDetailsAction.UpdateCompanyInfo>().onEach {
            _uiStateFlow.update {
                it.copy(
                    isFetchingData = true,
                    error = null
                )
            }
            // Success only clears the busy flag here, so companyInfo and canSubmit keep the values
            // from the last fetch or stream update.
            when (val result = companyRepo.updateDEDCompany()) {
                is Result.Error -> {
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = false,
                            companyInfo = null,
                            error = result
                        )
                    }
                }

                Result.Loading -> {
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = true,
                            error = null
                        )
                    }
                }

                is Result.Success -> {
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = false
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)

        // Runs from construction, independent of any action. Loading marks the screen busy,
        // Success replaces companyInfo without touching canSubmit, and Error clears companyInfo
        // and stores the error.
        companyRepo.fetchCompanyDetailsByLicenseNumber(licenseNumber).onEach { result ->
            when (result) {
                is Result.Error -> {
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = false,
                            companyInfo = null,
                            error = result
                        )
                    }
                }

                Result.Loading -> {
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = true,
                            error = null
                        )
                    }
                }

                is Result.Success -> {
                    val data = result.data
                    _uiStateFlow.update {
                        it.copy(
                            isFetchingData = false,
                            companyInfo = data
                        )
                    }
                }
                else -> {

                }
            }
        }.launchIn(viewModelScope)

        processAction = {
            viewModelScope.launch {
                action.emit(it)
            }
        }
    }


    /**
     * These return at once; the work happens later in the matching collector inside init.
     */
    fun dismiss() = processAction(CompanyDetailsAction.Discard)
    fun fetchLatestData() = processAction(CompanyDetailsAction.FetchLatestCompanyInfo)
    fun updateInfo() = processAction(CompanyDetailsAction.UpdateCompanyInfo)
}
