/*
 * Runs a multi-step application form. Each CreateApplicationEvent set on _event passes through the
 * event mediator, which starts the matching work: loading a step, uploading and submitting,
 * checking out, downloading, fetching field data, removing input or cancelling. Running requests
 * attach as sources to that same mediator, and follow-up events are posted back to _event. The
 * user's answers live in singleFieldsUserInput and multipleFieldsInputMap, with a per-key validity
 * flag in fieldValidationMap. loadFieldsInput copies those answers into freshly built field
 * objects, and validateAllFields turns the flags of the current step's mandatory fields into the
 * view state. Results from nested screens arrive through the nested SavedStateHandle and are
 * merged into the field held in fieldToAddTo.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleLiveData
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getTotalSharePercentage
import ae.mitevel.dari.core.local.entity.application.AddBuildingsField
import ae.mitevel.dari.core.local.entity.application.AddClaimDemandField
import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddPropertyField
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflow
import ae.mitevel.dari.core.local.entity.application.ApplicationWorkflowGroup
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.BuyerAddPOAField
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.BuyerField
import ae.mitevel.dari.core.local.entity.application.BuyersBuyingPercentageField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionOptionField
import ae.mitevel.dari.core.local.entity.application.NumberedTextListField
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.OwnerAddPOAField
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.OwnersSellingPercentageField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.POAData
import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.core.local.entity.application.PrimaryContactField
import ae.mitevel.dari.core.local.entity.application.FieldsGroup
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TimeSelectionField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.drc.DrcClaim
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.MutableMapDelegate
import ae.mitevel.dari.core.utils.cached
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantResultData
import ae.mitevel.dari.features.application.base.controller.ApplicationController

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.util.Date

import kotlin.math.max

import kotlinx.coroutines.launch

/**
 * applicationId may be null or -1, and in either case the id held by applicationRepo is used
 * instead. nestedScreenStateHandle is only read in init, where its observers are attached.
 */
