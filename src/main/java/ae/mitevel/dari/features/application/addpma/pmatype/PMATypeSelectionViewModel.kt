/*
 * Runs a screen where the user picks a PMA type, then pre-validates that choice with the service
 * repo before the add-PMA flow starts. Construction can skip the choice. Given sub-PMAs, it emits
 * the sub-PMA validation event at once. Given an application id, a contract id or the success-only
 * flag, it emits the start-flow event directly. Otherwise typeOptions builds the type list from
 * the local user profile and enables canProceed when an option matches selectedType. validate()
 * posts an event that the event mediator turns into a request, mapping its results onto uiState
 * and follow-up events.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAMainSubType
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.local.entity.user.CompanyUserSubTypes
import ae.mitevel.dari.core.local.entity.user.selectedCompany
import ae.mitevel.dari.core.mappers.toLocale
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.flowOF

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

/**
 * applicationId and contractId use -1 as their unset value, which the init block checks before
 * deciding whether to skip the type choice.
 */
class PMATypeSelectionViewModel(
    userRepo: UserRepo,
    private val resourceLoader: ResourcesLoader,
    val applicationId: Long,
    val contractId: Long,
    private val applicationType: ApplicationType,
    pmas: Array<SubPMA>?,
    val isShowSuccessOnly: Boolean,
    private val pmaAnalytics: PMAAnalytics,
    private val serviceRepo: ServiceRepo,
    val prevSavedStateHandle: SavedStateHandle?,
) : ViewModel() {

    /**
     * Only the validation handler in the event mediator writes this state: IsValidating while
     * loading, then ValidationError or ValidationSuccess.
     */
    private val _state = SingleLiveData<PMATypeSelectionUIState>()
    val uiState: LiveData<PMATypeSelectionUIState> = _state

    /**
     * _event carries both the ValidatePMAService request and the navigation events that answer it;
     * the UI observes event, the mediator built on top of it.
     */
    val _event = SingleLiveData<PMATypeSelectionEvent>()
    val event = _event.toSingleMediatorLiveData { event, eventMediator ->
        when (event) {
            is PMATypeSelectionEvent.ValidatePMAService -> {
                // The flowOF block runs when the mediator starts collecting, so it reads
                // involvedParties and selectedType at that moment. It sends the selectedType
                // property as it is, possibly null, not the defaulted pmaType carried in the
                // event.
                val validateRequest =
                    flowOF {
                        serviceRepo.preValidateApplication(
                            applicationType = applicationType,
                            plotIds = null,
                            contractId = null,
                            isMultiUnit = false,
                            involvedParties = involvedParties,
                            pmaType = selectedType,
                            applicationNumber = null
                        )
                    }.asLiveData()
                // The source is removed once a result that is not Loading arrives, so each
                // validate() call yields one outcome and the next call adds a fresh source. A null
                // result also counts as not Loading.
                val action: (Result<ApplicationValidationResponse>?) -> Unit = { result ->
                    val resultValue = (result is Result.Loading)
                    if (!resultValue) {
                        eventMediator.removeSource(validateRequest)
                    }
                    when (result) {
                        is Result.Error -> {
                            _state.value = PMATypeSelectionUIState.ValidationError(cause = result)
                        }

                        is Result.Loading, null ->
                            _state.value = PMATypeSelectionUIState.IsValidating

                        is Result.Success -> {
                            _state.value = PMATypeSelectionUIState.ValidationSuccess
                            val response = result.data
                            if (response.hasError()) {
                                // For example, hasError with an empty or null subPMASExist opens
                                // the generic validation error screen. With a non-empty list, only
                                // its first entry is localised and shown.
                                if (response.subPMASExist.isNullOrEmpty()) {
                                    _event.value = PMATypeSelectionEvent.OpenValidationErrorScreen(
                                        applicationType = applicationType,
                                        errorValidationResponse = response
                                    )

                                } else {
                                    _event.value =
                                        PMATypeSelectionEvent.ShowSubPMAsValidationScreen(
                                            validations = response.subPMASExist?.first()
                                                ?.toLocale() ?: listOf()
                                        )

                                }
                            } else {
                                // A result without errors records analytics and starts the flow
                                // with the AddPMA application type, not the constructor's
                                // applicationType. A null selection falls back to the freehold
                                // type for both the analytics and the event.
                                val type = selectedType ?: PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT
                                pmaAnalytics.pmaTypeSelected(applicationType = applicationType, pmaType = type)
                                _event.value = PMATypeSelectionEvent.StartAddPMAFlow(
                                    selectedType
                                        ?: PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT,
                                    applicationType = AddPMA,
                                    involvedParties = involvedParties
                                )
                            }
                        }
                    }
                }

                eventMediator.addSource(validateRequest, action)
            }

            else -> {
                // Any other event returns false and starts no request; only ValidatePMAService
                // reaches the true return below.
                return@toSingleMediatorLiveData false
            }
        }
        return@toSingleMediatorLiveData true
    }

    /**
     * Written from outside the class. It is read when typeOptions marks checked options, by
     * validate() and by the validation request.
     */
    var selectedType: PMAType? = null
    private var _selectedCompany: CompanyUserSubTypes? = null

    /**
     * lazy caches the first read. _selectedCompany is only set when typeOptions builds the MAIN
     * list, so reading this earlier fixes false for the ViewModel's lifetime; the same holds for
     * isSelectedCompanyAPMC.
     */
    val isSelectedCompanyABank: Boolean by lazy {
        _selectedCompany?.isBank ?: false
    }

    val isSelectedCompanyAPMC: Boolean by lazy {
        _selectedCompany?.isPMC ?: false
    }

    /**
     * canProceed exposes this same mutable object; it changes only when typeOptions rebuilds the
     * MAIN list.
     */
    val _canProceed = MutableLiveData(false)
    val canProceed = _canProceed

    /**
     * Sent with the validation request and passed into StartAddPMAFlow after a successful
     * validation.
     */
    var involvedParties: PMAInvolvedParties? = null

    /**
     * Runs after the properties declared above it, so selectedType is still null here and the
     * start-flow event always uses the freehold default.
     */
    init {
        if (pmas != null) {
            _event.value = PMATypeSelectionEvent.ShowSubPMAsValidationScreen(pmas.toList())
        } else {
            // For example, with pmas null and applicationId 42, the flow starts at once with id
            // 42. With -1, -1 and false, nothing is emitted and the user picks a type.
            if (isShowSuccessOnly || applicationId != -1L || contractId != -1L) {
                val pmaType = selectedType ?: PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT
                _event.value = PMATypeSelectionEvent.StartAddPMAFlow(
                    pmaType = pmaType,
                    applicationId = applicationId,
                    contractId = contractId,
                    applicationType = applicationType,
                    isShowSuccessOnly = isShowSuccessOnly,
                )
            }
        }
    }

    /**
     * Starts at MAIN, matching the option checked in pmaMainSubOptions.
     */
    val selectedPMAMainSubOption = MutableLiveData(PMAMainSubType.MAIN)

    val typeOptions: LiveData<SingleSelectionFilterItem> =
        selectedPMAMainSubOption.switchMap { selectedOption ->
            when (selectedOption) {
                // SUB yields an empty option list and leaves canProceed as it was.
                PMAMainSubType.SUB -> {
                    MutableLiveData(
                        SingleSelectionFilterItem(
                            id = Any(),
                            name = "",
                            options = listOf()
                        )
                    )
                }

                else -> {
                    // The list is rebuilt on each profile emission. isChecked reflects
                    // selectedType at that moment, so changing selectedType alone does not refresh
                    // the checks or canProceed.
                    userRepo.getUserProfileFromLocal().switchMap { user ->
                        val freeholdPMA = FilterOptionItem(
                            id = PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT,
                            name = resourceLoader.getStringOrDefault(
                                R.string.freehold_property_mana_agre,
                                ""
                            ),
                            isChecked = selectedType == PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT
                        )
                        val pmc = FilterOptionItem(
                            id = PMAType.PROPERTY_MANAGEMENT_COMPANY,
                            name = resourceLoader.getStringOrDefault(
                                R.string.asset_mana_agre,
                                ""
                            ),
                            isChecked = selectedType == PMAType.PROPERTY_MANAGEMENT_COMPANY
                        )
                        val bank = FilterOptionItem(
                            id = PMAType.BANK,
                            name = resourceLoader.getStringOrDefault(R.string.bank, ""),
                            isChecked = selectedType == PMAType.BANK
                        )
                        val investment = FilterOptionItem(
                            id = PMAType.INVESTMENT,
                            name = resourceLoader.getStringOrDefault(
                                R.string.investment_pma_type,
                                ""
                            ),
                            isChecked = selectedType == PMAType.INVESTMENT
                        )
                        // A user counts as a developer either personally, when no company is
                        // selected, or through a selected company flagged as a developer.
                        val selectedCompany = user.selectedCompany
                        val isUserOfDeveloper =
                            selectedCompany == null && user.userEntity.isDeveloper == true
                        val isCompanyUserOfDeveloper = selectedCompany?.isDeveloper ?: false
                        val isDeveloper = isUserOfDeveloper || isCompanyUserOfDeveloper
                        // The bank option is offered to a selected company that is a bank or a
                        // PMC.
                        val isBankOrIOK =
                            (selectedCompany?.isBank == true || selectedCompany?.isPMC == true)
                        val isInvestor =
                            user.userEntity.isInvestor ||
                                    selectedCompany?.isInvestor == true

                        // The management company option is always offered first
                        val options = mutableListOf(pmc)
                        // For example, an investor with no company and not a developer gets
                        // [management company, investment].
                        if (isDeveloper) options.add(freeholdPMA)
                        if (isBankOrIOK) options.add(bank)
                        if (isInvestor) options.add(investment)
                        _selectedCompany = selectedCompany
                        // The management company option is always present, so isNotEmpty always
                        // holds. canProceed turns on only when selectedType matches an offered
                        // option; with selectedType BANK, the list above gives false.
                        _canProceed.value = options.isNotEmpty() && options.any { it.isChecked }

                        MutableLiveData(
                            SingleSelectionFilterItem(
                                id = Any(),
                                name = "",
                                options = options
                            )
                        )
                    }
                }
            }
        }

    /**
     * A fixed two-entry list with MAIN checked and selected, so it agrees with
     * selectedPMAMainSubOption's starting value.
     */
    val pmaMainSubOptions = MutableLiveData(
        SingleSelectionFilterItem(
            id = Any(),
            name = "",
            options = listOf(
                FilterOptionItem(
                    id = PMAMainSubType.MAIN,
                    name = resourceLoader.getStringOrDefault(R.string.main_pma, ""),
                    isChecked = true
                ),
                FilterOptionItem(
                    id = PMAMainSubType.SUB,
                    name = resourceLoader.getStringOrDefault(R.string.sub_pma, ""),
                    isChecked = false
                )
            ),
            selectionId = PMAMainSubType.MAIN
        )
    )

    /**
     * Only posts the request event. The event mediator starts the call, which needs an active
     * observer on event, and the request reads selectedType directly rather than the defaulted
     * pmaType.
     */
    fun validate() {
        _event.value = PMATypeSelectionEvent.ValidatePMAService(
            applicationType,
            pmaType = selectedType ?: PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT,
            involvedParties = involvedParties
        )
    }
}
