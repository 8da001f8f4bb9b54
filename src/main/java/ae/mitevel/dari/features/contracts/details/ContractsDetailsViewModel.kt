/*
 * Runs the contract details screen by turning events posted to _event into repository or
 * controller calls and publishing the outcomes through state, groupsAndFields, title and further
 * events. The init block posts LoadContractDetails; the `event` mediator attaches each returned
 * LiveData source, maps its Loading, Error and Success results into _state, and detaches it once a
 * result other than Loading arrives. ValidateService runs a pre-validation flow in viewModelScope
 * and either routes to a validation screen or calls startService, which posts the navigation event
 * for the application type. A result stored under PARAM_RESULT in the SavedStateHandle can resume
 * startService after the properties validation screen returns Continue.
 */
package ae.mitevel.dari.features.contracts.details

import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.mappers.toLocale
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.toPropertiesValidations
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.contracts.details.pmacontroller.PmaContractDetailsController

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File

/**
 * The controller is the source of the loaded details: its applicationId, propertyIds,
 * applicationType, screenData, title and leaseUnitType are read here only after getContractDetails
 * succeeds. reviewApplicationType is used only to build a fallback title.
 */
class ContractsDetailsViewModel(
    val contractDetailsController: ContractDetailsController,
    val contractId: Long,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val serviceRepo: ServiceRepo,
    private val contractsAnalytics: ContractsAnalytics,
    handle: SavedStateHandle?,
    val isReview: Boolean,
    val reviewApplicationType: ApplicationType,
    private val resourcesLoader: ResourcesLoader,
    private val propertyRepo: PropertyRepo,
) : ViewModel() {
    /**
     * Assigned only when LoadContractDetails succeeds, and DownloadDocument reads it. A
     * DownloadDocument event that arrives before that throws UninitializedPropertyAccessException.
     */
    private lateinit var applicationType: ApplicationType
    /**
     * Copied from the controller on a successful load, so it stays null until then.
     */
    var downloadDocumentName: String? = null
    /**
     * Each controller id is parsed through its string form, and entries that do not parse are
     * dropped. For example, ids whose strings are "12" and "abc" give [12]. ValidateService events
     * carry their own propertiesIds, so this list is not read inside the mediator.
     */
    var propertiesIds: List<Long> = emptyList()

    private val _state = SingleLiveData<ContractDetailsViewState>()
    val state: SingleLiveData<ContractDetailsViewState> = _state

    /**
     * Carries both incoming commands (load, downloads, validation) and outgoing navigation events
     * such as OpenPDF. Every value posted here passes through the mediator lambda below, and
     * outgoing events fall to its else branch.
     */
    val _event = SingleLiveData<ContractDetailsEvent>()
    /**
     * The lambda returns true for the four event types it handles and false for any other event.
     */
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is ContractDetailsEvent.LoadContractDetails -> {
                // The controller fills its own fields while this source loads, which is why they
                // are read only in the Success branch.
                val contractDetails = contractDetailsController.getContractDetails(event.contractId)
                mediator.addSource(contractDetails) {
                    when (it) {
                        Result.Loading -> {
                            _state.value = ContractDetailsViewState.Loading
                        }

                        is Result.Error -> {
                            _state.value = ContractDetailsViewState.Failure(it)
                        }

                        is Result.Success<*> -> {
                            // Overwrites the applicationId that was captured from the controller
                            // at construction.
                            applicationId = contractDetailsController.applicationId
                            propertiesIds = contractDetailsController.propertyIds?.mapNotNull { it.toString().toLongOrNull() } ?: emptyList()
                            applicationType = contractDetailsController.applicationType
                            _groupsAndFields.value = contractDetailsController.screenData
                            _state.value = ContractDetailsViewState.Loaded
                            downloadDocumentName = contractDetailsController.downloadDocumentName
                            // Passes a fresh HashMap copy of the controller's analytics
                            // parameters.
                            contractsAnalytics.contractDetailsScreenView(HashMap(contractDetailsController.contractDetailsAnalyticsParams))
                            // When the controller has no title, the remote key of
                            // reviewApplicationType is looked up as a string resource, and the key
                            // itself is used if that lookup finds nothing.
                            _title.value = contractDetailsController.title ?: let {
                                val key = reviewApplicationType.getRemoteKey().key
                                resourcesLoader.getStringOrDefault(key, key)
                            }
                        }
                    }
                    // Loading keeps the source attached so the final result still arrives. Any
                    // other result ends this request, and removing the source stops later
                    // emissions from touching state again.
                    if (it !is Result.Loading) {
                        mediator.removeSource(contractDetails)
                    }
                }
            }

            is ContractDetailsEvent.DownloadDocument -> {
                // Uses applicationType from the last successful load, not a value taken from the
                // event.
                val request = applicationReviewRepo.downloadDocument(
                    applicationID = event.applicationID,
                    documentType = event.documentType,
                    documentSubType = event.documentSubType,
                    outOutputPath = event.outOutputPath,
                    documentName = event.documentName,
                    applicationType = applicationType,
                    documentId = event.documentId,
                )
                // Follows the same one-shot pattern as the load: attach the source, map each
                // result to a download state, then detach on the first result that is not Loading.
                mediator.addSource(request) {
                    when (it) {
                        Result.Loading -> {
                            _state.value = ContractDetailsViewState.DownloadingDocument
                        }

                        is Result.Error -> {
                            _state.value = ContractDetailsViewState.DownloadingFail(it.errorMessage)
                        }

                        is Result.Success -> {
                            // OpenPDF is posted before the success state, so observers get the
                            // file first.
                            _event.value = ContractDetailsEvent.OpenPDF(it.data)
                            _state.value = ContractDetailsViewState.DownloadingSuccess
                        }
                    }
                    if (it !is Result.Loading) {
                        mediator.removeSource(request)
                    }
                }
            }

            is ContractDetailsEvent.DownloadContract -> {
                // Passes the view model's contractId rather than any id carried by the event.
                val request = contractDetailsController.downloadContract(
                    contractId,
                    event.outOutputPath,
                    event.documentName,
                    event.documentType
                )
                mediator.addSource(request) { result ->
                    when (result) {
                        Result.Loading -> {
                            _state.value = ContractDetailsViewState.DownloadingDocument
                        }

                        is Result.Error -> {
                            _state.value = ContractDetailsViewState.DownloadingFail(result.errorMessage)
                        }

                        is Result.Success<*> -> {
                            // The success payload is cast to File, so any other payload type
                            // throws ClassCastException.
                            _event.value = ContractDetailsEvent.OpenPDF(result.data as File)
                            _state.value = ContractDetailsViewState.DownloadingSuccess
                        }
                    }
                    if (result !is Result.Loading) {
                        mediator.removeSource(request)
                    }
                }
            }

            is ContractDetailsEvent.ValidateService -> {
                // The pre-validation runs as a flow in viewModelScope. collectLatest cancels
                // unfinished handling of an earlier result when a newer one is emitted.
                viewModelScope.launch {
                    flowOF {
                        serviceRepo.preValidateApplication(
                            event.applicationType,
                            null,
                            event.contractId,
                            false,
                            null,
                            null,
                            null
                        )
                    }.collectLatest {
                        when (it) {
                            is Result.Success<ApplicationValidationResponse> -> {
                                // Success first puts the screen back to Loading, and then one
                                // follow-up is chosen.
                                _state.value = ContractDetailsViewState.Loading
                                when (it.data.hasError()) {
                                    true -> {
                                        // Each flag is true only when its list is non-null and has
                                        // at least one element.
                                        val hasPmaOwnershipChanged = it.data.pmaOwnershipChanged.isNullOrEmpty().not()
                                        val hasSubPMASExist = it.data.subPMASExist.isNullOrEmpty().not()
                                        val hasMultiUnitsErrors = it.data.multiUnitsValidationErrors.isNullOrEmpty().not()
                                        // The checks run in a fixed order: multi-unit errors
                                        // first, then PMA ownership changes, then sub-PMAs, and
                                        // finally the generic validation error screen.
                                        when {
                                            // Runs in a child coroutine, so the event is posted
                                            // only after the property lookup returns. The `!!`
                                            // below is covered by hasMultiUnitsErrors being true.
                                            hasMultiUnitsErrors -> viewModelScope.launch {
                                                _event.value = ContractDetailsEvent.ShowPropertiesValidationScreen(
                                                    contractId = event.contractId,
                                                    applicationType = event.applicationType,
                                                    validations = toPropertiesValidations(
                                                        multiUnitsValidationErrors = it.data.multiUnitsValidationErrors!!,
                                                        validationErrors = it.data.validationErrors
                                                    ).toLocal(
                                                        propertyMap = propertyRepo.getAllPropertiesByIds(
                                                            event.propertiesIds
                                                        ).associateBy { property -> property.id.toString() },
                                                        isSuccess = true
                                                    )
                                                )
                                            }

                                            else -> _event.value = when {
                                                hasPmaOwnershipChanged -> {
                                                    // Only the first ownership entry is used. The list
                                                    // is non-empty here because hasPmaOwnershipChanged
                                                    // is true.
                                                    val targetValidationWrapper =
                                                        it.data.pmaOwnershipChanged?.first()
                                                    val validation = targetValidationWrapper
                                                        ?.ownershipValidationError
                                                        ?.ownershipChangedError
                                                        ?.validation
                                                    // null when there is no validation or no property validations
                                                    val hasFailedVAL081Validation =
                                                        validation?.propertyValidations?.any { entry ->
                                                            entry.value.any { message ->
                                                                message.failureCode == PreValidationErrorCode.VAL081.key
                                                            }
                                                        }
                                                    // The error screen opens when there are cross
                                                    // validations, or when hasFailedVAL081Validation is
                                                    // null or true. For example, with no cross
                                                    // validations and no validation at all, the flag is
                                                    // null, null != false is true, and the error screen
                                                    // opens. Only a property validations map with no
                                                    // VAL081 failure code gives false and leads to the
                                                    // properties validation screen.
                                                    val shouldOpenValidationErrorScreen =
                                                        validation?.crossValidations.isNullOrEmpty().not() ||
                                                            hasFailedVAL081Validation != false
                                                    when {
                                                        shouldOpenValidationErrorScreen -> {
                                                            // Falls back to -1 when the event carries no
                                                            // property ids.
                                                            val id = event.propertiesIds.firstOrNull() ?: -1L
                                                            ContractDetailsEvent.OpenValidationErrorScreen(
                                                                applicationType = event.applicationType,
                                                                errorValidationResponse = it.data,
                                                                propertyID = id,
                                                                contractID = event.contractId
                                                            )
                                                        }

                                                        else -> ContractDetailsEvent.ShowPropertiesValidationScreen(
                                                            contractId = event.contractId,
                                                            applicationType = event.applicationType,
                                                            validations = targetValidationWrapper.toLocal()
                                                        )
                                                    }
                                                }

                                                // Only the first sub-PMA entry is converted. A null
                                                // conversion result becomes an empty list.
                                                hasSubPMASExist -> ContractDetailsEvent.ShowSubPMAsValidationScreen(
                                                    validations = it.data.subPMASExist?.first()?.toLocale()
                                                        .orEmpty()
                                                )

                                                else -> {
                                                    // This is the catch-all for errors that match none
                                                    // of the three specific lists, and it uses the same
                                                    // -1 fallback for a missing property id.
                                                    val id = event.propertiesIds.firstOrNull() ?: -1L
                                                    ContractDetailsEvent.OpenValidationErrorScreen(
                                                        applicationType = event.applicationType,
                                                        errorValidationResponse = it.data,
                                                        propertyID = id,
                                                        contractID = event.contractId
                                                    )
                                                }
                                            }
                                        }

                                    }

                                    // With no errors, validation leads straight to the screen for
                                    // the application type.
                                    false -> startService(
                                        contractId = event.contractId,
                                        applicationType = event.applicationType
                                    )
                                }
                            }

                            is Result.Error -> {
                                // A failed pre-validation reuses the same Failure state as a
                                // failed load.
                                _state.value = ContractDetailsViewState.Failure(it)
                            }

                            is Result.Loading -> {
                                // Shows the loading state while the pre-validation flow is still
                                // running.
                                _state.value = ContractDetailsViewState.Loading
                            }
                        }
                    }
                }
            }

            else -> return@toSingleMediatorLiveData false
        }
        // Only the else branch above returns false, so each of the four handled events reaches
        // this line.
        return@toSingleMediatorLiveData true
    }

    /**
     * Properties initialize in declaration order, so this value is already set when the init block
     * below builds the first LoadContractDetails event.
     */
    var applicationId: Long = contractDetailsController.applicationId
    /**
     * Typed as Any because it holds whatever screenData the current controller produces.
     */
    private val _groupsAndFields = MutableLiveData<Any>()
    val groupsAndFields: MutableLiveData<Any> = _groupsAndFields

    private val _title = MutableLiveData<String>()
    val title: MutableLiveData<String> = _title

    /**
     * Continue reads the current _event value and starts the service only if that value is still
     * ShowPropertiesValidationScreen. If any other event was posted in between, Continue does
     * nothing.
     */
    private val validationActionObserver = Observer<PropertiesValidationAction> {
        when (it) {
            is PropertiesValidationAction.Continue -> {
                (_event.value as? ContractDetailsEvent.ShowPropertiesValidationScreen)?.let {
                    startService(
                        contractId = it.contractId,
                        applicationType = it.applicationType
                    )
                }
            }

            else -> {
                //DO NOTHING
            }
        }
    }
    /**
     * A ViewModel has no lifecycle owner, so the saved-state LiveData is observed forever and
     * released in onCleared. With a null handle, no observer is registered.
     */
    private val validationActionLiveData = handle?.getLiveData<PropertiesValidationAction>(PARAM_RESULT)?.also {
        it.observeForever(validationActionObserver)
    }

    init {
        // Posting this event is what starts the first load through the mediator.
        _event.value = ContractDetailsEvent.LoadContractDetails(applicationId, contractId)
    }


    override fun onCleared() {
        // Detaches the observer registered at construction so the saved-state LiveData does not
        // keep it after the view model is cleared.
        validationActionLiveData?.removeObserver(validationActionObserver)
    }

    /**
     * Maps the application type to a navigation event. Types not listed here return without
     * posting anything.
     */
    private fun startService(contractId: Long, applicationType: ApplicationType) {
        _event.value = when (applicationType) {
            // Renewal and amendment also pass the controller's lease unit type to the next screen.
            LeaseRenewal -> ContractDetailsEvent.OpenRenewContractScreen(
                contractId, contractDetailsController.leaseUnitType
            )

            LeaseCancel -> ContractDetailsEvent.OpenTerminateContractScreen(contractId)
            LeaseClosure -> ContractDetailsEvent.OpenCloseContractScreen(contractId)
            LeaseAmendment -> ContractDetailsEvent.OpenModifyContractScreen(
                contractId, contractDetailsController.leaseUnitType
            )

            // Bank and investment PMAs go to the termination screen. Any other PMA type, or a
            // controller that is not a PmaContractDetailsController (which gives a null type),
            // goes to application review.
            PMACancellation -> when ((contractDetailsController as? PmaContractDetailsController)?.pmaType) {
                PMAType.BANK, PMAType.INVESTMENT -> ContractDetailsEvent.OpenPMATerminationScreen(contractId)

                else -> ContractDetailsEvent.OpenApplicationReviewScreen(
                    contractId = contractId,
                    applicationType = applicationType
                )
            }

            LeaseTerminateByCourt -> ContractDetailsEvent.OpenApplicationReviewScreen(
                contractId, applicationType
            )

            in arrayOf(PMARenewal, PMAAmendment, AddSubPMA) -> ContractDetailsEvent.StartPMAAmendmentRenewal(
                contractId = contractId,
                applicationType = applicationType
            )

            else -> return
        }
    }


    /**
     * Describes one action button; every field except id and title is an Android color or drawable
     * resource id.
     */
    data class ContractDetailsAction(
        val id: Action,
        val title: String,
        @ColorRes val titleColor: Int,
        @ColorRes val backgroundColor: Int,
        @DrawableRes val icon: Int,
        @ColorRes val iconTintColor: Int
    )

    internal companion object {
        /**
         * The SavedStateHandle key where the properties validation screen stores its
         * PropertiesValidationAction result.
         */
        internal const val PARAM_RESULT = "action"
    }
}