class CreateApplicationViewModel(
    internal val applicationWorkflow: ApplicationWorkflow,
    internal val applicationWorkflowGroup: ApplicationWorkflowGroup,
    @JvmField internal val applicationRepo: ApplicationRepo,
    @JvmField val applicationController: ApplicationController,
    // Used only for getting results from nested screens.
    nestedScreenStateHandle: SavedStateHandle?,
    internal val prevSavedStateHandle: SavedStateHandle?,
    internal val application: Application,
    internal val applicationId: Long?,
    internal val resourcesLoader: ResourcesLoader,
    internal val workflowAnalytics: WorkflowAnalytics,
    internal val applicationsAnalytic: ApplicationsAnalytic,
) : ViewModel() {

    /**
     * Index into steps.value. It selects the entry of fieldsPerStep, the currentStepKey and
     * whether the step counts as checkout (the last index). It starts at 0 and, when changed here,
     * is pushed to _currentStepIndexLiveData by hand.
     */
    var currentStepIndex = 0

    /**
     * Set by onAddToInputField before a nested screen opens. The init observers read it to find
     * which field a returned result belongs to, and a result whose field is not of the expected
     * type is dropped.
     */
    var fieldToAddTo: ApplicationField? = null

    /**
     * Every event of the screen is set here. Controller callbacks and follow-up results write to
     * it as well, so one event can lead to the next through the same mediator.
     */
    @JvmField val _event = cached<CreateApplicationEvent>()

    /**
     * The lambda gets each event and the mediator it builds, and returns sendNow. That flag
     * becomes true for submit, download, step load, restart, field fetch, document removal and
     * contract download. It stays false for the remaining events, which are handled only by side
     * effects here.
     */
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        var sendNow = false

        if (event is CreateApplicationEvent.SubmitStepData) {
            // On the last step a SubmitStepData becomes a checkout, with no document upload and no
            // step submit.
            if (isCheckoutStep()) {
                val checkoutRequest =
                    applicationController.checkoutApplication(event.userInput)

                // The Loading analytics are logged once, before the request answers. The split
                // handler logs only the outcome.
                checkoutApplicationAnalytics(Result.Loading)

                // The split result handler drops the source at the first non-Loading result (so the
                // outcome analytics are logged once) and sends the flow on to payment or success.
                @Suppress("UNCHECKED_CAST")
                val submitResultHandler = SubmitResultHandler(this, checkoutRequest, mediator as MediatorLiveData<Any>)
                // The source receives every emission of the checkout request until the handler
                // removes it.
                mediator.addSource(checkoutRequest) { result ->
                    submitResultHandler(result as Result<Any?>)
                }

            } else {

                // Steps before the last one upload their document fields first and submit
                // afterwards.
                uploadDocumentsAndSubmit(event, mediator)
            }
            sendNow = true
        } else if (event is CreateApplicationEvent.DownloadDocument) {

            // The document type and subtype choose what to fetch, and a null subtype is sent as an
            // empty string.
            val documentLiveData =
                applicationRepo.downloadDocument(
                    applicationWorkflow = applicationWorkflow,
                    applicationType = applicationController.applicationType,
                    documentType = event.documentType,
                    documentSubtype = event.documentSubType.orEmpty(),
                    outOutputPath = event.outOutputPath,
                    documentName = event.documentName,
                    documentId = event.documentId
                )
            // The downloaded document opens in the viewer (OpenPDF); a failure shows its error.
            @Suppress("UNCHECKED_CAST")
            val downloadResultHandler = DownloadResultHandler(this, documentLiveData, mediator as MediatorLiveData<Any?>)
            // The handler receives each download result until it detaches itself.
            mediator.addSource(documentLiveData) { result -> downloadResultHandler(result) }
            sendNow = true
        } else if (event is CreateApplicationEvent.LoadStepFields) {


            // The constructor id wins unless it is null or -1, then the repository id unless it is
            // -1, else null. Example: constructor null and repository 42 give 42; both at -1 give
            // null.
            val applicationId = this.applicationId?.takeIf { it != -1L } ?: applicationRepo.applicationId.takeIf { it != -1L }

            // The controller receives the mediator as well as the id and the step key. The key is
            // null while steps.value has no entry for the current index.
            val loadInitData = applicationController.loadInitData(
                applicationId,
                mediator,
                event.stepKey
            )

            // Steps are requested only after the init data load succeeds. A flow's init may
            // succeed with no data (the mortgage release's Success(null)), so it is read as Any?.
            @Suppress("UNCHECKED_CAST")
            val loadInitDataAndStepsRequest = (loadInitData as LiveData<Result<Any?>>).switchMapOnSuccess {
                // The steps are requested for this workflow, group and step key, and only after
                // the init data returns Success.
                applicationRepo.getApplicationSteps(applicationWorkflow, applicationWorkflowGroup, event.stepKey)
            }

            // The steps, then the step's fields and groups, through the split result handler (it
            // also reads the application number after a successful load).
            val loadStepFieldsResultHandler = LoadStepFieldsResultHandler(
                this, mediator, applicationId, event.stepKey, false
            )
            // The source stays attached, and the init data emits again when its look-ups or stored
            // details change: such a late answer loads this step only while it is still the
            // current one, never over the step the user has moved on to.
            val stepIndex = currentStepIndex
            mediator.addSource(loadInitDataAndStepsRequest) { result ->
                if (stepIndex == currentStepIndex) loadStepFieldsResultHandler(result)
            }
            sendNow = true
        } else if (event is CreateApplicationEvent.RestartApplication) {
            // Local answers, deleted-document names and validity flags are cleared before the
            // discard request answers. The index is reset to 0 but published only after a Success.
            currentStepIndex = 0
            singleFieldsUserInput.clear()
            multipleFieldsInputMap.clear()
            deletedDocumentsMap.clear()
            fieldValidationMap.clear()

            val deleteApplicationRequest =
                applicationRepo.cancelApplication(CancelApplicationStatus.DISCARD)

            // The first non-Loading result detaches the source. An Error leaves the cleared maps
            // and index 0 without reloading a step.
            mediator.addSource(deleteApplicationRequest) { result ->
                if (result !is Result.Loading) {
                    mediator.removeSource(deleteApplicationRequest)
                    if (result is Result.Success) {
                        // This publishes step 0, then loadStepFields posts a LoadStepFields for
                        // the first step's key and resets the view state.
                        _currentStepIndexLiveData.value = currentStepIndex
                        loadStepFields()
                    }
                }
            }
            sendNow = true
        } else if (event is CreateApplicationEvent.FetchFieldData) {
            // Either flag picks the branch that rebuilds the whole step. Without both, only the
            // fields the controller names are refreshed.
            val fetchOnChange = event.field.refreshOnChange || event.field.fetchOnChange
            val field = event.field
            if (!fetchOnChange) {

                // This branch gets the flat field list of the current step and only the
                // single-value answers.
                val request = applicationController.fetchFieldData(
                    field,
                    fieldsList,
                    singleFieldsUserInput,
                    currentStepKey
                )
                // The controller answers the keys of the fields it filled: the split handler takes
                // their values as input and redraws them (only the fetched field was redrawn before).
                @Suppress("UNCHECKED_CAST")
                mediator.addSource(request as LiveData<Result<List<String>>>, RefreshFieldDataHandler(mediator, request, this, event))
            } else {

                // This branch gets the grouped field map, so a step must already be loaded
                // (_stepFields.value is read with !!).
                val request = applicationController.fetchFieldData(
                    field,
                    _stepFields.value!!,
                    singleFieldsUserInput,
                    currentStepKey
                )
                // The controller answers the step's rebuilt fields: the split handler puts them in
                // place (it dropped them before, so a fetch never showed what it fetched).
                mediator.addSource(request, RefreshAllFieldsHandler(mediator, request, this, event))

            }
            sendNow = true
        } else if (event is CreateApplicationEvent.RemoveDocument) {
            // The document is deleted by its type and subtype, with a null subtype sent as an
            // empty string.
            val removeDocumentRequest = applicationRepo.deleteDocument(
                applicationController.applicationType, event.documentType,
                event.documentSubType.orEmpty()
            )

            mediator.addSource(removeDocumentRequest) { result ->
                if (result !is Result.Loading) {
                    mediator.removeSource(removeDocumentRequest)
                    if (result is Result.Success) {
                        // On Success only the validity is recomputed. The local input maps are not
                        // touched here.
                        validateAllFields()
                    }
                }
            }
            sendNow = true
        } else if (event is CreateApplicationEvent.MultipleInputFieldRemoved) {

            // The controller receives the removed entry's index and data together with all answers
            // and the validity map. The outcome is not used here beyond detaching.
            val removeDataFromFieldRequest = applicationController.removeDataFromField(
                event.field,
                event.index,
                event.data,
                currentStepKey,
                allUserInputs,
                fieldValidationMap,
            )

            mediator.addSource(removeDataFromFieldRequest) { result ->
                if (result !is Result.Loading) {
                    mediator.removeSource(removeDataFromFieldRequest)
                }
            }

        } else if (event is CreateApplicationEvent.NotifyMultipleFieldValueChanged) {
            // The field is looked up by key in fieldsList, so a key not present there leaves the
            // event without effect.
            val field = fieldsList.firstOrNull { fieldKey ->
                fieldKey.key == event.fieldKey
            } as? MultipleInputApplicationField<*>
            if (field != null) {

                val data = event.data

                val fieldKey = field.key

                // The stored list is replaced, not merged. Every new item is marked active and
                // earlier inactive entries are dropped. Example: [(a,true),(b,false)] with data
                // [c] becomes [(c,true)].
                if (multipleFieldsInputMap[fieldKey] == null) {
                    multipleFieldsInputMap[fieldKey] = arrayListOf()
                }

                multipleFieldsInputMap[fieldKey]?.let { dataList ->
                    dataList.clear()
                    dataList.addAll(data.map { Pair(it, true) })
                }

                // Empty data makes the field invalid.
                fieldValidationMap[fieldKey] = multipleFieldsInputMap[fieldKey]?.any { pair -> pair.second } ?: false

                notifyFieldValueChanged(field)
                validateAllFields()
            }
        } else if (event is CreateApplicationEvent.NotifySingleFieldValueChanged) {
            // The field object and singleFieldsUserInput both receive the new value. It counts as
            // valid when it is non-null and its toString is not blank: "  " is invalid, while 0 or
            // false are valid.
            val field = fieldsList.firstOrNull { fieldKey ->
                fieldKey.key == event.fieldKey
            } as? SingleInputApplicationField
            if (field != null) {
                val data: Any? = event.data
                field.value = event.data
                val fieldKey = field.key
                fieldValidationMap[fieldKey] = data != null && data.toString().isNotBlank()

                singleFieldsUserInput[field.key] = data

                notifyFieldValueChanged(field)
                validateAllFields()
            }
        } else if (event is CreateApplicationEvent.CancelApplication) {

            // The cancel analytics are logged before the request, whatever its outcome.
            applicationDetailsEvents("application_details_cancel_application")

            // With no server application yet (-1) a ready Success stands in for the request, so
            // the screen dismisses at once. Otherwise a DRAFT is discarded and any other status
            // cancelled.
            val deleteApplicationRequest = if (applicationRepo.applicationId == -1L) {
                LiveDataResultSuccess
            } else {
                applicationRepo.cancelApplication(
                    if (event.applicationStatus == ApplicationProgressStatus.DRAFT)
                        CancelApplicationStatus.DISCARD
                    else
                        CancelApplicationStatus.CANCEL
                )
            }

            mediator.addSource(deleteApplicationRequest) { result ->
                if (result !is Result.Loading) {
                    mediator.removeSource(deleteApplicationRequest)
                    if (result is Result.Success) {
                        // Dismiss goes back through _event and thus through this mediator again,
                        // where no branch matches it.
                        _event.value = CreateApplicationEvent.Dismiss
                    }
                }
            }
        } else if (event is CreateApplicationEvent.RemoveFieldByData) {
            // The controller may ask for confirmation first. The trailing lambda performs the
            // local removal once it proceeds.
            applicationController.onRemoveFromInputFieldById(
                event.field,
                event.data,
                currentStepKey,
                allUserInputs,
                mediator,
                _state,
                event.showConfirmation
            ) {
                // The removed entry is the one holding this data in the field's input list.
                val index = multipleFieldsInputMap[event.field.key]?.indexOfFirst { it.first == event.data } ?: -1
                // Passing false keeps an appendix from opening its own confirmation a second time.
                // An index of -1 (data not found) matches no list position in the appendix branch.
                onRemoveFromInputField(event.field, index, false)
            }
        } else if (event is CreateApplicationEvent.LoadMoreData) {
            // Paging of a field's data is left to the controller, which posts results through the
            // mediator and _state.
            applicationController.onLoadMoreData(
                event.field,
                allUserInputs,
                mediator,
                _state
            )
        } else if (event is CreateApplicationEvent.ButtonClicked) {
            // The controller gets the current step's fields and all answers, but not _state.
            applicationController.onButtonClick(
                event.field,
                fieldsList,
                allUserInputs,
                mediator
            )

        } else if (event is CreateApplicationEvent.OnMultipleOptionSelected) {
            // The option choice is handled by the controller, which may post events and states.
            applicationController.onMultipleOptionSelected(event.field, allUserInputs, mediator, _state)
        } else if (event is CreateApplicationEvent.OpenFieldDetails) {
            // Opening details is handled by the controller, which may post events and states.
            applicationController.showFieldDetails(
                event.field,
                event.data,
                allUserInputs,
                mediator,
                _state
            )
        } else if (event is CreateApplicationEvent.RefreshFields) {
            // Only the revalidate flag is acted on here. The listed keys are left to whatever
            // observes the event.
            if (event.revalidate) {
                validateAllFields()
            }
        } else if (event is CreateApplicationEvent.UpdateValidationMap && !event.forceRevalidate) {
            // Without forceRevalidate only the flag is written, so the next branch only ever sees
            // forceRevalidate set.
            fieldValidationMap[event.fieldKey] = event.value
        } else if (event is CreateApplicationEvent.UpdateValidationMap) {
            fieldValidationMap[event.fieldKey] = event.value
            if (event.forceRevalidate) {
                validateAllFields()
            }
        } else if (event is CreateApplicationEvent.DownloadContract) {
            // The preview download runs in viewModelScope, so it is cancelled when the ViewModel
            // is cleared.
            viewModelScope.launch {
                downloadContractPreview(this@CreateApplicationViewModel, event)
            }
            sendNow = true
        }

        // The returned flag is the lambda's result for this event.
        sendNow
    }.also {

        // Runs once when the mediator is built. It hands the controller setters for _event and
        // _state, and this ViewModel's scope, so controller work posts through the same channels.
        // The lambdas read _state only when called.
        applicationController.sendApplicationEvent = { event ->
            _event.value = event
        }

        applicationController.sendApplicationState = { state ->
            _state.value = state
        }

        applicationController.viewModelScope = viewModelScope
    }

    val _stepCTAText = SingleLiveData<String>()
    val stepCTAText: SingleLiveData<String> = _stepCTAText

    /**
     * Written by validateAllFields and loadStepFields, and by the controller through
     * sendApplicationState.
     */
    val _state = SingleLiveData<CreateApplicationViewState>()
    val state = _state

    /**
     * Starts at 0, the value of currentStepIndex at construction.
     */
    val _currentStepIndexLiveData = MutableLiveData(currentStepIndex)

    val currentStep = _currentStepIndexLiveData

    /**
     * While it is null, currentStepKey is "", isCheckoutStep is false and loadStepFields posts a
     * null key.
     */
    val steps = MutableLiveData<List<ApplicationStep>>()

    /**
     * The groups and the field map of the current step. groupsAndFields zips the two into one
     * emission.
     */
    val _stepGroups = MutableLiveData<List<ApplicationFieldGroup>>()
    val _stepFields = MutableLiveData<Map<String, List<ApplicationField>>>()

    // zip builds a MediatorLiveData, which toSingleLiveData takes. Each group carries its own
    // fields, in the groups' order; the field map's entries no group lists follow without a header
    // (a step may list none, e.g. the mortgage release's documents). The flag tells whether the
    // mandatory fields are already valid.
    val groupsAndFields = (_stepGroups.zip(_stepFields) { groups, fields ->
        (groups.map { FieldsGroup(it, fields[it.key].orEmpty()) } +
            fields.filterKeys { key -> groups.none { it.key == key } }.map { (key, list) -> FieldsGroup(null, list, key) }) to allMandatoryFieldsValid()
    } as MediatorLiveData).toSingleLiveData()


    //stepIndex to fields
    val fieldsPerStep = linkedMapOf<Int, List<ApplicationField>>()

    /**
     * Validity per field key, with document fields keyed by cacheKey. allMandatoryFieldsValid
     * treats a missing key as invalid.
     */
    val fieldValidationMap = linkedMapOf<String, Boolean>()

    /**
     * Single-value answers per field key. Values may be String, Date, Long, Boolean,
     * PrimaryContact or null, depending on the field type.
     */
    val singleFieldsUserInput = linkedMapOf<String, Any?>()
    /**
     * Each entry is (data, active). Removal of a general multiple-input item sets active to false
     * in place, so positions stay stable until loadFieldsInput drops inactive entries.
     */
    val multipleFieldsInputMap = linkedMapOf<String, MutableList<Pair<Any?, Boolean>>>()

    /**
     * Document names per cacheKey that loadFieldsInput filters out of
     * UploadedDocumentField.docNames.
     */
    val deletedDocumentsMap = linkedMapOf<String, MutableList<String>>()

    /**
     * Both input maps under one Map type, built once on first use. It is passed to the controller
     * and submit requests as "all user inputs".
     */
    @Suppress("UNCHECKED_CAST")
    val allUserInputs: Map<String, Any?> by lazy {
        MutableMapDelegate(multipleFieldsInputMap, singleFieldsUserInput) as Map<String, Any?>
    }

    /**
     * Written by the step-load result handler after a successful load.
     */
    val _applicationNumber = MutableLiveData<String>()
    @JvmField val applicationNumber = _applicationNumber

    init {
        // observeForever needs no lifecycle owner, and these observers are not removed here. A
        // value already stored in the handle is delivered at once, while fieldToAddTo is still
        // null, so the type checks drop it.
        nestedScreenStateHandle?.getLiveData<AddOccupantResultData>(
            "occupant_data"
        )?.observeForever {
            // The returned occupants are appended as active entries of the occupant field.
            val occupants = it.occupants
            val field = fieldToAddTo as? OccupantField

            if (field != null) {
                addToMultipleField(
                    field,
                    occupants,
                )
                // Log analytic
                val fromProperty = field.propertyInfo.propertyId
                // The analytics get the added occupants and the property id of the field they were
                // added to.
                workflowAnalytics.addOccupant(getAnalyticsCommonData(), occupants, fromProperty)

            }
        }

        // The contact replaces the field's value and the field is refreshed. singleFieldsUserInput
        // is not written here.
        nestedScreenStateHandle?.getLiveData<PrimaryContact>(
            "ADDED_CONTACT_KEY"
        )?.observeForever { contact ->

            contact!!

            val field = fieldToAddTo as? AddPrimaryContactField

            if (field != null) {

                field.value = contact
                notifyFieldValueChanged(
                    field
                )

            }

        }

        // An index that exists in field.values edits that appendix in place, in the field and in
        // the stored entry at the same position. Any other index appends. Example: with two
        // appendices, index 2 finds nothing, so the appendix is added.
        nestedScreenStateHandle?.getLiveData<CreateApplicationConstants.AppendixResult>(
            "appendix_data"
        )?.observeForever {
            val appendix = it.appendixData
            val field = fieldToAddTo as? AppendixField
            if (field != null) {
                field.values.getOrNull(it.index)?.let { appendixText ->
                    appendixText.textEn = appendix.textEn
                    appendixText.textAr = appendix.textAr
                    val key = field.key
                    // The stored entry is edited only when it holds AppendixData at that position.
                    multipleFieldsInputMap[key]?.getOrNull(it.index)?.also { data ->
                        if (data.first is AppendixData) {
                            (data.first as AppendixData).also { appendixData ->
                                appendixData.textEn = appendix.textEn
                                appendixData.textAr = appendix.textAr
                            }
                        }
                    }
                    // Logged only on the edit path, with the edited position.
                    workflowAnalytics.addAppendix(getAnalyticsCommonData(), it.index)
                } ?: run {
                    addToMultipleField(
                        field,
                        listOf(appendix),
                    )
                }
            }
        }

        // Buyer and POA results share this key. Only an add-POA owner field, a buyer field or an
        // add-POA buyer field takes them.
        nestedScreenStateHandle?.getLiveData<PartyData>(
            "buyer_data"
        )?.observeForever {
            it!!

            val field = fieldToAddTo as? MultipleInputApplicationField<*>

            if (field != null && (field is OwnerAddPOAField || field is BuyerField || field is BuyerAddPOAField)) {
                // A match needs an active entry with the same buyer id (BuyerData) or the same POA
                // user id (POAData). Example: [(B1,true),(B2,false)] with B2 returned gives -1,
                // since B2's entry is inactive, so B2 is appended.
                var position: Int? = multipleFieldsInputMap[field.key]?.indexOfFirst { data ->
                    data.second && if (it is BuyerData)
                        (it.buyer.id == (data.first as? BuyerData)?.buyer?.id)
                    else
                        it is POAData && (it.poa.userId == (data.first as? POAData)?.poa?.userId)
                }
                // not found: treat it as new data
                if (position == -1) {
                    position = null
                }

                // A matched entry is replaced at the same position and marked active, keeping the
                // order of the list.
                if (position != null) {
                    multipleFieldsInputMap[field.key]?.let { dataList ->

                        val mutableDataList = dataList.toMutableList()
                        mutableDataList.removeAt(position)
                        mutableDataList.add(position, Pair(it, true))

                        multipleFieldsInputMap[field.key] = mutableDataList
                    }
                    // A replacement refreshes and revalidates here, while addToMultipleField does
                    // the same on the add path.
                    notifyFieldValueChanged(field)
                    validateAllFields()
                } else {
                    addToMultipleField(
                        field,
                        listOf(it)
                    )
                }

            }
        }
    }

    var lastAnalyticsStepIndex = -1

    /**
     * Empty when steps are not loaded or the index lies past the last step.
     */
    val currentStepKey: String
        get() = steps.value.orEmpty().getOrNull(currentStepIndex)?.key ?: ""

    /**
     * Empty until fieldsPerStep holds an entry for the current index.
     */
    val fieldsList: List<ApplicationField>
        get() = fieldsPerStep[currentStepIndex] ?: emptyList()

    /**
     * Deletion is allowed for drafts, or when the repository reports the application as
     * cancellable.
     */
    val _canDelete: Boolean
        get() = applicationRepo.applicationStatus == ApplicationProgressStatus.DRAFT ||
            applicationRepo.canCancelApplication

    /**
     * The common data is built anew for each argument, and all are read from the repository and
     * the current step.
     */
    fun applicationDetailsEvents(eventName: String) {
        val state = getAnalyticsCommonData().applicationStatus.state
        applicationsAnalytic.applicationDetailsEvents(
            eventName,
            getAnalyticsCommonData().applicationId,
            null,
            null,
            state,
            getAnalyticsCommonData().applicationNumber,
            applicationController.applicationType.getRemoteKey().key,
            null,
            null,
            null
        )
    }

    /**
     * Loading logs the attempt, Success the outcome and Error the failure with its result.
     */
    fun checkoutApplicationAnalytics(result: Result<*>) {
        when (result) {
            Result.Loading -> workflowAnalytics.submitApplication(getAnalyticsCommonData())
            is Result.Success -> workflowAnalytics.submitApplicationSuccess(getAnalyticsCommonData())
            is Result.Error -> workflowAnalytics.submitApplicationFailure(getAnalyticsCommonData(), result)
        }
    }

    /**
     * Only an upload Success continues to the step submit. An Error just detaches, and nothing
     * further happens here.
     */
    private fun uploadDocumentsAndSubmit(
        event: CreateApplicationEvent.SubmitStepData,
        mediator: MediatorLiveData<*>
    ) {
        // Only top-level document fields of the current step are uploaded.
        val documentFields = fieldsList.filterIsInstance<DocumentUploadField>()
        if (documentFields.isNotEmpty()) {
            // The controller builds the upload requests from the step key, the document fields and
            // the submit data. The trailing null is passed as is.
            val uploadDocumentsRequests = applicationController.getUploadDocumentsRequests(
                event.currentStepKey,
                documentFields,
                event.data,
                event.userInput
            )
            val uploadRequest = applicationRepo.uploadDocuments(
                applicationController.applicationType,
                applicationWorkflow,
                uploadDocumentsRequests,
                null
            )
            mediator.addSource(uploadRequest) { result ->
                if (result !is Result.Loading) {
                    mediator.removeSource(uploadRequest)
                    if (result is Result.Success) {
                        submitStepData(event, mediator)
                    }
                }
            }
        } else {
            submitStepData(event, mediator)
        }
    }

    /**
     * Document fields are stored under cacheKey, the others under key. New items are appended as
     * active.
     */
    fun addToMultipleField(field: MultipleInputApplicationField<*>, list: List<Any>) {
        val key = if (field is DocumentUploadField) field.cacheKey else field.key

        if (multipleFieldsInputMap[key] == null) {
            multipleFieldsInputMap[key] = arrayListOf()
        }

        multipleFieldsInputMap[key]?.addAll(list.map { Pair(it, true) })

        // Valid when at least one active entry exists.
        fieldValidationMap[key] = multipleFieldsInputMap[key]?.any { it.second } ?: false

        notifyFieldValueChanged(field)
        validateAllFields()
    }

    /**
     * At step 0 the screen is dismissed. Otherwise the index moves back one (max keeps it at 0 or
     * more), is published, and GoToPrevStep is posted.
     */
    fun dismissOrBackAStep() {
        val event = if (currentStepIndex == 0) {
            CreateApplicationEvent.Dismiss
        } else {
            currentStepIndex = max(0, currentStepIndex - 1)
            _currentStepIndexLiveData.value = currentStepIndex
            CreateApplicationEvent.GoToPrevStep
        }
        _event.value = event
    }

    /**
     * Values the fetched fields already carry overwrite stored answers. Date and time fields are
     * valid when set, and a PMA first party when the name is not blank.
     */
    fun fillFetchedUserInputAndValidation(fields: List<ApplicationField>) {
        fields.forEach { field ->
            when (field) {
                is DateSelectionField -> {
                    singleFieldsUserInput[field.key] = field.selectedDate
                    fieldValidationMap[field.key] = field.selectedDate != null
                }
                is TimeSelectionField -> {
                    singleFieldsUserInput[field.key] = field.selectedTime
                    fieldValidationMap[field.key] = field.selectedTime != null
                }
                is PMAFirstPartyField -> {
                    singleFieldsUserInput[field.key] = field.partyName
                    fieldValidationMap[field.key] = field.partyName.isNotBlank()
                }
                else -> {
                    (field as? SingleInputApplicationField)?.value?.let { value ->
                        singleFieldsUserInput[field.key] = value
                        fieldValidationMap[field.key] = value.isNotBlank()
                    }
                }
            }
        }
    }

    /**
     * A snapshot of the application id, type, number, status and current step key at call time.
     */
    fun getAnalyticsCommonData(): CommonApplicationData {
        return CommonApplicationData(
            applicationRepo.applicationId,
            applicationController.applicationType,
            applicationRepo.applicationNumber,
            applicationRepo.applicationStatus,
            currentStepKey
        )
    }

    /**
     * Builds the submit payload for the current step. RelatedFields are expanded one level into
     * their children.
     */
    fun getSubmitStepDataRequest(): CreateApplicationEvent.SubmitStepData {
        val currentStepKey = currentStepKey
        val fields = fieldsList.flatMap { field ->
            if (field is RelatedFields) field.fields else listOf(field)
        }
        val data = linkedMapOf<String, List<Any?>>()
        fields.forEach { field ->
            val key = if (field is DocumentUploadField) field.cacheKey else field.key
            // Single-value fields give a list of zero or one item. Multiple-value and selection
            // fields give only their active items. Example: [("a.pdf",true),("b.pdf",false)] gives
            // ["a.pdf"], and a null single answer gives [].
            data[key] = if (field !is MultipleInputApplicationField<*> &&
                field !is MultipleSelectionGroupField &&
                field !is MultipleSelectionOptionField<*>
            ) {
                singleFieldsUserInput[key]?.let { listOf(it) } ?: emptyList()
            } else {
                multipleFieldsInputMap[key]?.filter { it.second }?.map { it.first } ?: emptyList()
            }
        }
        // The event carries the payload plus the live answer and validity maps.
        return CreateApplicationEvent.SubmitStepData(currentStepKey, data, allUserInputs, fieldValidationMap)
    }

    /**
     * The last step is the checkout step. With steps not loaded this is false.
     */
    fun isCheckoutStep(): Boolean {
        val stepsList = steps.value
        return stepsList != null && currentStepIndex == stepsList.lastIndex
    }

    /**
     * Restores stored answers into newly built field objects and seeds the maps from values the
     * fields already hold. It runs after each refresh, and the order of its passes sets which
     * source wins.
     */
    fun loadFieldsInput(fields: List<ApplicationField>) {
        val singleInputFields = fields.filterIsInstance<SingleInputApplicationField>()
        val documentUploadFields = fields.filterIsInstance<DocumentUploadField>()
        val uploadedDocumentFields = fields.filterIsInstance<UploadedDocumentField>()
        val occupantFields = fields.filterIsInstance<OccupantField>()
        val buyerFields = fields.filterIsInstance<BuyerField>()
        val ownerPOAFields = fields.filterIsInstance<OwnerAddPOAField>()
        val buyerPOAFields = fields.filterIsInstance<BuyerAddPOAField>()
        val ownersSellingFields = fields.filterIsInstance<OwnersSellingPercentageField>()
        val buyersBuyingFields = fields.filterIsInstance<BuyersBuyingPercentageField>()
        val dateFields = fields.filterIsInstance<DateSelectionField>()
        val timeFields = fields.filterIsInstance<TimeSelectionField>()
        val addedAppendixField = fields.filterIsInstance<AddedAppendixField>().firstOrNull()
        val appendixFields = fields.filterIsInstance<AppendixField>()
        val booleanFields = fields.filterIsInstance<BooleanField>()
        val addPropertyFields = fields.filterIsInstance<AddPropertyField>()
        val addBuildingsFields = fields.filterIsInstance<AddBuildingsField>()
        val addUnitsFields = fields.filterIsInstance<AddUnitsField>()
        val claimDemandFields = fields.filterIsInstance<AddClaimDemandField>()
        val relatedFields = fields.filterIsInstance<RelatedFields>()
        val multipleSelectionOptionFields = fields.filterIsInstance<MultipleSelectionOptionField<*>>()
        val numberedTextListFields = fields.filterIsInstance<NumberedTextListField>()
        val addPartyFields = fields.filterIsInstance<AddPartyField>()
        val pmaFirstPartyFields = fields.filterIsInstance<PMAFirstPartyField>()
        val primaryContactFields = fields.filterIsInstance<PrimaryContactField>()

        // Children of RelatedFields are restored first, through the same passes.
        relatedFields.forEach { loadFieldsInput(it.fields) }

        // Restore single inputs into their fields
        singleFieldsUserInput.forEach { (key, value) ->
            val timeField = timeFields.firstOrNull { it.key == key }
            // Each stored answer goes to the first matching field in this order: time (Long), date
            // (Date), single-input (String) and boolean. A value of the wrong type becomes null,
            // or false for a boolean.
            if (timeField != null) {
                timeField.selectedTime = value as? Long
            } else {
                val dateField = dateFields.firstOrNull { it.key == key }
                if (dateField != null) {
                    dateField.selectedDate = value as? Date
                } else {
                    // An optional TextField is skipped, so its key falls through to the boolean
                    // lookup. The let gives Unit whenever a field was written, so restored is null
                    // only when no single-input field took the key.
                    val restored = singleInputFields.firstOrNull { key == it.key }
                        ?.takeUnless { it is TextField && !it.isMandatory }
                        ?.let { it.value = value as? String }
                    if (restored == null) {
                        booleanFields.firstOrNull { it.key == key }?.isChecked = (value as? Boolean) ?: false
                    }
                }
            }
        }

        // Names recorded as deleted are removed from docNames. Validity is stored under the
        // field's key here, while the seeding pass below uses cacheKey.
        uploadedDocumentFields.forEach { field ->
            val deletedDocuments = deletedDocumentsMap[field.cacheKey] ?: emptyList()
            field.docNames = field.docNames.filter { !deletedDocuments.contains(it) }
            fieldValidationMap[field.key] = field.docNames.isNotEmpty()
        }

        val partyFields: List<MultipleInputApplicationField<*>> = buyerPOAFields + (ownerPOAFields + buyerFields)
        val propertyListFields: List<MultipleInputApplicationField<*>> =
            addUnitsFields + (addBuildingsFields + addPropertyFields)

        // Restore multiple inputs into their fields
        multipleFieldsInputMap.asSequence().filterNot { it.value.isEmpty() }.forEach { entry ->
            val documentField = documentUploadFields.firstOrNull { entry.key == it.cacheKey }
            // Names already uploaded are also removed. Example:
            // [("a",true),("b",false),("c",true)] with "c" uploaded leaves [("a",true)], and the
            // field shows ["a"].
            if (documentField != null) {
                val uploadedDocNames =
                    uploadedDocumentFields.firstOrNull { it.cacheKey == entry.key }?.docNames ?: emptyList()
                val values = entry.value.filter {
                    it.second && !uploadedDocNames.contains(it.first as String)
                }.toMutableList()
                multipleFieldsInputMap[entry.key] = values
                documentField.values = values.map { it.first as String }
            } else {
                val occupantField = occupantFields.firstOrNull { entry.key == it.key }
                if (occupantField != null) {
                    val values = entry.value.filter { it.second }.toMutableList()
                    multipleFieldsInputMap[entry.key] = values
                    occupantField.values = values.map { it.first as OccupantData }
                } else {
                    partyFields.firstOrNull { entry.key == it.key }?.let { field ->
                        val values = entry.value.filter { it.second }.toMutableList()
                        multipleFieldsInputMap[entry.key] = values
                        when (field) {
                            is BuyerField -> field.values = values.map { it.first as BuyerData }
                            is OwnerAddPOAField -> field.values = values.map { it.first as POAData }
                            is BuyerAddPOAField -> field.values = values.map { it.first as POAData }
                        }
                        // A party field is valid only with at least one entry whose every document
                        // has a non-empty subKey. No entries means invalid.
                        fieldValidationMap[field.key] = values.isNotEmpty() && values.all { pair ->
                            when (field) {
                                is BuyerField ->
                                    (pair.first as BuyerData).documents.all { it.subKey.isNotEmpty() }
                                is OwnerAddPOAField ->
                                    (pair.first as POAData).documents.all { it.subKey.isNotEmpty() }
                                is BuyerAddPOAField ->
                                    (pair.first as POAData).documents.all { it.subKey.isNotEmpty() }
                                else -> false
                            }
                        }
                    } ?: ownersSellingFields.firstOrNull { entry.key == it.key }?.let { field ->
                        val values = entry.value.filter { it.second }.toMutableList()
                        multipleFieldsInputMap[entry.key] = values
                        val sellingPercentages = values.map {
                            val data = it.first as OwnerSellingData
                            data.ownerId to data.sellingPercentage
                        }
                        // Each owner the field lists becomes a seller only if its id is in the
                        // stored list, taking the stored percentage, else 0.0.
                        field.values.forEach { data ->
                            val index = sellingPercentages.indexOfFirst { it.first == data.ownerId }
                            data.addedAsASeller = index >= 0
                            data.sellingPercentage = sellingPercentages.getOrNull(index)?.second ?: 0.0
                        }
                    } ?: claimDemandFields.firstOrNull { entry.key == it.key }?.let { field ->
                        val values = entry.value.filter { it.second }.toMutableList()
                        // A claim list is valid when it holds at least one claim.
                        multipleFieldsInputMap[entry.key] = values
                        field.values = values.map { it.first as DrcClaim }
                        fieldValidationMap[entry.key] = field.values.isNotEmpty()
                    } ?: propertyListFields.firstOrNull { entry.key == it.key }?.let { field ->
                        val values = entry.value.filter { it.second }.toMutableList()
                        multipleFieldsInputMap[entry.key] = values
                        @Suppress("UNCHECKED_CAST")
                        (field as MultipleInputApplicationField<PropertyEntity>).values = values.map { it.first as PropertyEntity }
                        // A property list is valid when it holds at least one property.
                        fieldValidationMap[entry.key] = field.values.isNotEmpty()
                        (field as? AddBuildingsField)?.let { buildingsField ->
                            val totalCount = buildingsField.totalCount
                            // Buildings count by distinct buildingRegNum among the stored units,
                            // and the larger of that and the previous total is kept. Example:
                            // total 1 and units in A, A, B give 2.
                            val buildings = values.groupBy { (it.first as PropertyEntity).buildingRegNum }
                            buildingsField.totalCount = max(totalCount, buildings.size)
                        }
                    } ?: appendixFields.firstOrNull { entry.key == it.key }?.let { field ->
                        val values = entry.value.filter { it.second }.toMutableList()
                        multipleFieldsInputMap[entry.key] = values
                        // The field gets copies, so edits made through the field's values leave
                        // the stored AppendixData objects apart.
                        field.values = values.map { it.first as AppendixData }.map { it.copy() }
                    } ?: multipleSelectionOptionFields.firstOrNull { entry.key == it.key }?.let { field ->
                        val values = entry.value.filter { it.second }.toMutableList()
                        multipleFieldsInputMap[entry.key] = values
                        // The field's selections are replaced by the stored active strings.
                        field.selections.clear()
                        field.selections.addAll(values.map { it.first as String })
                    }
                }
            }
        }

        (dateFields + singleInputFields).forEach { field ->
            if (!singleFieldsUserInput.containsKey(field.key)) {
                // Only keys with no stored answer take the field's own value. Validity is then
                // judged by type: a non-null Date, a non-null Long or a non-blank String.
                singleFieldsUserInput[field.key] = when (field) {
                    is DateSelectionField -> field.selectedDate
                    is TimeSelectionField -> field.selectedTime
                    else -> field.value
                }
            }
            fieldValidationMap[field.key] = when (field) {
                is DateSelectionField -> (singleFieldsUserInput[field.key] as? Date) != null
                is TimeSelectionField -> (singleFieldsUserInput[field.key] as? Long) != null
                else -> !(singleFieldsUserInput[field.key] as? String).isNullOrBlank()
            }
        }

        // Dates and times were judged by their own types above; only the text check is redone here.
        (primaryContactFields + singleInputFields.filter { it !is DateSelectionField && it !is TimeSelectionField }).forEach { field ->
            if (!singleFieldsUserInput.containsKey(field.key)) {
                // All single-input keys were stored by the loop above, so only primary-contact
                // keys can still be absent here.
                singleFieldsUserInput[field.key] = (field as? PrimaryContactField)?.value
            }
            // A primary contact is valid when a PrimaryContact is stored, and other fields when a
            // non-blank String is.
            fieldValidationMap[field.key] = if (field is PrimaryContactField) {
                (singleFieldsUserInput[field.key] as? PrimaryContact) != null
            } else {
                !(singleFieldsUserInput[field.key] as? String).isNullOrBlank()
            }
        }

        // A checkbox without a stored answer takes its current state. No validity flag is written
        // for it.
        booleanFields.forEach { field ->
            if (!singleFieldsUserInput.containsKey(field.key)) {
                singleFieldsUserInput[field.key] = field.isChecked
            }
        }

        // Every multiple-value field type whose own values may need merging into the stored lists.
        val multipleInputFields: List<MultipleInputApplicationField<*>> =
            addPartyFields + (numberedTextListFields + (claimDemandFields + (addUnitsFields +
                (addBuildingsFields + (appendixFields + (buyersBuyingFields + (ownersSellingFields +
                    (buyerPOAFields + (ownerPOAFields + (buyerFields + (occupantFields +
                        documentUploadFields)))))))))))

        // Add field values that are not in the user input yet
        for (field in multipleInputFields) {
            val key = if (field is DocumentUploadField) field.cacheKey else field.key
            // Fields with no values are skipped.
            if (field.values.isEmpty()) continue
            val existing = multipleFieldsInputMap[key]
            // Fields are also skipped when the stored list is non-empty and at least as long as
            // the field's values.
            if (!existing.isNullOrEmpty() && field.values.size <= multipleFieldsInputMap[key]!!.size) continue

            val current: List<Pair<Any?, Boolean>> = multipleFieldsInputMap[key] ?: emptyList()
            val currentData = current.map { it.first }
            // Only values not already stored (by equality) are appended, as active. Example:
            // stored [(X,true)] and field [X,Y] give [(X,true),(Y,true)].
            val newValues = field.values.filter { !currentData.contains(it) }.map { Pair<Any?, Boolean>(it, true) }
            multipleFieldsInputMap[key] = (current + newValues).toMutableList()
            // After such a merge, the percentage fields are checked by their validators and every
            // other field counts as valid.
            fieldValidationMap[key] = when (field) {
                is OwnersSellingPercentageField -> validateOwnersSelling(field)
                is BuyersBuyingPercentageField -> validateBuyersBuying(field)
                else -> true
            }
        }

        // Selections seed the map only when nothing is stored under the key, and such a field then
        // counts as valid.
        for (field in multipleSelectionOptionFields) {
            val key = field.key
            if (field.selections.isEmpty()) continue
            if (!multipleFieldsInputMap[key].isNullOrEmpty()) continue
            fieldValidationMap[key] = true
            multipleFieldsInputMap[key] = field.selections.map { Pair<Any?, Boolean>(it, true) }.toMutableList()
        }

        for (field in uploadedDocumentFields) {
            // With a stored list, uploaded names not yet in it are put in front of the stored
            // entries. Validity is left unchanged.
            if (!multipleFieldsInputMap[field.cacheKey].isNullOrEmpty()) {
                val missingDocNames = field.docNames.filter { docName ->
                    multipleFieldsInputMap[field.cacheKey]?.let { list ->
                        list.none { it.first == docName }
                    } ?: false
                }
                val docs = missingDocNames.map { Pair<Any?, Boolean>(it, true) }.toMutableList()
                docs.addAll(multipleFieldsInputMap[field.cacheKey] ?: arrayListOf())
                multipleFieldsInputMap[field.cacheKey] = docs
                continue
            }
            // With nothing stored, the uploaded names seed the list, valid unless the field shows
            // an input error.
            multipleFieldsInputMap[field.cacheKey] =
                field.docNames.map { Pair<Any?, Boolean>(it, true) }.toMutableList()
            fieldValidationMap[field.cacheKey] = !field.isInputError
        }

        // The added-appendix list is seeded once, when its key is absent.
        if (addedAppendixField != null && !multipleFieldsInputMap.containsKey(addedAppendixField.key)) {
            multipleFieldsInputMap[addedAppendixField.key] =
                addedAppendixField.values.map { Pair<Any?, Boolean>(it, true) }.toMutableList()
        }

        // The PMA first party name always overwrites the stored answer.
        pmaFirstPartyFields.forEach { field ->
            singleFieldsUserInput[field.key] = field.partyName
            fieldValidationMap[field.key] = field.partyName.isNotBlank()
        }
    }

    /**
     * Posts the load for the current step's key (null before steps load). The state becomes
     * CanDismiss at step 0, else CanGoBack, both carrying whether deletion is allowed.
     */
    fun loadStepFields() {
        _event.value = CreateApplicationEvent.LoadStepFields(
            steps.value.orEmpty().getOrNull(currentStepIndex)?.key
        )
        _state.value = if (currentStepIndex == 0) {
            CreateApplicationViewState.CanDismiss(_canDelete)
        } else {
            CreateApplicationViewState.CanGoBack(_canDelete)
        }
    }

    fun notifyFieldValueChanged(field: ApplicationField) {
        // A field with refreshOnChange, other than a text field, asks the controller to rebuild
        // the step. Otherwise the controller returns the keys of other fields it changed.
        if (field.refreshOnChange && field !is EditTextField) {
            // A null answer from the controller leaves the step as it is.
            applicationController.onFieldValueChangedRefresh(
                field,
                _stepFields.value!!,
                singleFieldsUserInput
            )?.let { onAllFieldsRefreshed(it) }
        } else {
            // The controller receives the validity map and all answers, so it can update dependent
            // fields.
            val changedFields = applicationController.onFieldValueChanged(
                field,
                _stepFields.value!!,
                fieldValidationMap,
                allUserInputs,
                currentStepKey
            )
            // The changed field's own key comes first in the refresh list.
            val keys = listOf(field.key) + changedFields
            if (keys.isNotEmpty()) {
                _event.value = CreateApplicationEvent.RefreshFields(keys)
            }
        }
    }

    /**
     * Records the target field, then opens the screen for its type. The controller hook after the
     * branches runs for every field type.
     */
    fun onAddToInputField(field: ApplicationField, data: Any?) {
        fieldToAddTo = field
        if (field is DocumentUploadField) {
            _event.value = CreateApplicationEvent.OpenDocumentSelector
        } else if (field is AppendixField) {
            // An Int in data edits that position. Otherwise the count of active entries names the
            // next new slot. Example: two active appendices give index 2, with no existing
            // appendix, so an empty add screen opens.
            val index = (data as? Int)
                ?: (multipleFieldsInputMap[field.key]?.count { it.second } ?: 0)
            val appendix = multipleFieldsInputMap[field.key]
                ?.getOrNull(index)
                ?.takeIf { it.second }
                ?.first as? AppendixData
            _event.value = CreateApplicationEvent.OpenAddAppendix(index, appendix)
        } else if (field is BuyerField) {
            _event.value = CreateApplicationEvent.OpenAddBuyer(
                applicationRepo.applicationId,
                currentStepKey
            )
        } else if (field is OwnerAddPOAField) {
            _event.value = CreateApplicationEvent.OpenAddBuyer(
                applicationRepo.applicationId,
                currentStepKey,
                ownerId = field.owner.ownerId
            )
        } else if (field is BuyerAddPOAField) {
            _event.value = CreateApplicationEvent.OpenAddBuyer(
                applicationRepo.applicationId,
                currentStepKey,
                ownerId = field.buyer.buyer.id ?: -1L
            )
        } else if (field is OwnersSellingPercentageField) {
            (data as? OwnerSellingData)?.let { ownerData ->
                ownerData.addedAsASeller = true
                multipleFieldsInputMap[field.key]?.let { list ->
                    val index = list.indexOfFirst { (it.first as OwnerSellingData).ownerId == ownerData.ownerId }
                    if (index >= 0) {
                        list.removeAt(index)
                    }
                }
                addToMultipleField(field, listOf(ownerData))
                fieldValidationMap[field.key] = validateOwnersSelling(field)
                validateAllFields()
            }
        } else if (field is AddPropertyField) {
            _event.value = CreateApplicationEvent.OpenSelectPropertyScreen
        }
        applicationController.onAddToInputField(field, data, allUserInputs, _event, currentStepKey)
    }

    /**
     * Fetched values overwrite stored answers first, then loadFieldsInput restores and seeds. The
     * flat list is stored for this step before the LiveData emit, then validity is pushed.
     */
    fun onAllFieldsRefreshed(map: Map<String, List<ApplicationField>>) {
        val fields = map.values.flatten()
        fillFetchedUserInputAndValidation(fields)
        loadFieldsInput(fields)
        fieldsPerStep[currentStepIndex] = fields
        // Setting _stepGroups to its own value makes it emit again, so the zip sees the groups
        // together with the new field map.
        _stepGroups.value = _stepGroups.value
        _stepFields.value = map
        validateAllFields()
    }

    public override fun onCleared() {
        // The repository's per-application cache and the controller are cleared when the ViewModel
        // goes.
        applicationRepo.clearCurrentApplicationCache()
        applicationController.onCleared()
    }

    fun onDocumentSelected(uri: Uri) {
        // The selected file is copied to the cache and its path stored under the document field's
        // cacheKey (handleDocumentSelected). The selection is ignored if fieldToAddTo is not a
        // document field.
        viewModelScope.launch {
            handleDocumentSelected(uri)
        }
    }

    fun onInputFinished(field: EditTextField, input: String): Boolean {
        // The order matters. An error flag fails first, an optional blank input passes, and a
        // mandatory blank fails. Without mask or prefix any input passes; with a prefix, text
        // after it passes; with a mask, the length must equal the mask's. Example: prefix "+971"
        // and input "+971" leave a blank rest and no mask, so the input fails.
        val isValid = when {
            field.isInputError -> false
            !field.isMandatory && input.isBlank() -> true
            input.isBlank() -> false
            field.mask == null && field.prefix == null -> true
            field.prefix != null && input.removePrefix(field.prefix!!).isNotBlank() -> true
            field.mask != null -> input.length == field.mask!!.length
            else -> false
        }
        fieldValidationMap[field.key] = isValid
        // Only valid input is stored: unMask is applied with the field's mask, then the prefix and
        // leading spaces are removed. Invalid input leaves the earlier stored answer.
        if (isValid) {
            var value = input.unMask(field.mask)
            if (field.prefix != null) {
                value = value.removePrefix(field.prefix!!).trimStart()
            }
            singleFieldsUserInput[field.key] = value
        }
        return isValid
    }

    fun onRemoveFromInputField(field: ApplicationField, index: Int, showConfirmation: Boolean) {
        // The key becomes cacheKey for document fields further down.
        var key = field.key
        // Appendix removal asks for confirmation first and returns without changing input. The
        // title shows the position counted from 1. The controller hook below runs once confirmed
        // (run before the question, it marked the appendix removed even when the user kept it).
        if (showConfirmation && field is AppendixField) {
            val (title, message) = when (field) {
                is AppendixField -> Pair(
                    resourcesLoader.getString(R.string.pins_appendix_delete_title, (index + 1).toString()) ?: "",
                    resourcesLoader.getStringOrDefault(R.string.pins_appendix_delete_message, "")
                )
                else -> Pair("", "")
            }
            // Nothing is removed yet. The confirmation event carries the field and index so the
            // removal can be repeated without asking.
            _event.value = CreateApplicationEvent.ShowDeleteLocalDataConfirmation(field, index, title, message)
            return
        }
        // The controller hook runs for every confirmed removal, before the local maps change.
        applicationController.onRemoveFromInputField(field, index, allUserInputs, _event)
        when (field) {
            is OwnersSellingPercentageField -> {
                // Removal differs by type. Owner and appendix entries are taken out of the list,
                // which shifts later indices. Other multiple-input entries below are only flagged
                // inactive in place. The removed owner is also reset to not selling at 0.0. The index
                // is the owner's place among all the field's owners; the list holds only the added
                // sellers, in the order added, so the entry is found by that owner's id.
                val ownerId = field.values.getOrNull(index)?.ownerId
                val at = multipleFieldsInputMap[key]?.indexOfFirst { (it.first as OwnerSellingData).ownerId == ownerId } ?: -1
                multipleFieldsInputMap[key]?.takeIf { at >= 0 }?.let { list ->
                    val ownerData = list[at].first as OwnerSellingData
                    ownerData.addedAsASeller = false
                    ownerData.sellingPercentage = 0.0
                    list.removeAt(at)
                }
                // The field is refreshed before its validity is recomputed, and the overall state
                // is pushed at the end.
                notifyFieldValueChanged(field)
                fieldValidationMap[field.key] = validateOwnersSelling(field)
            }
            is AppendixField -> {
                // An appendix entry is taken out of the list, shifting later positions. An index
                // outside the list changes nothing but the validity flag.
                multipleFieldsInputMap[key]?.takeIf { index in it.indices }?.let { list ->
                    val data = list[index].first
                    list.removeAt(index)
                    _event.value = CreateApplicationEvent.MultipleInputFieldRemoved(
                        field as MultipleInputApplicationField<*>,
                        index,
                        data
                    )
                }
                fieldValidationMap[key] = multipleFieldsInputMap[key]?.any { it.second } ?: false
            }
            is MultipleInputApplicationField<*> -> {
                if (field is DocumentUploadField) {
                    key = field.cacheKey
                }
                // Other multiple-input entries are only marked inactive at their index. An index
                // outside the list is ignored.
                multipleFieldsInputMap[key]?.takeIf { index in it.indices }?.let { list ->
                    list[index] = Pair(list[index].first, false)
                    _event.value = CreateApplicationEvent.MultipleInputFieldRemoved(field, index, list[index].first)
                }
                fieldValidationMap[key] = multipleFieldsInputMap[key]?.any { it.second } ?: false
            }
            else -> {
                // Single-value fields are cleared to null and marked invalid.
                singleFieldsUserInput[key] = null
                fieldValidationMap[key] = false
                _event.value = CreateApplicationEvent.InputFieldRemoved(field)
            }
        }
        validateAllFields()
    }

    fun showCancelOrDraftDialog() {
        // The dialog appears only when deletion is allowed and a server application exists.
        if (_canDelete && applicationRepo.applicationId != -1L) {
            _event.value = CreateApplicationEvent.ShowCancelOrDraftDialog(applicationRepo.applicationStatus)
        }
    }

    /**
     * Loading logs the step with the controller's analytics of the submitted data. Success and
     * Error log the outcome.
     */
    fun submitStepAnalytics(data: CreateApplicationEvent.SubmitStepData, result: Result<*>) {
        when (result) {
            Result.Loading -> workflowAnalytics.submitStep(
                getAnalyticsCommonData(),
                applicationController.getStepDataAnalytics(data.currentStepKey, data.data, data.userInput)
            )
            is Result.Success -> workflowAnalytics.submitStepSuccess(getAnalyticsCommonData())
            is Result.Error -> workflowAnalytics.submitStepFailure(getAnalyticsCommonData(), result)
        }
    }

    fun submitStepData(data: CreateApplicationEvent.SubmitStepData, mediator: MediatorLiveData<*>) {
        // The controller receives the step key, payload, answers and validity map taken from the
        // event.
        val submitRequest = applicationController.submitApplicationStepForm(
            data.currentStepKey,
            data.data,
            data.userInput,
            data.validationMap
        )
        submitStepAnalytics(data, Result.Loading)
        // The split result handler logs the outcome, detaches, and on success moves to the next
        // step (or dismisses after the last).
        @Suppress("UNCHECKED_CAST")
        val submitStepDataResultHandler = SubmitStepDataResultHandler(
            this, data, mediator as MediatorLiveData<CreateApplicationEvent?>, submitRequest
        )
        // Each result of the submit request goes to the handler until it detaches itself.
        mediator.addSource(submitRequest) { result ->
            submitStepDataResultHandler(result)
        }
    }

    fun validateAllFields() {
        // Pushed after most input changes, so the view state follows the current validity of the
        // mandatory fields.
        _state.value = if (allMandatoryFieldsValid()) {
            CreateApplicationViewState.AllMandatoryFieldsValid
        } else {
            CreateApplicationViewState.AllMandatoryFieldsNotValid
        }
    }

    fun allMandatoryFieldsValid(): Boolean {
        // Document fields are checked under cacheKey, and a missing flag counts as invalid.
        fun isValid(field: ApplicationField): Boolean {
            val key = if (field is DocumentUploadField) field.cacheKey else field.key
            return fieldValidationMap[key] ?: false
        }

        // Only mandatory fields count, and a mandatory RelatedFields counts through its mandatory
        // children. A step with no mandatory fields, or no fields, is valid.
        return fieldsList.filter { it.isMandatory }.all { field ->
            if (field is RelatedFields) {
                field.fields.filter { it.isMandatory }.all { isValid(it) }
            } else {
                isValid(field)
            }
        }
    }

    fun validateBuyersBuying(field: BuyersBuyingPercentageField): Boolean {
        // Only active BuyerData entries are counted.
        val buyers = multipleFieldsInputMap[field.key]
            ?.filter { it.second }
            ?.mapNotNull { (it.first as? BuyerData)?.buyer }
            ?: emptyList()
        // The buying percentages must sum to exactly 100.0. Example: 60.0 and 40.0 pass, while
        // 33.3 three times gives 99.9 and fails.
        return buyers.isNotEmpty() && buyers.sumOf { it.buyingPercentage } == 100.0
    }

    fun validateOwnersSelling(field: OwnersSellingPercentageField): Boolean {
        // Only active OwnerSellingData entries are counted.
        val owners = multipleFieldsInputMap[field.key]
            ?.filter { it.second }
            ?.mapNotNull { it.first as? OwnerSellingData }
            ?: emptyList()
        // Valid with at least one seller, none above 100.0, and a total share from
        // getTotalSharePercentage above 0.0.
        return owners.isNotEmpty() &&
            owners.none { it.sellingPercentage > 100.0 } &&
            getTotalSharePercentage(owners) > 0.0
    }

    companion object {

    }


}
