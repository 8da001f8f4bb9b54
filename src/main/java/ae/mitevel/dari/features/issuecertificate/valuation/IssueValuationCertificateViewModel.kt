/*
 * Runs a valuation certificate wizard. A constructor-posted InitApplication event attaches a
 * combined request that initializes the certificate and loads property details; on success it
 * stores the property and application id and builds the grouped form fields. The UI edits the
 * shared state in data, selectedDocuments and validationMap. initFields reads data and
 * selectedDocuments to decide which fields each panel shows, and validate reads validationMap to
 * emit CanSubmit or CanNotSubmit. goToNextStep posts a submit event whose handler turns the
 * selected document Uris into files and uploads any that exist, with progress reported through
 * state.
 */
package ae.mitevel.dari.features.issuecertificate.valuation

import ae.mitevel.dari.features.issuecertificate.R
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.IssueValuationCertificate
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.PropertyField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.SellAndPurchaseWorkflow
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.getDisplayName
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toFile
import ae.mitevel.dari.core.utils.zip

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/** A screen's fields by group key. */
typealias ApplicationFieldGroupMap = MutableMap<String, List<ApplicationField>>

/**
 * propertyID and propertySystemType are used only while building initApplication. application is
 * the Android context used to turn Uris into files and display names.
 */
class IssueValuationCertificateViewModel(
    private val applicationRepo: ApplicationRepo,
    applicationReviewRepo: ApplicationReviewRepo,
    private val resourcesLoader: ResourcesLoader,
    propertyRepo: PropertyRepo,
    propertyID: Long,
    propertySystemType: PropertySystemType,
    private val application: Application,
) : ViewModel() {

    // Assigned only in the success branch of initApplication, so reading it before a successful
    // init throws UninitializedPropertyAccessException.
    lateinit var property: PropertyDetailsResponse
    private val _applicationId = MutableLiveData<Long?>()
    // Exposes the same instance as _applicationId, so callers can both observe and write it.
    @JvmField val applicationId: MutableLiveData<Long?> = _applicationId
    private val _state = SingleLiveData<IssueValuationCertificateViewState>()
    val state: SingleLiveData<IssueValuationCertificateViewState> = _state
    // Public despite the underscore. Holds the panel header list plus the fields per panel key,
    // and is set on each successful init emission.
    val _groupsAndFields = SingleLiveData<Pair<List<ApplicationFieldGroup>, ApplicationFieldGroupMap>>()
    val groupsAndFields: SingleLiveData<Pair<List<ApplicationFieldGroup>, ApplicationFieldGroupMap>> = _groupsAndFields

    // The map body runs on every emission of the zipped source, so a repeated Success rewrites
    // property, the application id and the field set. The map only runs while something observes
    // it, which starts once the InitApplication branch adds it to the event mediator.
    val initApplication =
        zip(
            applicationReviewRepo.initCertificate(IssueValuationCertificate, propertyID).map {
                // The initCertificate result is passed through as is, so the combined result
                // depends on both calls.
                it
            }, propertyRepo.getPropertyDetails(propertyID, propertySystemType),
        ) { certificate, property -> certificate and property }
            .map {
                // Errors are copied through unchanged and any value other than Success or Error
                // becomes Loading, so observers only ever see Unit on success.
                when (it) {
                    is Result.Success -> {
                        // The pair keeps the zip argument order: certificate
                        // first, property second.
                        val certificate = it.data.first
                        property = it.data.second
                        // Falls back to -1 when the certificate response is null.
                        _applicationId.value = certificate.certificateResponse?.id ?: -1
                        // groupsAndFields is set here, before the mediator observer switches state
                        // to InitSuccess, so the fields already exist when InitSuccess arrives.
                        _groupsAndFields.value = initFields(property)
                        // applicationId.value was set just above, so it is the certificate id or
                        // -1 and the 0 fallback does not apply here. A null certificate response
                        // therefore writes -1 to the repo.
                        applicationRepo.applicationId = applicationId.value ?: 0
                        Result.success(Unit)
                    }

                    is Result.Error -> it.copy()
                    else -> Result.Loading
                }
            }

    // Public and a JvmField. Setting it is how init and goToNextStep start the flows handled
    // below.
    @JvmField val _event = SingleLiveData<IssueValuationCertificateEvent>()
    // The handler returns true for the two events it acts on and false for any other event.
    val event =
        _event.toSingleMediatorLiveData { event, mediator ->
            when (event) {
                // The source is added and never removed, so later emissions of initApplication
                // keep updating state.
                IssueValuationCertificateEvent.InitApplication -> {
                    true.also {
                        mediator.addSource(initApplication) {
                            when (it) {
                                is Result.Success -> _state.value = IssueValuationCertificateViewState.InitSuccess
                                is Result.Error -> _state.value = IssueValuationCertificateViewState.InitFailed(it)
                                Result.Loading -> _state.value = IssueValuationCertificateViewState.InitLoading
                            }
                        }
                    }
                }

                is IssueValuationCertificateEvent.SendGenerateCertificateRequest -> {
                    // A LiveData built anew for each SendGenerateCertificateRequest, so every
                    // submit adds a fresh, distinct source to the mediator.
                    val uploadDocuments =
                        object : MutableLiveData<Result<List<UploadDocumentRequest>>>() {
                            // Only pairs flagged true are uploaded, each converted in its own
                            // async job. Keys whose list is null are skipped. The index is the
                            // position in the whole list, unselected entries included, so [(false,
                            // a), (true, b)] under BUILDING_PICS yields one request with index
                            // "1".
                            private fun getDocs() {
                                selectedDocuments
                                    .mapNotNull { (key, value) ->
                                        value?.mapIndexedNotNull { index, pair ->
                                            pair.takeIf { it.first }?.let { pair ->
                                                viewModelScope.async {
                                                    val file = pair.second.toFile(application)
                                                    // A Uri that toFile cannot turn into a file with a
                                                    // path gives null, which filterNotNull drops after
                                                    // awaitAll.
                                                    file?.path?.let {
                                                        UploadDocumentRequest(key, index.toString(), docPath = it)
                                                    }
                                                }
                                            }
                                        }
                                    }.flatten()
                                    .run {
                                        // Posts once every conversion finishes. With nothing
                                        // selected, awaitAll on an empty list yields
                                        // Success(emptyList()). The coroutine is cancelled if
                                        // viewModelScope is cancelled first.
                                        viewModelScope.launch {
                                            postValue(
                                                Result.success(awaitAll().filterNotNull()),
                                            )
                                        }
                                    }
                            }

                            // Each observe call reruns getDocs, so the conversion starts when the
                            // LiveData gains an observer, not when it is built.
                            override fun observe(
                                owner: LifecycleOwner,
                                observer: Observer<in Result<List<UploadDocumentRequest>>>,
                            ) {
                                super.observe(owner, observer)
                                getDocs()
                            }

                            // switchMap's mediator attaches through observeForever each time it
                            // becomes active, so a reactivated chain reruns getDocs and,
                            // downstream, the upload.
                            override fun observeForever(observer: Observer<in Result<List<UploadDocumentRequest>>>) {
                                super.observeForever(observer)
                                getDocs()
                            }
                        }.switchMap {
                            ((it as? Result.Success<*>)?.data as? List<UploadDocumentRequest>)
                                ?.takeIf { it.isNotEmpty() }
                                ?.let {
                                    // Reached only for a non-empty Success list. Every list the
                                    // upload call emits is mapped to Success(Unit). An empty or
                                    // missing list skips the upload with an immediate success.
                                    applicationRepo.uploadDocuments(IssueValuationCertificate, SellAndPurchaseWorkflow, it, null)
                                        .data()
                                        .map<List<String>, Result<Unit>> { Result.success(Unit) }
                                } ?: MutableLiveData<Result<Unit>>(Result.success(Unit))
                        }

                    // On the success path the lambda yields a fixed Success(Unit), so the overall
                    // outcome follows the upload stage.
                    val submitFields =
                        uploadDocuments.switchMapOnSuccess {
                            MutableLiveData<Result<Unit>>(Result.success(Unit))
                        }
                    // Set before the source is attached, so the UI shows progress before any
                    // result arrives.
                    _state.value = IssueValuationCertificateViewState.SubmittingFields
                    mediator.addSource(submitFields) {
                        // Detaching on the first Success or Error keeps later emissions, such as a
                        // rerun of getDocs, from changing state again.
                        if (it !is Result.Loading) mediator.removeSource(submitFields)
                        when (it) {
                            is Result.Success -> _state.value = IssueValuationCertificateViewState.SubmittingFieldsSuccess
                            is Result.Error -> _state.value = IssueValuationCertificateViewState.SubmittingFieldsError(it)
                            Result.Loading -> {
                                _state.value = IssueValuationCertificateViewState.SubmittingFields
                            }
                        }
                    }
                    // Marks the event as handled, as the InitApplication branch does.
                    true
                }

                else -> false
            }
        }

    // Maps a document field key to its chosen Uris, each paired with a flag that decides whether
    // it is uploaded. The UI fills it, and both getSelectedDocuments and the upload read it.
    val selectedDocuments = mutableMapOf<String, MutableList<Pair<Boolean, Uri>>?>()

    // Lists display names for every Uri under the key, flagged or not. An absent or null list
    // gives an empty list.
    fun getSelectedDocuments(key: String): List<String> = selectedDocuments[key]?.map { pair -> pair.second.getDisplayName(application) } ?: emptyList()

    // Copies the current data values into the event at call time, so later edits to data do not
    // change an event already posted.
    fun goToNextStep() {
        _event.value =
            IssueValuationCertificateEvent.SendGenerateCertificateRequest(
                data.reason,
                data.buildingCost,
                data.sellPriceCost,
                data.remarks,
                data.isServiceChargesApplies,
                data.serviceCharges,
            )
    }

    // Builds the four panel headers and the fields per panel. The selected property and valuation
    // type panels always get fields, the service charge panel only for UNIT, and owner documents
    // only for LAND. Values come from data, so calling it again after the reason or service-charge
    // flag changes yields the matching fields.
    fun initFields(response: PropertyDetailsResponse): Pair<List<ApplicationFieldGroup>, ApplicationFieldGroupMap> {
        val type = PropertyType.getType(response.propertyType)
        // All panels are listed, even those that get no fields for this property type
        val groups: List<ApplicationFieldGroup> =
            listOf(
                ApplicationFieldGroup(PANEL_SELECTED_PROPERTY, resourcesLoader.getStringOrDefault(R.string.applicationWizard_selectedProperty, "")),
                ApplicationFieldGroup(PANEL_VALUATION_TYPE, resourcesLoader.getStringOrDefault(R.string.applicationWizard_valuationType, "")),
                ApplicationFieldGroup(PANEL_OWNER_DOCUMENTS, resourcesLoader.getStringOrDefault(R.string.applicationFieldGroup_ownerDocuments, "")),
                ApplicationFieldGroup(PANEL_SERVICE_CHARGE, resourcesLoader.getStringOrDefault(R.string.serviceCharge_title, "")),
            )
        // mutableMapOf keeps insertion order, so iterating it follows the order of the add calls
        // at the end.
        val fields: ApplicationFieldGroupMap = mutableMapOf()
        fun addPropertyDetails() {
            // Arabic or English names are chosen once per build from isAr.
            val isAr = resourcesLoader.isAr
            val panelFields =
                with(response) {
                    val community = if (isAr) communityAr else communityEn
                    val district = if (isAr) districtAr else districtEn
                    val municipality = if (isAr) muncipalityAr else muncipalityEn
                    val propertyReferenceNumber = resourcesLoader.getStringOrDefault(R.string.commons_reference_number, "")

                    // For plot 12 in community A, district B and municipality C this reads "12, A,
                    // B, C".
                    val formattedAddress = "$plotNumber, $community, $district, $municipality"
                    listOf(
                        PropertyField(
                            key = PANEL_SELECTED_PROPERTY,
                            groupKey = PANEL_SELECTED_PROPERTY,
                            title = propertyReferenceNumber,
                            value = formattedAddress,
                            propertyType = null,
                        ),
                    )
                }
            fields[PANEL_SELECTED_PROPERTY] = panelFields
        }

        // The dropdown is always first at order 0. The chosen reason may add one order-1 field,
        // and LAND adds the building cost at order 2.
        fun addValuationType() {
            val panelFields =
                mutableListOf<ApplicationField>().apply {
                    val label = resourcesLoader.getStringOrDefault(R.string.doneApplication_valuationReason, "")
                    val hint = resourcesLoader.getStringOrDefault(R.string.commons_select, "")
                    val keyReason = "VALUATION_REASON"
                    val groupId = "PANEL_VALUATION_TYPE"
                    val reasonsOptions =
                        listOf(
                            Option(key = "VALUATION_REASON_SELL", value = "Buy & Sell"),
                            Option(key = "VALUATION_REASON_OTHER", value = "Other"),
                        )
                    add(
                        DropdownField(
                            key = keyReason,
                            title = label,
                            hint = hint,
                            options = reasonsOptions,
                            groupKey = groupId,
                            order = 0,
                            value = data.reason,
                        ),
                    )
                    // Only the two option keys add a field. The default empty reason, or any other
                    // value, leaves the dropdown alone (plus building cost for LAND). For example,
                    // VALUATION_REASON_OTHER on a UNIT gives the dropdown and the remarks field.
                    when (data.reason) {
                        "VALUATION_REASON_SELL" -> {
                            // add sell price field.
                            val label = resourcesLoader.getStringOrDefault(R.string.issueCertificate_valuation_create_price_name, "")
                            // A null price gives a null value, so the field starts empty.
                            val value = data.sellPriceCost?.formatCurrency()
                            val hint = resourcesLoader.getStringOrDefault(R.string.issueCertificate_valuation_cost_hint, "")
                            val emptyErrorMessage = resourcesLoader.getStringOrDefault(R.string.applicationWizard_permitType_emptyFieldError, "")
                            val inputType = InputFieldInputType.NUMBER
                            add(
                                CurrencyEditField(
                                    key = "FIELD_SELL_PRICE",
                                    groupKey = "PANEL_VALUATION_TYPE",
                                    order = 1,
                                    title = label,
                                    value = value,
                                    hint = hint,
                                    inputType = inputType,
                                    currency = resourcesLoader.getStringOrDefault(R.string.currency),
                                ),
                            )
                        }

                        "VALUATION_REASON_OTHER" -> {
                            // add sell price other remarks.
                            val label = resourcesLoader.getStringOrDefault(R.string.issueCertificate_valuation_create_price_other_remark, "")
                            val inputType = InputFieldInputType.TEXT
                            add(
                                EditTextField(
                                    key = "FIELD_REMARKS",
                                    groupKey = "PANEL_VALUATION_TYPE",
                                    order = 1,
                                    title = label,
                                    inputType = inputType,
                                    value = data.remarks,
                                ),
                            )
                        }
                    }
                    // For example, LAND with VALUATION_REASON_SELL gives the dropdown, sell price
                    // and building cost at orders 0, 1 and 2.
                    when (type) {
                        PropertyType.LAND -> {
                            // add building cost field.
                            val label = resourcesLoader.getStringOrDefault(R.string.issueCertificate_valuation_create_cost_name, "")
                            val value = data.buildingCost?.formatCurrency()
                            val hint = resourcesLoader.getStringOrDefault(R.string.issueCertificate_valuation_cost_hint, "")
                            val emptyErrorMessage = resourcesLoader.getStringOrDefault(R.string.applicationWizard_permitType_emptyFieldError, "")
                            val inputType = InputFieldInputType.NUMBER
                            add(
                                CurrencyEditField(
                                    key = "FIELD_BUILDING_COST",
                                    groupKey = "PANEL_VALUATION_TYPE",
                                    order = 2,
                                    title = label,
                                    value = value,
                                    hint = hint,
                                    inputType = inputType,
                                    currency = resourcesLoader.getStringOrDefault(R.string.currency),
                                ),
                            )
                        }

                        else -> {}
                    }
                }
            fields[PANEL_VALUATION_TYPE] = panelFields
        }

        fun addServiceCharge() {
            // Any other property type gets no service-charge entry in the field map, though the
            // panel header is still listed.
            if (type == PropertyType.UNIT) {
                val panelFields =
                    mutableListOf<ApplicationField>().apply {
                        val keyIsServiceChargeApplicable = "FIELD_SERVICE_CHARGE_APPLICABLE"
                        val label = ""
                        val options =
                            listOf(
                                Option(key = "TRUE", value = resourcesLoader.getStringOrDefault(R.string.commos_yes, "")),
                                Option(key = "FALSE", value = resourcesLoader.getStringOrDefault(R.string.common_no, "")),
                            )
                        val groupId = PANEL_SERVICE_CHARGE
                        val isMandatory = true
                        // isServiceChargesApplies defaults to true in ValuationData, so a fresh
                        // form shows TRUE selected and also gets the amount field below.
                        val value = if (data.isServiceChargesApplies) "TRUE" else "FALSE"
                        add(
                            RadioGroupField(
                                key = keyIsServiceChargeApplicable,
                                title = label,
                                options = options,
                                groupKey = groupId,
                                order = 0,
                                value = value,
                            ),
                        )
                        // The amount field exists only while the flag is true. Switching to FALSE
                        // and rebuilding drops the field and its value from the form.
                        if (data.isServiceChargesApplies) {
                            val keyServiceCharge = "FIELD_SERVICE_CHARGE_VALUE"
                            val labelServiceCharge = resourcesLoader.getStringOrDefault(R.string.issueCertificate_valuation_service_charge_cost_title, "")
                            val valueServiceCharge = data.serviceCharges?.formatCurrency()
                            val hintServiceCharge = resourcesLoader.getStringOrDefault(R.string.issueCertificate_valuation_cost_hint, "")
                            val emptyErrorMessage = resourcesLoader.getStringOrDefault(R.string.applicationWizard_permitType_emptyFieldError, "")
                            val inputTypeServiceCharge = InputFieldInputType.NUMBER
                            add(
                                CurrencyEditField(
                                    key = keyServiceCharge,
                                    groupKey = groupId,
                                    order = 1,
                                    title = labelServiceCharge,
                                    value = valueServiceCharge,
                                    hint = hintServiceCharge,
                                    inputType = inputTypeServiceCharge,
                                    currency = resourcesLoader.getStringOrDefault(R.string.currency),
                                ),
                            )
                        }
                    }
                fields[PANEL_SERVICE_CHARGE] = panelFields
            }
        }

        fun addAttachments() {
            // Only LAND properties get these four document fields, all marked mandatory, so
            // validate needs a true validationMap entry for each key. Their values show display
            // names of every stored Uri, including ones flagged false.
            if (type == PropertyType.LAND) {
                val panelFields =
                    listOf(
                        DocumentUploadField(
                            key = "SITE_PLAN_COPY",
                            title = resourcesLoader.getStringOrDefault(R.string.applicationWizard_certificateForPartition_sitePlanCopy, ""),
                            groupKey = PANEL_OWNER_DOCUMENTS,
                            order = 0,
                            isMandatory = true,
                            values = getSelectedDocuments(key = "SITE_PLAN_COPY"),
                        ),
                        DocumentUploadField(
                            key = "BUILDING_PICS",
                            title = resourcesLoader.getStringOrDefault(R.string.applicationWizard_certificateForBuilding_buildingPics, ""),
                            groupKey = PANEL_OWNER_DOCUMENTS,
                            order = 1,
                            isMandatory = true,
                            values = getSelectedDocuments(key = "BUILDING_PICS"),
                        ),
                        DocumentUploadField(
                            key = "BUILDING_INCOME_DOC",
                            title = resourcesLoader.getStringOrDefault(R.string.applicationWizard_certificateForBuilding_buildingIncomeDoc, ""),
                            groupKey = PANEL_OWNER_DOCUMENTS,
                            order = 2,
                            isMandatory = true,
                            values = getSelectedDocuments(key = "BUILDING_INCOME_DOC"),
                        ),
                        DocumentUploadField(
                            key = "OTHERS",
                            title = resourcesLoader.getStringOrDefault(R.string.commons_others, ""),
                            groupKey = PANEL_OWNER_DOCUMENTS,
                            isMandatory = true,
                            values = getSelectedDocuments(key = "OTHERS"),
                        ),
                    )
                fields[PANEL_OWNER_DOCUMENTS] = panelFields
            }
        }
        // The calls are independent. Their order only sets the map's iteration order: selected
        // property, valuation type, service charge, owner documents.
        addPropertyDetails()
        addValuationType()
        addServiceCharge()
        addAttachments()

        return groups to fields
    }

    // Mutable form state the UI writes as the user edits. initFields reads it to choose and
    // prefill fields, and goToNextStep copies it into the submit event.
    data class ValuationData(
        var reason: String = "",
        var buildingCost: Double? = null,
        var sellPriceCost: Double? = null,
        var remarks: String? = null,
        var isServiceChargesApplies: Boolean = true,
        var serviceCharges: Double? = null,
    )

    // Every mandatory field across all panels needs a true entry in validationMap under its key,
    // while non-mandatory fields are ignored. Before init succeeds the field pair is null, so the
    // comparison with true fails and the result is CanNotSubmit. For example, a LAND form with
    // SITE_PLAN_COPY marked true but no BUILDING_PICS entry gives CanNotSubmit.
    fun validate() {
        val canSubmit =
            _groupsAndFields.value?.second?.values?.flatten()?.all {
                !it.isMandatory || validationMap[it.key] == true
            } == true
        _state.value = if (canSubmit) IssueValuationCertificateViewState.CanSubmit else IssueValuationCertificateViewState.CanNotSubmit
    }

    var fieldToAddTo: ApplicationField? = null
    // Keyed by field key. A missing key counts as invalid for a mandatory field.
    val validationMap = mutableMapOf<String, Boolean>()
    val data = ValuationData()

    // Property initializers and init blocks run in declaration order, so this block must stay
    // after _event. It only posts the event; the init flow is attached when the event handler
    // processes it.
    init {
        _event.value = IssueValuationCertificateEvent.InitApplication
    }

    // These keys also serve as group keys in the field map. The valuation panel code uses the
    // literal "PANEL_VALUATION_TYPE", which equals the constant here.
    companion object {
        private const val PANEL_SELECTED_PROPERTY = "PANEL_SELECTED_PROPERTY"
        private const val PANEL_VALUATION_TYPE = "PANEL_VALUATION_TYPE"
        private const val PANEL_OWNER_DOCUMENTS = "PANEL_OWNER_DOCUMENTS"
        private const val PANEL_SERVICE_CHARGE = "PANEL_SERVICE_CHARGE"
    }
}
