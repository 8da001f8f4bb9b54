/*
 * Drives the document step of a lease closure or court termination application. `init` posts a
 * fetch event into `_event`. The `event` stream dispatches each `LeaseClosureEvent` to repository
 * calls, subscribing to each returned LiveData and writing `LeaseClosureViewState` values to
 * `state`. Fetching fills `uploadedDocs`, `selectedDocuments` and `fieldValidationMap`, then
 * builds the field groups through `initLeaseClosureDocumentView`. Uploading turns checked
 * selections into requests and merges the results back into `uploadedDocs`. Handlers post
 * follow-up events into `_event`, such as dialogs, success screens and navigation, and these are
 * what chain the steps together.
 */
package ae.mitevel.dari.features.application.approval.closuredocument

import ae.mitevel.dari.features.application.review.R
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.contract.review.LeasePropertyDetailsAndPropertyAndDocumentResponse
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.getDisplayName
import ae.mitevel.dari.core.utils.toFile

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * Holds screen state across configuration changes; most work starts from events pushed into
 * `_event`, while `dismiss`, `validate` and `getSelectedDocuments` are called directly by the
 * view.
 */
class LeaseClosureViewModel constructor(
    val application: Application,
    private val applicationRepo: ApplicationRepo,
    private val applicationReviewRepo: ApplicationReviewRepo,
    private val resourcesLoader: ResourcesLoader,
    val applicationType: ApplicationType,
    @JvmField val applicationId: Long,
    applicationWorkflow: ApplicationWorkflow,
    val applicationStep: String,
    private val applicationsAnalytic: ApplicationsAnalytic,
    val commonApplicationDetails: CommonApplicationDetails?
) : ViewModel() {

    /**
     * Assigned in the details callback during the fetch; stays null for non-LeaseClosure types, so
     * the lazy values below then fall back to `commonApplicationDetails`.
     */
    var applicationDetails: LeasePropertyDetailsAndPropertyAndDocumentResponse? = null

    var fieldToAddTo: ApplicationField? = null
    /**
     * Documents already on the server, one field per document type; null until the fetch succeeds.
     * Within a field, `docNames` and `subKey` are kept index-aligned by delete and upload.
     */
    var uploadedDocs: List<UploadedDocumentField>? = null
    val toolbarTitle = MutableLiveData<ApplicationType>()
    private val _applicationNumber = MutableLiveData<String?>()
    @JvmField
    val applicationNumber: LiveData<String?> = _applicationNumber

    /**
     * Keys set to true here count as satisfied for mandatory fields in `validate`; the fetch sets
     * a key for every type that already has uploads.
     */
    val fieldValidationMap = mutableMapOf<String, Boolean>()
    val step: ApplicationStep = ApplicationStep.getValue(applicationStep)

    /**
     * Lazy, so the value is fixed at the first read; if that read happens before
     * `applicationDetails` arrives, it keeps the `commonApplicationDetails` fallback.
     */
    val applicationStatus by lazy {
        applicationDetails?.applicationReviewResponse?.applicationStatus
            ?: commonApplicationDetails?.applicationStatus
    }

    /**
     * First read happens inside the details callback right after `applicationDetails` is assigned,
     * so at INIT it prefers the freshly loaded number.
     */
    val applicationNumberValue by lazy {
        applicationDetails?.applicationReviewResponse?.applicationNumber
            ?: commonApplicationDetails?.applicationNumber
    }
    /**
     * Group list paired with a map from group key to that group's fields; `validate` and the
     * upload title lookup both read the map.
     */
    private val _groupsAndFields =
        MutableLiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>>()
    val groupsAndFields: LiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>> =
        _groupsAndFields

    private val _state = SingleLiveData<LeaseClosureViewState>()
    val state: LiveData<LeaseClosureViewState> = _state
    @JvmField
    val _event = MutableLiveData<LeaseClosureEvent>()
    /**
     * The lambda returns true after starting work for request events and false for any other event
     * type, such as the dialog and navigation events the handlers post back.
     */
    val event = _event.toSingleMediatorLiveData { event, mediatorLiveData ->
        when (event) {
            is LeaseClosureEvent.FetchDocumentsEvent -> {
                // `getUploadedDocuments` takes no id, so the repository's id must be set before
                // the call.
                applicationRepo.applicationId = event.applicationID
                val uploadedDocuments = applicationRepo.getUploadedDocuments()
                // Each source is removed on its first non-Loading result, so a request delivers
                // one terminal outcome and stops being observed.
                mediatorLiveData.addSource(uploadedDocuments) { result ->
                    if (result !is Result.Loading) mediatorLiveData.removeSource(uploadedDocuments)
                    when (result) {
                        is Result.Success -> {
                            // Uploaded documents of any other type are ignored on this screen.
                            val expectedDocTypes = arrayOf(
                                LEASE_COURT_ORDER,
                                RENTAL_UNIT_EVICTION_FORM,
                                LEASE_ADDC_NOC,
                                OTHERS
                            )
                            val mappedDocs =
                                result.data.filter { it.documentType in expectedDocTypes }
                            uploadedDocs = mappedDocs.toApplicationFields("", "applicationDocuments")
                            // Each existing file name becomes a checked (true) Uri entry in the
                            // selection, and the type is marked valid so mandatory checks pass for
                            // already uploaded types.
                            uploadedDocs?.forEach { field ->
                                selectedDocuments[field.key] =
                                    field.docNames.map {
                                        (true to Uri.parse(it))
                                    }.toMutableList()
                                fieldValidationMap[field.key] = true
                            }
                            // Only LeaseClosure fetches details, because its mandatory document
                            // depends on `isSharedPremiseNumber`; other types go straight to
                            // building the view.
                            if (applicationType == LeaseClosure) {
                                val applicationDetailsCall = applicationReviewRepo.getApplicationDetails(
                                    applicationId,
                                    applicationType
                                ).data()
                                // The source is removed after its first value, so only one details
                                // response is ever applied.
                                mediatorLiveData.addSource(applicationDetailsCall) { response ->
                                    applicationDetails = response
                                    // The application number is exposed only at the INIT step;
                                    // every other step publishes null.
                                    _applicationNumber.value = when (step) {
                                        ApplicationStep.INIT -> applicationNumberValue
                                        else -> null
                                    }
                                    mediatorLiveData.removeSource(applicationDetailsCall)
                                    initLeaseClosureDocumentView(applicationType, applicationDetails)
                                    _state.value = LeaseClosureViewState.Success
                                }
                            } else {
                                initLeaseClosureDocumentView(applicationType, null)
                                _state.value = LeaseClosureViewState.Success
                            }
                        }
                        is Result.Error -> _state.value = LeaseClosureViewState.Failure(
                            result.errorCode,
                            result.errorMessage ?: result.errorCause?.message.orEmpty()
                        )
                        Result.Loading -> _state.value = LeaseClosureViewState.Loading
                    }
                }
            }
            is LeaseClosureEvent.DeleteDocument -> {
                // `docSubType` defaults to an empty string when absent.
                val data = applicationRepo.deleteDocument(
                    event.applicationType,
                    event.docType,
                    event.docSubType.orEmpty()
                )
                mediatorLiveData.addSource(data) { result ->
                    if (result !is Result.Loading) {
                        mediatorLiveData.removeSource(data)
                    }
                    when (result) {
                        is Result.Success -> {
                            _state.value = LeaseClosureViewState.DeletingDocumentSuccess
                            // Removes the same index from both lists to keep them aligned; for
                            // example docNames [a, b, c] with index 1 becomes [a, c]. An index out
                            // of range makes `removeAt` throw.
                            uploadedDocs?.find { uploadedDocs ->
                                uploadedDocs.key == event.docType
                            }?.apply {
                                docNames = this.docNames.toMutableList().apply { removeAt(event.index) }
                                subKey = this.subKey.toMutableList().apply { removeAt(event.index) }

                            }
                            // Fields left with no names are dropped, so `getUploadedDocuments`
                            // returns null for that key and the form falls back to the local
                            // selection.
                            uploadedDocs = uploadedDocs?.filter { it.docNames.isNotEmpty() }
                        }
                        is Result.Error -> {
                            _state.value = LeaseClosureViewState.DeletingDocumentFailed
                        }
                        Result.Loading -> {
                            _state.value = LeaseClosureViewState.DeletingDocument
                        }
                    }
                }
            }
            is LeaseClosureEvent.UploadTerminateLeaseByCourtDocuments -> {

                // Turns the checked selected files into upload requests once the live data is observed
                val uploadedDocumentsRequests = object : MutableLiveData<Result<List<UploadDocumentRequest>>>() {
                    // For each key with a non-null selection list, numbering of sub types starts
                    // after the count already uploaded. With 2 uploaded OTHERS files and selection
                    // [checked, unchecked, checked], the sub types are OTHERS_2 and OTHERS_4,
                    // because the original index, unchecked entries included, is kept. Each
                    // checked file is converted to a path in its own async job.
                    var getDocs = {
                        val idx = selectedDocuments
                            .filter { it.value != null }
                            .map { entry ->
                                val key = entry.key
                                val docIndexStarter =
                                    uploadedDocs?.find { it.key == key }?.docNames?.size ?: 0
                                val docPathToShow =
                                    entry.value.orEmpty().mapIndexedNotNull { index, fileWithValidation ->
                                        if (fileWithValidation.first) {
                                            viewModelScope.async {
                                                val fileUri = fileWithValidation.second
                                                fileUri.toFile(application)?.path?.let {
                                                    UploadDocumentRequest(
                                                        key,
                                                        "${key}_${index + docIndexStarter}",
                                                        docPath = it
                                                    )
                                                }
                                            }
                                        }
                                        else null
                                    }
                                docPathToShow
                            }.flatten()
                        viewModelScope.launch {
                            // Posts once every conversion finishes; files whose Uri could not be
                            // turned into a path yield null and are dropped here.
                            postValue(Result.success(idx.awaitAll().filterNotNull()))
                        }
                        Unit
                    }

                    // `getDocs` runs on every `observe` or `observeForever` call, so each added
                    // observer triggers another conversion and post.
                    override fun observe(owner: LifecycleOwner, observer: Observer<in Result<List<UploadDocumentRequest>>>) {
                        super.observe(owner, observer)
                        getDocs()
                    }

                    override fun observeForever(observer: Observer<in Result<List<UploadDocumentRequest>>>) {
                        super.observeForever(observer)
                        getDocs()
                    }
                }
                // A non-empty request list is uploaded. An error or an empty list yields an
                // immediate empty success, which still reaches the Success branch below.
                val data = uploadedDocumentsRequests.switchMap { result ->
                    val listRequest: List<UploadDocumentRequest>? = (result as? Result.Success)?.data
                    if (listRequest.isNullOrEmpty().not()) {
                        applicationRepo.uploadDocuments(
                            applicationType,
                            applicationWorkflow,
                            listRequest!!,
                            null
                        ).data().map {
                            // Groups requests by document type in first-seen order, so one
                            // `UploadedDocumentField` is produced per type.
                            val map = mutableMapOf<String, MutableList<UploadDocumentRequest>>()
                            for (reqDocument in listRequest) {
                                map.getOrPut(reqDocument.docType) { mutableListOf() }
                                    .add(reqDocument)
                            }
                            Result.success(
                                map.mapNotNull {
                                    UploadedDocumentField(
                                        key = it.key,
                                        title = groupsAndFields.value?.second?.values?.flatten()?.firstOrNull { field -> field.key == it.key }?.title.orEmpty(),
                                        subKey = it.value.mapNotNull { it.docSubType },
                                        docNames = it.value.map {
                                            // Keeps only the file name after the last slash; a
                                            // path with no slash gives lastIndexOf -1, so the
                                            // whole path is kept.
                                            it.docPath.substring(it.docPath.lastIndexOf("/") + 1)
                                        },
                                        groupKey = "",
                                        applicationId = applicationId
                                    )
                                }
                            )
                        }
                    } else {
                        MutableLiveData(Result.success(listOf()))
                    }
                }
                // Set before subscribing so the view shows progress while files are still being
                // converted, before any network result.
                _state.value = LeaseClosureViewState.Loading
                mediatorLiveData.addSource(data) { result ->
                    if (result !is Result.Loading) mediatorLiveData.removeSource(data)
                    when (result) {
                        is Result.Error -> {
                            _state.value = LeaseClosureViewState.Failure(
                                result.errorCode,
                                result.errorMessage ?: result.errorCause?.message.orEmpty()
                            )
                        }

                        Result.Loading -> {
                            _state.value = LeaseClosureViewState.Loading
                        }

                        is Result.Success -> {
                            // Requires a completed fetch; if `uploadedDocs` is still null, this
                            // throws a NullPointerException.
                            val uploadedDocs = uploadedDocs!!
                            val uploadedDocsKeys = uploadedDocs.map { it.key }
                            val newDocs = result.data.filter {
                                !uploadedDocsKeys.contains(it.key)
                            }
                            val updateExistUploadedDocs = result.data.filter {
                                uploadedDocsKeys.contains(it.key)
                            }
                            // For keys that already have uploads, the new sub keys and doc names
                            // are appended to the existing field.
                            updateExistUploadedDocs.forEach {
                                // `first` cannot fail here, since these keys were filtered from
                                // `uploadedDocsKeys`.
                                val toBeUpdated = uploadedDocs.first { uploadedDocField ->
                                    uploadedDocField.key == it.key
                                }
                                toBeUpdated.subKey = toBeUpdated.subKey.toMutableList().apply {
                                    addAll(it.subKey)
                                }
                                toBeUpdated.docNames = toBeUpdated.docNames.toMutableList().apply {
                                    addAll(it.docNames)
                                }
                            }
                            // New types are placed ahead of the existing ones; existing fields
                            // were already extended in place above.
                            this.uploadedDocs =
                                newDocs + uploadedDocs
                            // Selections are now server documents, so they are cleared to keep the
                            // next upload from sending them again.
                            selectedDocuments.clear()
                            _state.value = LeaseClosureViewState.Success
                            // Once the upload step completes, it moves straight on to asking the
                            // user to confirm closing the contract.
                            _event.postValue(
                                LeaseClosureEvent.OpenCloseContractConfirmDialog(
                                    step = step,
                                    applicationID = applicationId,
                                    applicationType = applicationType
                                )
                            )
                        }
                    }
                }
            }
            is LeaseClosureEvent.TerminateLeaseByCourt -> {
                // Sends the termination date chosen by the user for the court-ordered closure.
                val initCloseApplication = applicationReviewRepo.terminateContractByCourt(
                    event.applicationID,
                    event.dateOfTermination
                )
                mediatorLiveData.addSource(initCloseApplication) { result ->
                    if (result !is Result.Loading) mediatorLiveData.removeSource(initCloseApplication)
                    when (result) {
                        is Result.Success -> {
                            _state.value = LeaseClosureViewState.Success
                            _event.postValue(
                                LeaseClosureEvent.OpenSuccessAcceptedApplication(
                                    applicationID = event.applicationID,
                                    applicationType = applicationType,
                                    applicationStep = applicationStep
                                )
                            )
                        }
                        is Result.Error -> {
                            _state.postValue(
                                LeaseClosureViewState.Failure(
                                    result.errorCode,
                                    result.errorMessage ?: result.errorCause?.message.orEmpty()
                                )
                            )
                        }
                        Result.Loading -> _state.value = LeaseClosureViewState.Loading
                    }
                }
            }
            is LeaseClosureEvent.TerminateLeaseWithoutSecondParty -> {
                // Starts closing the contract with false as the second argument, for the case
                // without the second party.
                val initCloseApplication = applicationReviewRepo.initCloseContract(event.applicationID, false)
                mediatorLiveData.addSource(initCloseApplication) { result ->
                    if (result !is Result.Loading) mediatorLiveData.removeSource(initCloseApplication)
                    when (result) {
                        is Result.Success -> {
                            _state.value = LeaseClosureViewState.Success
                            _event.postValue(
                                LeaseClosureEvent.OpenSuccessAcceptedApplication(
                                    applicationID = event.applicationID,
                                    applicationType = applicationType,
                                    applicationStep = applicationStep
                                )
                            )
                        }
                        is Result.Error -> {
                            _state.postValue(
                                LeaseClosureViewState.Failure(
                                    result.errorCode,
                                    result.errorMessage ?: result.errorCause?.message.orEmpty()
                                )
                            )
                        }
                        Result.Loading -> _state.value = LeaseClosureViewState.Loading
                    }
                }
            }
            is LeaseClosureEvent.SubmitTerminatePOAContract -> {
                // The analytics event is sent when the request starts, whatever its outcome.
                applicationsAnalytic.commonApplicationEvents(commonApplicationDetails, "click_application_terminate",applicationStep, null, null, null, false)
                val submitPOAApplication = applicationReviewRepo.submitPOATerminateApplication(
                    event.applicationId
                )
                mediatorLiveData.addSource(submitPOAApplication) { result ->
                    if (result !is Result.Loading) mediatorLiveData.removeSource(submitPOAApplication)
                    when (result) {
                        is Result.Success -> {
                            _state.value = LeaseClosureViewState.Success
                            _event.value = LeaseClosureEvent.OpenSuccessAcceptedApplication(
                                event.applicationId, applicationType = applicationType, applicationStep = applicationStep
                            )
                        }
                        is Result.Error -> {
                            _state.value = LeaseClosureViewState.Failure(
                                result.errorCode,
                                result.errorMessage ?: result.errorCause?.message.orEmpty()
                            )
                        }
                        Result.Loading -> {
                            _state.value = LeaseClosureViewState.Loading
                        }
                    }
                }
            }
            is LeaseClosureEvent.CancelApplication -> {
                // `cancelApplication` takes only a status, so the repository's id is set to this
                // screen's application first.
                applicationRepo.applicationId = applicationId
                val cancelApplication = applicationRepo.cancelApplication(CancelApplicationStatus.DISCARD)
                mediatorLiveData.addSource(cancelApplication) { result ->
                    if (result !is Result.Loading) mediatorLiveData.removeSource(cancelApplication)
                    when (result) {
                        is Result.Success -> {
                            _state.value = LeaseClosureViewState.Success
                            // After a discarded application, the view is sent home with its task
                            // cleared.
                            _event.value = LeaseClosureEvent.ToHomeWithClearTask
                        }
                        is Result.Error -> {
                            _state.value = LeaseClosureViewState.Failure(
                                result.errorCode,
                                result.errorMessage ?: result.errorCause?.message.orEmpty()
                            )
                        }
                        Result.Loading -> _state.value = LeaseClosureViewState.Loading
                    }
                }
            }
            else -> return@toSingleMediatorLiveData false
        }
        true
    }
    /**
     * Maps a document type to (checked, Uri) pairs; a null list is allowed and is skipped by the
     * upload. Filled from the fetch and by the view's file picking.
     */
    val selectedDocuments = mutableMapOf<String, MutableList<Pair<Boolean, Uri>>?>()

    init {
        // Posted rather than set, so the first fetch is dispatched later on the main thread
        // instead of during construction.
        _event.postValue(LeaseClosureEvent.FetchDocumentsEvent(applicationId))
        toolbarTitle.postValue(applicationType)
    }

    fun dismiss() {
        // A draft application offers cancel or keep as draft on exit; any other status dismisses
        // directly.
        _event.value = when (ApplicationProgressStatus.getTaskState(applicationStatus)) {
            ApplicationProgressStatus.DRAFT -> LeaseClosureEvent.ShowCancelOrDraftDialog
            else -> LeaseClosureEvent.Dismiss
        }
    }

    /**
     * Returns display names of checked selections only; files whose display name is blank are
     * dropped. An unknown key or a null list gives an empty list.
     */
    fun getSelectedDocuments(key: String): List<String> {
        return if (selectedDocuments.containsKey(key)) {
            selectedDocuments[key]?.filter { doc -> doc.first }
                ?.mapNotNull { doc -> doc.second.getDisplayName(application).takeIf { it.isNotBlank() } }
                ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Null, rather than empty, when no uploaded field exists for the key, so callers fall back to
     * `getSelectedDocuments` with the elvis operator.
     */
    private fun getUploadedDocuments(key: String): List<String>? {
        return uploadedDocs?.firstOrNull { uploadedDocs ->
            uploadedDocs.key == key
        }?.docNames
    }

    /**
     * Rebuilds groups and fields from scratch on each call and publishes them once at the end,
     * preferring uploaded names over local selections for each field.
     */
    fun initLeaseClosureDocumentView(
        applicationType: ApplicationType,
        applicationDetails: LeasePropertyDetailsAndPropertyAndDocumentResponse?
    ) {
        val tmpFieldValues = mutableMapOf<String, List<ApplicationField>>()
        val mandatoryFieldValues = mutableListOf<ApplicationField>()
        val fieldGroups = mutableListOf<ApplicationFieldGroup>()
        when (applicationType) {
            // Without details or a review response, both collections stay empty and the form shows
            // nothing.
            LeaseClosure -> {
                applicationDetails?.apply {
                    applicationReviewResponse?.let {
                        fieldGroups += ApplicationFieldGroup(
                            APPLICATION_DOCUMENTS,
                            resourcesLoader.getStringOrDefault(R.string.documents, "")
                        )
                        var priority = 0
                        // When the flag is null, neither conditional document is added and OTHERS
                        // keeps priority 0; otherwise the conditional field takes 0 and OTHERS
                        // gets 1.
                        it.isSharedPremiseNumber?.let {
                            // false selects the ADDC NOC document and true selects the rental unit
                            // eviction form; exactly one of the two is added.
                            if (it.not()) {
                                mandatoryFieldValues += DocumentUploadField(
                                    LEASE_ADDC_NOC,
                                    resourcesLoader.getStringOrDefault(R.string.addc_noc, ""),
                                    APPLICATION_DOCUMENTS,
                                    priority,
                                    true,
                                    getUploadedDocuments(LEASE_ADDC_NOC)
                                        ?: getSelectedDocuments(LEASE_ADDC_NOC),
                                    true
                                )
                            } else {
                                mandatoryFieldValues += DocumentUploadField(
                                    RENTAL_UNIT_EVICTION_FORM,
                                    resourcesLoader.getStringOrDefault(
                                        R.string.rental_unit_eviction_form,
                                        ""
                                    ),
                                    APPLICATION_DOCUMENTS,
                                    priority,
                                    true,
                                    getUploadedDocuments(RENTAL_UNIT_EVICTION_FORM)
                                        ?: getSelectedDocuments(RENTAL_UNIT_EVICTION_FORM),
                                    true
                                )
                            }
                            priority++
                        }

                        // Always added last, passing false where the conditional fields pass true.
                        val others = DocumentUploadField(
                            OTHERS,
                            resourcesLoader.getStringOrDefault(R.string.extra_docs, ""),
                            APPLICATION_DOCUMENTS,
                            priority,
                            false,
                            getUploadedDocuments(OTHERS) ?: getSelectedDocuments(OTHERS),
                            true
                        )
                        tmpFieldValues[APPLICATION_DOCUMENTS] = mandatoryFieldValues.apply {
                            add(others)
                        }
                    }
                }
            }
            else -> {
                // Every type other than LeaseClosure gets a single court order field under the
                // same group key.
                fieldGroups += ApplicationFieldGroup(
                    APPLICATION_DOCUMENTS,
                    resourcesLoader.getStringOrDefault(R.string.upload_documents, "")
                )
                var priority = 0
                tmpFieldValues[APPLICATION_DOCUMENTS] = mandatoryFieldValues.apply {
                    add(
                        DocumentUploadField(
                            LEASE_COURT_ORDER,
                            resourcesLoader.getStringOrDefault(
                                R.string.lease_court_order,
                                ""
                            ),
                            APPLICATION_DOCUMENTS,
                            priority,
                            true,
                            getUploadedDocuments(LEASE_COURT_ORDER)
                                ?: getSelectedDocuments(LEASE_COURT_ORDER),
                            true
                        )
                    )
                }
            }
        }

        // Uses setValue, so this must run on the main thread, as it does from the LiveData
        // callbacks above.
        _groupsAndFields.value = fieldGroups to tmpFieldValues
    }


    /**
     * Submission is allowed only if fields exist and each one is either non-mandatory or marked
     * true in `fieldValidationMap`. For example, one mandatory field with no map entry gives
     * `CanNotSubmit`.
     */
    fun validate() {
        val fields = _groupsAndFields.value?.second?.values?.flatten()
        // Without any fields loaded the form can't be submitted
        var canSubmit = fields != null
        fields?.forEach {
            // Returns only from the current lambda call, so after the first failure the remaining
            // fields are skipped one by one.
            if (!canSubmit) return@forEach

            canSubmit = canSubmit && (it.isMandatory.not() || fieldValidationMap[it.key] == true)
        }

        _state.value = when (canSubmit) {
            true -> LeaseClosureViewState.CanSubmit
            else -> LeaseClosureViewState.CanNotSubmit
        }
    }

    /**
     * The document type keys match the server document types kept by the fetch filter;
     * `APPLICATION_DOCUMENTS` is the single group key used for every field.
     */
    companion object {
        const val LEASE_COURT_ORDER = "LEASE_COURT_ORDER"
        const val RENTAL_UNIT_EVICTION_FORM = "RENTAL_UNIT_EVICTION_FORM"
        const val OTHERS = "OTHERS"
        const val APPLICATION_DOCUMENTS = "applicationDocuments"
        const val LEASE_ADDC_NOC = "LEASE_ADDC_NOC"
    }


}
