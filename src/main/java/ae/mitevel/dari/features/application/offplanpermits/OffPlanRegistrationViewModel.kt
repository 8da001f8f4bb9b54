/*
 * Drives an off-plan permit registration screen: it loads a project's details and financial
 * summary into review groups, then pre-validates and starts the permit application. Events written
 * to `_event` reach the handler passed to `toSingleMediatorLiveData`, which attaches result
 * LiveData sources to the mediator and turns each `Result` into an `OffPlanViewState` on `state`.
 * Those sources save project details, financials and the created application into private fields
 * as side effects, and the review is built from those fields. The constructor posts
 * `GetApplicationDetails` first, then fills `currentUser` from a coroutine. Navigation also goes
 * through `_event`, so results from the handler return to it as new events.
 */
package ae.mitevel.dari.features.application.offplanpermits

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.OffPlanUIContainer
import ae.mitevel.dari.features.application.toReview
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * `elmsProjectId` and `applicationTypeKey` are fixed for the instance and passed to every request
 * the handlers make.
 */
class OffPlanRegistrationViewModel(
    private val developerPermitsRepo: DeveloperPermitsRepo,
    private val elmsProjectId: Long,
    private val applicationTypeKey: ApplicationTypeKey,
    private val resourcesLoader: ResourcesLoader,
    private val directoryRepo: DirectoryRepo,
    private val serviceRepo: ServiceRepo,
    private val userRepo: UserRepo
) : ViewModel() {
    /**
     * Gives the constructor's application type to observers as LiveData; nothing here changes it.
     */
    val appTypeKey = MutableLiveData(applicationTypeKey)
    /**
     * Holds the review output, a list of groups plus a map from a String key to field lists. It is
     * set only when `GetApplicationDetails` succeeds.
     */
    private val _groupsAndFields = MutableLiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>>()
    val groupsAndFields = _groupsAndFields
    private val _state = MutableLiveData<OffPlanViewState>()
    val state = _state
    /**
     * Any value written here, including from inside the handler below, is sent back through that
     * same handler.
     */
    val _event = SingleLiveData<OffPlanEvent>()
    /**
     * The handler returns true for the two events it consumes. Any other value, null included,
     * falls to the else branch and returns false.
     */
    val event = _event.toSingleMediatorLiveData { event, mediatorLiveData ->
        when (event) {
            is OffPlanEvent.GetApplicationDetails -> {
                // Saves the loaded project into `projectDetails` and swaps the payload for
                // `LiveDataResultSuccess`, so both loads have one result type that `join` can
                // combine.
                val projectDetailsResult = directoryRepo.getProjectById(elmsProjectId).switchMapOnSuccess {
                    projectDetails = it
                    LiveDataResultSuccess
                }.map { it }
                // Loads the financial summary through a flow turned into LiveData and keeps it in
                // `financialSummaryData`.
                val projectFinancialsResult =
                    flowOF { directoryRepo.getProjectFinancialsSummary(elmsProjectId) }.asLiveData()
                        .switchMapOnSuccess {
                            financialSummaryData = it
                            LiveDataResultSuccess
                        }.map { it }
                // `and` merges the two load results, so one `Result` decides the screen state for
                // both.
                val dataResult = projectDetailsResult.join(projectFinancialsResult) { res1, res2 ->
                    res1.and(res2)
                }.map { it }
                // On success the review uses all four shared fields.
                // `offPlanPermitsDetailsContainer` is only set by the `InitApplication` path, so
                // it is still null on the first load.
                mediatorLiveData.addSource(dataResult) { result ->
                    when (result) {
                        is Result.Error -> _state.value = OffPlanViewState.LoadingFailure(result)
                        is Result.Loading -> _state.value = OffPlanViewState.Loading
                        is Result.Success<*> -> {
                            _state.value = OffPlanViewState.Loaded
                            _groupsAndFields.value = OffPlanUIContainer(
                                offPlanPermitsDetailsContainer,
                                projectDetails,
                                financialSummaryData,
                                currentUser
                            ).toReview(resourcesLoader, true)
                        }
                    }
                }
                true


            }

            is OffPlanEvent.InitApplication -> {
                // Pre-validation is scoped by the project id alone, with no profession or plot.
                val dataResult = flowOF {
                    val appType = ApplicationTypeKey.getType(applicationTypeKey.key)
                    val result = serviceRepo.preValidateDotNet(
                        applicationType = appType,
                        professionId = null,
                        elmsProjectId = elmsProjectId,
                        plotId = null
                    )
                    result
                }.asLiveData().switchMapOnSuccess {
                    // When pre-validation reports errors, the code picks a screen and does not
                    // create an application.
                    if (it.hasError()) {
                        val appType = ApplicationTypeKey.getType(applicationTypeKey.key)
                        val isEmiratesError =
                            !it.emiratesIDCheck.isNullOrEmpty() || !it.userNationality.isNullOrEmpty()
                        // `vaError` starts true when the escrow-not-registered list has entries.
                        var vaError = it.escrowNotRegistered.isNullOrEmpty().not()
                        val changed = it.pmaOwnershipChanged
                        // Only the first ownership change is checked, and it replaces the escrow
                        // result. Elvis binds tighter than `||`, so `vaError` is true if cross
                        // validations are non-empty, if any property validation has code VAL092,
                        // or if the property-validation chain is null. Example: both chains null
                        // gives false || true, which is true.
                        if (!changed.isNullOrEmpty()) {
                            val firstOwnershipChange = changed.first()

                            // Missing property validations are treated like a failing check
                            vaError = firstOwnershipChange.ownershipValidationError?.ownershipChangedError?.validation?.crossValidations?.isNotEmpty()
                                ?: false || firstOwnershipChange.ownershipValidationError?.ownershipChangedError?.validation?.propertyValidations?.values?.flatten()
                                    ?.any { validation -> validation.failureCode == PreValidationErrorCode.VAL092.key }
                                ?: true

                            // A true `vaError` opens the general error screen with -1 for both
                            // trailing arguments. Otherwise the properties screen shows the mapped
                            // first ownership change.
                            if (vaError)
                                _event.value = OffPlanEvent.OpenValidationErrorScreen(
                                    appType,
                                    it,
                                    -1,
                                    -1
                                )
                            else
                            {
                                _event.value = OffPlanEvent.ShowPropertiesValidationScreen(
                                    contractId = -1,
                                    applicationType = appType,
                                    validations = firstOwnershipChange.toLocal()
                                )
                            }



                        } else {
                            // With no ownership changes, every error case opens the same general
                            // validation error screen.
                            if (isEmiratesError || vaError)
                                _event.value = OffPlanEvent.OpenValidationErrorScreen(
                                    appType,
                                    it,
                                    -1,
                                    -1
                                )
                            else
                                _event.value = OffPlanEvent.OpenValidationErrorScreen(
                                    appType,
                                    it,
                                    -1,
                                    -1
                                )
                        }
                        // Returning success after routing moves the state to Loaded instead of
                        // showing a failure.
                        LiveDataResultSuccess

                    } else {
                        // With a clean pre-validation, this creates the permit application for the
                        // project and type key.
                        flowOF {
                            developerPermitsRepo.initPermitApplication(
                                elmsProjectId = elmsProjectId,
                                applicationType = applicationTypeKey.key
                            )
                        }.asLiveData().switchMapOnSuccess {
                            // Keeps the created application so a later `GetApplicationDetails` can
                            // include it in the review.
                            offPlanPermitsDetailsContainer = it
                            // The status comes from the top-level field and falls back to the
                            // nested application details.
                            val applicationStatus = ApplicationStep.getValue(
                                it.applicationStatus
                                    ?: it.applicationDetails?.applicationStatus
                            )
                            val applicationID =
                                offPlanPermitsDetailsContainer?.applicationID?.toLong()
                            val applicationNumber = offPlanPermitsDetailsContainer?.applicationNumber
                            // If the id or number is missing, null is posted, which the handler
                            // ignores.
                            _event.value =
                                if (applicationID == null || applicationNumber == null) {
                                    null
                                } else if (applicationStatus == ApplicationStep.DARI_PENDING_PAYMENT)
                                    OffPlanEvent.OpenPayment(applicationTypeKey, applicationID)
                                else
                                    OffPlanEvent.OpenSuccessScreen(
                                        applicationTypeKey, applicationID, applicationNumber
                                    )
                            LiveDataResultSuccess
                        }
                    }
                }.map { it }
                // This only maps the result to a view state, since the navigation event was
                // already posted inside the chain.
                mediatorLiveData.addSource(dataResult) { result ->
                    when (result) {
                        is Result.Error -> _state.value = OffPlanViewState.LoadingFailure(result)
                        is Result.Loading -> _state.value = OffPlanViewState.Loading
                        is Result.Success -> {
                            _state.value = OffPlanViewState.Loaded
                        }
                    }
                }
                true
            }

            else -> false
        }
    }
    /**
     * These fields are shared between the handlers and written only as side effects of successful
     * loads. The review builder reads them.
     */
    private var offPlanPermitsDetailsContainer: OffPlanPermitsDetailsContainer? = null
    private var projectDetails: ProjectDetails? = null
    private var financialSummaryData: FinancialSummaryContainer? = null
    private var currentUser: User? = null

    /**
     * `GetApplicationDetails` is posted as soon as the view model is built. `currentUser` is read
     * from local storage in a separate coroutine and has no ordering tie to that load.
     */
    init {
        _event.value = OffPlanEvent.GetApplicationDetails
        viewModelScope.launch {
            currentUser = userRepo.getUserFromLocal()
        }
        
    }

    companion object
}
