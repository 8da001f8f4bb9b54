/*
 * Drives the result screen of a professional or company registration: it loads the application,
 * lets the user download its licence or payment receipt, and routes them onward when errors block
 * that. On creation it either shows document errors passed in, or loads the application and writes
 * screen fields into the state flow. Loading is a new broker application when there is no id, or
 * existing details combined with the payment receipt. User actions pass through processAction into
 * a private action flow, where per-action collectors turn them into one-shot effects. Downloads,
 * profile switching, pre-validation and error screens run as flows in viewModelScope, with result
 * handling delegated to helpers that receive this view model.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.commons.ui.extensions.getDownloadedDocumentName
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.AuctioneerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.AuctioneerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorCompanyRegistration
import ae.mitevel.dari.core.local.entity.application.EvaluatorEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.PrimaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.local.entity.application.SecondaryDeveloperRegistration
import ae.mitevel.dari.core.local.entity.application.SurveyingCompany
import ae.mitevel.dari.core.local.entity.application.SurveyingEmployee
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.local.entity.profession.ProfessionType as ProfessionCategory
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.local.entity.user.isIndividual
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.onSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.R

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A non-null issuess takes precedence over any loading, and a null applicationID means a new
 * application is initialised instead of an existing one being fetched.
 */
class BrokerRegistrationViewModel(
    private val resourcesLoader: ResourcesLoader,
    val applicationType: ApplicationType,
    val professionalRepo: ProfessionalRepo,
    private val applicationReviewRepo: ApplicationReviewRepo,
    val lookUpsRepo: LookUpsRepo,
    issuess: Array<DocumentsValidationIssues>?,
    val userRepo: UserRepo,
    private val loginRepo: LoginRepo,
    val serviceRepo: ServiceRepo,
    val propertyRepo: PropertyRepo,
    private val applicationID: Long?
) : ViewModel() {


    /**
     * Filled asynchronously from local storage at the end of init, so it can still be null when
     * screenAction runs.
     */
    var currentUser: User? = null
    /**
     * Set only when the receipt fetch succeeds for an existing application; downloadPaymentReceipt
     * reads its document type, subtype and application id from it.
     */
    var paymentReceipt: DocumentUploadResponse? = null



    /**
     * Holds the last list delivered through professionLookUpsLiveData; currentProfessionType
     * searches it and gets null until the first delivery.
     */
    val _professionLookUps = MutableLiveData<List<ProfessionType>>()
    private val professionLookUpsObserver = Observer<List<ProfessionType>> {
        _professionLookUps.value = it
    }

    /**
     * The predicate is true only when at least one lookup carries one of the five listed
     * profession ids. The observer is attached with observeForever because a view model has no
     * lifecycle owner, and onCleared removes it.
     */
    private val professionLookUpsLiveData =
        lookUpsRepo.getProfessionTypes().toLiveData().data().filter { lookups ->
            val hasNationalityForiegn =
                lookups.any {
                    it?.id == ProfessionCategory.BROKER_EMPLOYEE.professionTypeId ||
                            it?.id == ProfessionCategory.EVALUATOR.professionTypeId ||
                            it?.id == ProfessionCategory.AUCTIONEER.professionTypeId ||
                            it?.id == ProfessionCategory.BROKERAGE.professionTypeId ||
                            it?.id == ProfessionCategory.SURVEYOR.professionTypeId
                }
            hasNationalityForiegn
        }.apply {
            observeForever(professionLookUpsObserver)
        }

    /**
     * Every push helper copies state.value and emits the copy, so fields a helper does not name
     * keep their previous values.
     */
    val _state = MutableStateFlow(BrokerRegistrationUiState())
    val state = _state.asStateFlow()

    /**
     * A shared flow with no replay: an effect emitted while nothing is collecting is dropped, and
     * emit suspends until the current collectors take it.
     */
    val _effect = MutableSharedFlow<BrokerRegistrationEffect>()
    val effect: SharedFlow<BrokerRegistrationEffect> = _effect

    /**
     * Assigned at the end of init, after all action collectors have been launched.
     */
    val processAction: (BrokerRegistrationAction) -> Unit

    init {
        // Local to init, so actions can only enter through processAction.
        val actionFlow = MutableSharedFlow<BrokerRegistrationAction>()

        // With document errors supplied, nothing is loaded; documentErrors becomes non-null, so
        // screenAction takes its error branch.
        issuess?.let { documentErrors ->
            viewModelScope.launch {
                _state.emit(
                    state.value.copy(
                        isFetching = false,
                        error = null,
                        documentErrors = documentErrors.asList()
                    )
                )
            }
        } ?: run {
            if (applicationID == null) {
                // Each Result is mapped to state: Error stores the error, Success builds the
                // screen fields, and any other result marks the screen as fetching.
                flowOF {
                    professionalRepo.initBrokerApplication(applicationType)
                }.onEach { result ->
                    when (result) {
                        is Result.Error -> pushResultErrorUIState(result)
                        is Result.Success -> pushScreenDataUIState(result.data)
                        else -> pushIsFetchingLookUpsUISate(true)
                    }
                }.launchIn(viewModelScope)
            } else {
                // combine waits until both flows have emitted once, then re-emits whenever either
                // one does.
                flowOF {
                    professionalRepo.getApplicationDetails(applicationID)
                }
                    .combine(applicationReviewRepo.fetchPaymentReceipt(applicationID).asFlow().onSuccess {
                        // Side effect only: the receipt is kept for downloadPaymentReceipt, while
                        // the combined value itself is not used for it.
                        paymentReceipt = it.receipt
                    }) { result, paymentReceipt ->
                        // Successful details are paired with the payment receipt result
                        if (result is Result.Success) {
                            // Successful details are wrapped with the receipt result, and any
                            // other details result passes through unchanged, so the onEach below
                            // casts the pair and takes its first element.
                            Result.Success(
                                Pair(
                                    result.data,
                                    paymentReceipt
                                )
                            )
                        } else result
                    }
                    .onEach { result ->
                        when (result) {
                            is Result.Error -> pushResultErrorUIState(result)
                            is Result.Success -> pushScreenDataUIState(
                                (result.data as Pair<*, *>).first as ProfessionalApplicationDetails
                            )

                            else -> pushIsFetchingLookUpsUISate(true)
                        }
                    }.launchIn(viewModelScope)
            }
        }

        actionFlow.filterIsInstance<BrokerRegistrationAction.Discard>().onEach {
            _effect.emit(BrokerRegistrationEffect.Dismiss)
        }.launchIn(viewModelScope)



        // Emits only when currentProfessionType resolves; for example BrokerCompanyRegistration
        // maps to null, so this action then produces no effect.
        actionFlow.filterIsInstance<BrokerRegistrationAction.NavigateProfessionalFlow>().onEach {
            val type = currentProfessionType()
            type?.let { professionalType ->
                _effect.emit(
                    BrokerRegistrationEffect.NavigateProfessionalFlow(
                        applicationType = ProfessionalRegistration,
                        professionType = professionalType
                    )
                )
            }
        }.launchIn(viewModelScope)



        actionFlow.filterIsInstance<BrokerRegistrationAction.ShowIndividualSwitchingProfileDialog>()
            .onEach {
                // Both strings fall back to an empty string when the resource cannot be loaded.
                _effect.emit(
                    BrokerRegistrationEffect.ShowIndividualSwitchingProfileDialog(
                        title = resourcesLoader.getStringOrDefault(R.string.application_switch_profile_type_question, ""),
                        message = resourcesLoader.getStringOrDefault(R.string.application_switched_invidual_massage, "")
                    )
                )
            }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<BrokerRegistrationAction.NavigateApplicationsScreen>()
            .onEach {
                _effect.emit(BrokerRegistrationEffect.NavigateApplicationsScreen)
            }.launchIn(viewModelScope)

        // The effect carries no output path; writing the file is done by downloadLicense, which
        // takes the path.
        actionFlow.filterIsInstance<BrokerRegistrationAction.DownloadLicense>()
            .onEach {
                _effect.emit(BrokerRegistrationEffect.StartDownloading)
            }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<BrokerRegistrationAction.DownloadPaymentReceipt>().onEach {
            _effect.emit(BrokerRegistrationEffect.StartDownloadingPaymentReceipt)
        }.launchIn(viewModelScope)


        // Each call starts its own coroutine so that non-suspending callers can emit into the
        // suspending action flow.
        processAction = {
            viewModelScope.launch {
                actionFlow.emit(it)
            }
        }

        viewModelScope.launch {
            this@BrokerRegistrationViewModel.currentUser = userRepo.getUserFromLocal()
        }

    }

    suspend fun pushDownloadResultErrorUIState(error: Result.Error) {
        // Clears the downloading flag together with storing the error, so the progress indicator
        // and error shows stay consistent.
        _state.emit(state.value.copy(isDownloading = false, downloadError = error))
    }

    suspend fun pushIsDownloadingUISate() {
        _state.emit(state.value.copy(isDownloading = true))
    }

    suspend fun pushIsFetching(isFetching: Boolean) {
        _state.emit(state.value.copy(isFetching = isFetching))
    }

    suspend fun pushLicenseReadyResultUIState(file: File) {
        // State is updated before the effect is emitted, so downloading is already false when the
        // PDF opens.
        _state.emit(state.value.copy(isDownloading = false))
        _effect.emit(BrokerRegistrationEffect.OpenPDF(file))
    }

    suspend fun pushResultErrorUIState(error: Result.Error) {
        _state.emit(state.value.copy(isFetching = false, error = error))
    }

    suspend fun pushIsFetchingLookUpsUISate(isFetching: Boolean) {
        _state.emit(state.value.copy(isFetching = isFetching))
    }

    private suspend fun pushScreenDataUIState(data: ProfessionalApplicationDetails) {
        // Developer and company registration types get the company licence title, and every other
        // type gets the commission licence title.
        val title =
            if (applicationType in listOf(
                    PrimaryDeveloperRegistration,
                    SecondaryDeveloperRegistration,
                    EvaluatorCompanyRegistration,
                    AuctioneerCompanyRegistration,
                    BrokerCompanyRegistration,
                    SurveyingCompany
                )
            ) resourcesLoader.getStringOrDefault(R.string.application_company_licence_title, "")
            else resourcesLoader.getStringOrDefault(R.string.application_commission_licence_title, "")

        // The subtitle embeds the name of the document that this application type downloads.
        val subtitle = resourcesLoader.getString(
            R.string.application_download_will_start_soon,
            resourcesLoader.getStringOrDefault(applicationType.getDownloadedDocumentName(), "")
        )
        // The second argument prefers applicationId and falls back to id, giving null when both
        // are missing.
        val screenFields = ScreenFields(
            data.applicationDetails?.applicationNumber,
            data.applicationId?.toString() ?: data.id?.toString(),
            data.applicationDetails?.initiatorNameAr.ifArabic(resourcesLoader.isAr) then
                    data.applicationDetails?.initiatorName,
            null,
            title,
            subtitle
        )

        // A successful load also clears any earlier error and stops the fetching indicator.
        _state.emit(state.value.copy(screenFields = screenFields, isFetching = false, error = null))
    }

    /**
     * Maps employee, individual and surveying types to a profession id. It returns null for any
     * other type, when lookups have not arrived, or when no lookup has that id. For example,
     * SurveyingCompany maps to the surveyor id.
     */
    fun currentProfessionType(): ProfessionType? {
        val currentTypeId = when (applicationType) {
            BrokerEmployeeRegistration -> ProfessionCategory.BROKER_EMPLOYEE.professionTypeId
            AuctioneerEmployeeRegistration -> ProfessionCategory.AUCTIONEER.professionTypeId
            EvaluatorEmployeeRegistration -> ProfessionCategory.EVALUATOR.professionTypeId
            BrokerIndividualRegistration -> ProfessionCategory.BROKERAGE.professionTypeId
            SurveyingEmployee, SurveyingCompany -> ProfessionCategory.SURVEYOR.professionTypeId
            else -> return null
        }

        return _professionLookUps.value?.find { it.id == currentTypeId }
    }

    fun goToApplicationsScreen() {
        processAction(BrokerRegistrationAction.NavigateApplicationsScreen)
    }

    fun isSwitchableProfileApplicationType(): Boolean {
        // Only these four employee types can ask a non-individual user to switch to the individual
        // profile.
        return applicationType in arrayOf<ApplicationType>(
            BrokerEmployeeRegistration,
            AuctioneerEmployeeRegistration,
            EvaluatorEmployeeRegistration,
            SurveyingEmployee
        )
    }

    override fun onCleared() {
        // Without this call the forever observer would keep referencing this view model after it
        // is cleared.
        professionLookUpsLiveData.removeObserver(professionLookUpsObserver)
    }

    fun onDownloadPaymentReceipt() {
        processAction(BrokerRegistrationAction.DownloadPaymentReceipt)
    }

    fun screenAction() {
        // For example, with an error stored and currentUser still null, the comparison with false
        // fails, so preValidate runs rather than the dialog.
        if (_state.value.error == null && _state.value.documentErrors == null) {
            processAction(BrokerRegistrationAction.DownloadLicense)
        } else {
            // Non-individual users on a switchable application type are asked to switch profile first
            if (currentUser?.isIndividual == false && isSwitchableProfileApplicationType()) {
                processAction(BrokerRegistrationAction.ShowIndividualSwitchingProfileDialog)
            } else {
                preValidate()
            }
        }
    }

    /** The licence of the loaded application goes to the PDF viewer once it is written under outputPath. */
    fun downloadLicense(outputPath: String) {
        // Parses the screen's application id. If it is missing or not a number, for example "abc",
        // it falls back to the constructor id, and with neither the call does nothing.
        val id = state.value.screenFields?.applicationId?.toLongOrNull() ?: applicationID ?: return
        flowOF { downloadLicenseFile(this, id, outputPath) }
            .onEach { handleLicenseDownloadResult(this, it) }
            .launchIn(viewModelScope)
    }

    fun downloadPaymentReceipt(outputPath: String) {
        // Downloads only for an existing application; the file name is built from the stored
        // receipt's application id.
        val id = applicationID ?: return
        applicationReviewRepo.downloadDocument(
            id,
            paymentReceipt?.documentType,
            paymentReceipt?.documentSubType,
            outputPath,
            "Payment_Receipt${paymentReceipt?.applicationId}.pdf",
            applicationType,
            -1L
        ).asFlow().onEach { handlePaymentReceiptResult(this, it) }.launchIn(viewModelScope)
    }

    /** A null company id switches to the user's individual profile. */
    fun switchToIndividualProfile() {
        // The switch result, including any later loading or success emissions, is handled by
        // handleSwitchToIndividualProfileResult.
        loginRepo.switchUser(null).asFlow()
            .onEach { handleSwitchToIndividualProfileResult(it) }
            .launchIn(viewModelScope)
    }

    suspend fun refreshLocaleUserData(result: Result<User?>) = LocaleUserDataResultHandler(this).handle(result)

    /**
     * Opens the screen for the first kind of pre-validation error the response carries (the same
     * order as the professional selection screen); there is no application yet, so the ids are -1.
     */
    suspend fun showValidationError(applicationType: ApplicationType, response: ApplicationValidationResponse) {
        val ownershipChanged = response.pmaOwnershipChanged
        // The first matching branch wins; for example, a response with both multi-unit errors and
        // sub-PMAs shows only the multi-unit screen.
        when {
            !response.multiUnitsValidationErrors.isNullOrEmpty() ->
                ShowMultiUnitValidationErrors(this, -1, applicationType, response)()

            !ownershipChanged.isNullOrEmpty() -> {
                // Only the first ownership-changed entry is inspected.
                val validations = ownershipChanged.first()
                val validation = validations.ownershipValidationError?.ownershipChangedError?.validation
                // True when any property validation in the map carries the VAL092 failure code,
                // and null when the validation or its map is missing.
                val hasActiveAmendment = validation?.propertyValidations?.let { map ->
                    map.values.any { list -> list.any { it.failureCode == PreValidationErrorCode.VAL092.key } }
                }
                ShowPmaValidationErrors(
                    this, validation?.crossValidations, hasActiveAmendment, -1, applicationType, validations, response, -1
                )()
            }

            !response.subPMASExist.isNullOrEmpty() -> ShowSubPmaValidationError(this, response)()

            // Profession document issues open a dedicated screen only for broker employee and
            // broker individual registrations; other types reach the general error screen.
            !response.professionDocuments.isNullOrEmpty() && applicationType == BrokerEmployeeRegistration ->
                OpenEmployeeRegistrationWithIssues(this, response)()

            !response.professionDocuments.isNullOrEmpty() && applicationType == BrokerIndividualRegistration ->
                OpenIndividualRegistrationWithIssues(this, response)()

            else -> ShowGeneralValidationError(this, applicationType, response, -1, -1)()
        }
    }

    private fun preValidate() {
        // On success it clears fetching before requesting navigation, and navigation still depends
        // on currentProfessionType resolving a lookup.
        flowOF {
            preValidateProfessionalRegistration(this)
        }.onEach { result ->
            when (result) {
                is Result.Error -> pushResultErrorUIState(result)
                is Result.Success -> {
                    pushIsFetching(false)
                    processAction(BrokerRegistrationAction.NavigateProfessionalFlow)
                }

                else -> pushIsFetching(true)
            }
        }.launchIn(viewModelScope)
    }


}
