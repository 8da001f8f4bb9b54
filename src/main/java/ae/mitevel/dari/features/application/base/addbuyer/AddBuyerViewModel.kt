/*
 * Drives the form for adding a buyer, a POA representative or a Musataha partner to an
 * application, depending on the step key it is built with. Construction either rebuilds the full
 * form from existing PartyData (a party plus its uploaded documents) or shows a minimal form with
 * only the lookup field. Values posted to _event become repository calls through the event
 * mediator: fetch results rebuild the field groups through onFetchSuccess or onFetchFailed, and
 * submit or delete results go to handler objects built with this view model. Each rebuild refills
 * validationMap through initValidation, which validate later reads to emit CanSubmit or
 * CanNotSubmit. selectedDocuments holds the files picked per document key and supplies document
 * field values wherever no uploaded document exists for that key.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Emirate
import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.OwnerTitle
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.POAData
import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.poa.Representative
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaConstants
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo
import ae.mitevel.dari.core.utils.getDisplayName
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.R

import android.app.Application
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import java.util.Date

/**
 * currentStepKey picks the mode (POA, Musataha or plain buyer). A non-null data pre-fills the full
 * form. ownerId is used only to build the representative document sub-type.
 */
class AddBuyerViewModel(
    val repo: PartiesRepo,
    private val companyRepo: CompanyRepo,
    val applicationRepo: ApplicationRepo,
    private val sellRepo: SellAndPurchaseRepo,
    private val resourcesLoader: ResourcesLoader,
    val application: Application,
    val applicationId: Long,
    val savedStateHandle: SavedStateHandle?,
    currentStepKey: String,
    data: PartyData?,
    val ownerId: Long?
) : ViewModel() {

    var fieldToAddTo: ApplicationField? = null
    /**
     * The mode flags are derived once. Every title and group label below checks POA first and then
     * Musataha, so plain-buyer wording applies only when both are false.
     */
    val isPOA = currentStepKey == OnlineSellingAndPurchase.Step.ADD_POA.key
    val isMusataha = currentStepKey == WaiverMusatahaConstants.Step.ADD_BUYER.key
    /**
     * Title and call-to-action use the same resource choice; a missing string falls back to an
     * empty text.
     */
    val title = MutableLiveData<String>(resourcesLoader.getStringOrDefault(if (isPOA) R.string.add_poa else if (isMusataha) R.string.add_buyer else R.string.add_buyers, ""))
    val ctaText = MutableLiveData<String>(resourcesLoader.getStringOrDefault(if (isPOA) R.string.add_poa else if (isMusataha) R.string.add_buyer else R.string.add_buyers, ""))

    /**
     * Public and mutable. Setting a value here is what triggers the mediator below.
     */
    val _event = MutableLiveData<AddBuyerEvent>()
    /**
     * Each event attaches a one-shot source that is removed on Success or Error. Fetch events
     * update form state; submit and delete results go to their result handlers (state, saved
     * buyer data, Dismiss). Unmatched events return false.
     */
    val event = _event.toSingleMediatorLiveData { buyerEvent, mediator ->
        var handled = true
        // Each branch attaches its own source, so several requests can be in flight at once if
        // events arrive before earlier results.
        when (buyerEvent) {
            is AddBuyerEvent.SearchForUser -> {
                // The user found is the POA's representative, or the Musataha buyer.
                val partyDetails = repo.getPartyDetails(buyerEvent.eid)
                // The handler receives the mediator, the source and this view model, and the
                // source is attached only after the handler exists.
                val partyHandler = FetchPartyRepresentativeOrBuyerHandler(mediator, partyDetails, this)
                mediator.addSource(partyDetails) { result -> partyHandler(result) }
            }
            is AddBuyerEvent.SearchForBuyer -> {
                // This branch handles its result inline instead of through a handler object.
                val buyerDetails = repo.getBuyerDetails(buyerEvent.eid)
                mediator.addSource(buyerDetails) { result ->
                    when (result) {
                        is Result.Success -> {
                            // The source is removed before the result is handled, so a later
                            // emission from the same LiveData is not processed a second time.
                            // Loading or any other result type is ignored and the source stays
                            // attached.
                            mediator.removeSource(buyerDetails)
                            onFetchSuccess(result.data)
                        }
                        is Result.Error -> {
                            mediator.removeSource(buyerDetails)
                            onFetchFailed(result)
                        }
                        else -> {}
                    }
                }
            }
            is AddBuyerEvent.FetchCompanyDetails -> {
                // The company is turned into a buyer by the handler before the form is rebuilt.
                val companyDetails = companyRepo.fetchCompanyDetailsByLicenseNumber(buyerEvent.tradeLicenceNumber).toLiveData()
                val companyHandler = FetchCompanyPartyHandler(mediator, companyDetails, this)
                mediator.addSource(companyDetails) { result -> companyHandler(result) }
            }
            is AddBuyerEvent.SubmitParty -> {
                // Serves as the switchMap function that turns the pending upload requests into an
                // upload result.
                val uploadRequest = UploadDocumentsResultMapper(this)
                // The two flows run in opposite order. For Musataha the buyer is created first and
                // the documents are uploaded after it, so the final result is the buyer once the
                // upload succeeds. Otherwise the documents are uploaded first, and their result is
                // merged with earlier uploads before the party is sent.
                val createRequest = if (isMusataha) {
                    // In Musataha mode the event's party must be a Buyer; any other Party subtype
                    // throws ClassCastException at this cast.
                    repo.addBuyerMusataha(applicationId, buyerEvent.party as Buyer).switchMapOnSuccess { buyer ->
                        getUploadDocsRequests().switchMap(uploadRequest).switchMapOnSuccess { docs ->
                            uploadedDocuments = mergeUploadedDocuments(docs, uploadedDocuments)
                            // The created buyer, not the upload result, is what reaches the submit
                            // handler.
                            MutableLiveData<Result<Party>>(Result.success(buyer))
                        }
                    }
                } else {
                    // SubmitPartyRequest receives the event, so it has access to the party being
                    // submitted once uploads succeed.
                    getUploadDocsRequests().switchMap(uploadRequest).switchMapOnSuccess(SubmitPartyRequest(this, buyerEvent))
                }
                // The submitting state is set before the request is attached, so the UI enters
                // this state before any result is handled.
                _state.value = AddBuyerViewState.SubmittingBuyerInfo
                val submitHandler = SubmitPartyResultHandler(mediator, createRequest, this)
                mediator.addSource(createRequest) { result -> submitHandler(result) }
            }
            is AddBuyerEvent.DeleteDocument -> {
                // A missing sub-type is sent as an empty string.
                val deleteRequest = applicationRepo.deleteDocument(buyerEvent.workflow, buyerEvent.docType, buyerEvent.docSubType.orEmpty())
                val deleteHandler = DeleteDocumentResultHandler(mediator, deleteRequest, this, buyerEvent)
                mediator.addSource(deleteRequest) { result -> deleteHandler(result) }
            }
            else -> handled = false
        }
        // Tells toSingleMediatorLiveData whether this event produced a request; any event type
        // without a branch returns false.
        handled
    }

    val _state = SingleLiveData<AddBuyerViewState>()
    /**
     * The same object as _state, exposed under a second name.
     */
    val state = _state

    /**
     * Holds the list of groups and, per group key, its fields. The map order is the order in which
     * the groups were inserted.
     */
    val _groupsAndFields =
        SingleLiveData<Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>>>()
    val groupsAndFields = _groupsAndFields

    /**
     * Copied into the "un/eid" fetch field on every rebuild, so the known ID survives a form
     * refresh. It is filled from the party when existing data is given.
     */
    var buyerUNEID = ""
    /**
     * Copied into the TRADE_LICENCE_NUMBER fetch field on every company form rebuild.
     */
    var tradeLicenceNumber: String = ""
    /**
     * Document key to picked files. Only the Uri of each pair is read here, to show display names.
     * The map is cleared whenever a fetch result arrives.
     */
    val selectedDocuments = mutableMapOf<String, MutableList<Pair<Boolean, Uri>>>()
    /**
     * Field key to validity. Only keys present in allFields are read, so entries left over from an
     * earlier form have no effect.
     */
    val validationMap = mutableMapOf<String, Boolean>()
    /**
     * Set only from constructor data or a successful fetch. Reading it before either happens
     * throws UninitializedPropertyAccessException.
     */
    lateinit var party: Party
    /**
     * Always set in init, to an empty list when no data is given.
     */
    lateinit var uploadedDocuments: List<UploadedDocumentField>
    var isCompany = false
    /**
     * Null whenever only the minimal form is shown. In that state validate always emits
     * CanNotSubmit.
     */
    var allFields: ArrayList<ApplicationField>? = null


    init {
        if (data != null) {
            // The data must be POAData or BuyerData; any other PartyData subtype makes this cast
            // throw.
            party = (data as? POAData)?.poa ?: (data as BuyerData).buyer
            uploadedDocuments = (data as? POAData)?.documents ?: (data as BuyerData).documents
            buyerUNEID = party.eid ?: ""
            // Always false for POA data, since only BuyerData carries the company flag.
            isCompany = (data as? BuyerData)?.buyer?.isCompany ?: false
            // The local value shadows the property. The flattened list follows the map's insertion
            // order: details fields first, then document fields.
            val allFields = generateAllFields(party, uploadedDocuments, isCompany)
            this.allFields =
                arrayListOf<ApplicationField>().apply { addAll(allFields.second.values.flatten()) }
            // Validation must be built from the same list that validate later checks, or fields
            // would be reported invalid for lack of an entry.
            initValidation(this.allFields!!)
            _groupsAndFields.value = allFields
        } else {
            // With no data, allFields stays null, so the form cannot be submitted until a fetch
            // succeeds.
            uploadedDocuments = listOf()
            isCompany = false
            _groupsAndFields.value = getFields(false)
        }
    }

    // Document sub-type that ties uploaded documents to the given party
    fun buyerSubType(party: Party): String = when (party) {
        is Buyer -> "BUYER_${party.id ?: -1L}"
        is Representative -> "REP_${party.userId}_$ownerId"
        else -> ""
    }

    // Newly uploaded documents take over the sub keys of earlier uploads with the same key
    fun mergeUploadedDocuments(
        newDocuments: List<UploadedDocumentField>,
        oldDocuments: List<UploadedDocumentField>
    ): List<UploadedDocumentField> {
        val newKeys = newDocuments.map { it.key }
        val remaining = oldDocuments.filter { !newKeys.contains(it.key) }
        // The new entries are changed in place. If two new entries share a key, only the first one
        // receives the old sub keys.
        oldDocuments.filter { newKeys.contains(it.key) }.forEach { old ->
            val target = newDocuments.first { it.key == old.key }
            target.subKey = target.subKey.toMutableList().apply { addAll(old.subKey) }
        }
        return remaining + newDocuments
    }

    /**
     * Each call builds a new LiveData, so every submit starts its own upload pass.
     */
    fun getUploadDocsRequests(): LiveData<Result<List<UploadDocumentRequest?>>> = UploadDocsLiveData(this)

    /**
     * Falls back to the minimal form for the current mode. allFields becomes null, so submitting
     * is blocked until a later fetch succeeds.
     */
    fun onFetchFailed(error: Result.Error) {
        // Files picked for the previous party are dropped, so they do not appear on the rebuilt
        // form.
        selectedDocuments.clear()
        allFields = null
        _groupsAndFields.value = getFields(isCompany)
        _state.value = AddBuyerViewState.FetchingFieldDataFailed(error)
    }

    /**
     * The fetched party replaces the current one. The form is rebuilt for the mode that is
     * currently selected, not for any mode taken from the fetched data.
     */
    fun onFetchSuccess(party: Party) {
        this.party = party
        // This must run before generateAllFields: with null uploaded documents, document values
        // come only from selectedDocuments, so every document field starts empty.
        selectedDocuments.clear()
        val allFields = generateAllFields(party, null, isCompany)
        this.allFields =
            arrayListOf<ApplicationField>().apply { addAll(allFields.second.values.flatten()) }
        initValidation(this.allFields!!)
        _groupsAndFields.value = allFields
        _state.value = AddBuyerViewState.FetchingFieldDataSuccess
    }

    /**
     * The map is not cleared. Entries for keys on the new form are overwritten, and "buyerType" is
     * always marked valid.
     */
    private fun initValidation(fields: ArrayList<ApplicationField>) {
        validationMap["buyerType"] = true
        fields.forEach {
            if (it.isMandatory) {
                // Only mandatory text, date and document fields get an entry. A mandatory field of
                // any other type has no entry and counts as invalid in validate until one is
                // written for its key.
                when (it) {
                    is EditTextField -> {
                        // A null value is invalid. Otherwise the same rule as isInputValid
                        // applies.
                        validationMap[it.key] = it.value?.let { it1 -> isInputValid(it, it1) } == true
                    }
                    is DateSelectionField -> {
                        validationMap[it.key] = it.selectedDate != null
                    }
                    is DocumentUploadField -> {
                        validationMap[it.key] = it.values.isNotEmpty()
                    }
                }
            }
        }
    }

    fun validate() {
        // If allFields is null, the comparison with true fails, so the result is CanNotSubmit.
        // Non-mandatory fields pass whatever their map entry is.
        if (allFields?.all { !it.isMandatory || validationMap[it.key] == true } == true) {
            _state.value = AddBuyerViewState.CanSubmit
        } else {
            _state.value = AddBuyerViewState.CanNotSubmit
        }
    }

    /**
     * Builds two groups, one for details and one for documents, and a map that uses the same group
     * keys. Pre-filled values come from the party, the given uploaded documents, or else
     * selectedDocuments.
     */
    fun generateAllFields(
        party: Party,
        uploadedDocuments: List<UploadedDocumentField>?,
        isCompany: Boolean
    ): Pair<List<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {

        // Passed to ifArabic when choosing the nationality text.
        val ar = resourcesLoader.isAr()

        // A fresh list is built on each call, so retitling the documents group below does not
        // change an earlier form.
        val groups: List<ApplicationFieldGroup> = if (isCompany) listOf(
            ApplicationFieldGroup("company_buyerDetails", resourcesLoader.getStringOrDefault(if(isMusataha) R.string.musataha_partner_details else R.string.ph_buyer_details, ""), null),
            ApplicationFieldGroup("company_buyerDocuments", resourcesLoader.getStringOrDefault(if(isMusataha) R.string.buyer_docs_musataha else R.string.buyer_documents, ""), null),
        ) else listOf(
            ApplicationFieldGroup(
                "person_buyerDetails", resourcesLoader.getStringOrDefault(
                    if (isPOA) R.string.minor_details else if (isMusataha) R.string.musataha_partner_details else R.string.ph_buyer_details, ""
                ), null),
            ApplicationFieldGroup(
                "person_buyerDocuments", resourcesLoader.getStringOrDefault(
                    if (isPOA) R.string.ph_poa_info else if (isMusataha) R.string.buyer_docs_musataha else R.string.buyer_documents, ""
                ), null)
        )


        val infoFields = mutableListOf<ApplicationField>()
        if (!isPOA) {
            infoFields.add(
                RadioGroupField(
                    "buyerType",
                    resourcesLoader.getStringOrDefault(if (isMusataha) R.string.musataha_partner_type else R.string.buyer_type, ""),
                    listOf(
                        Option("person", resourcesLoader.getStringOrDefault(R.string.individual, "")),
                        Option("company", resourcesLoader.getStringOrDefault(R.string.company, "")),
                    ),
                    "",
                    value = if (isCompany) "company" else "person")
            )
        }

        // The company form has licence, name, email and phone. The person form has ID, both names,
        // nationality, dates and contacts, plus extra fields for a Buyer.
        val personDetails = mutableListOf<ApplicationField>().apply {
            if (isCompany) {
                add(
                    FetchEditField(
                        "TRADE_LICENCE_NUMBER",
                        resourcesLoader.getStringOrDefault(R.string.ph_licence_number, ""),
                        resourcesLoader.getStringOrDefault(R.string.ph_licence_number_hint, ""),
                        "",
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "company_buyerDetails",
                        value = tradeLicenceNumber,
                        description = resourcesLoader.getStringOrDefault(R.string.licence_number, ""),
                        fetchText = resourcesLoader.getStringOrDefault(R.string.fetch_button, ""),
                    )
                )
                // Marked as an input error while the name is blank.
                add(
                    EditTextField(
                        key = "nameEn",
                        title = resourcesLoader.getStringOrDefault(R.string.company_name, ""),
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "company_buyerDetails",
                        isInputError = party.nameEn.isNullOrBlank(),
                        value = party.nameEn,
                    )
                )
                add(
                    EditTextField(
                        key = "email",
                        title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "person_buyerDetails",
                        value = party.email,
                    )
                )
                add(
                    EditTextField(
                        key = "phone",
                        title = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                        inputType = InputFieldInputType.NUMBER,
                        groupKey = "person_buyerDetails",
                        value = party.phoneNumber,
                    )
                )
            } else {
                add(
                    FetchEditField(
                        "un/eid",
                        resourcesLoader.getStringOrDefault(R.string.ph_buyer_unified_number, ""),
                        resourcesLoader.getStringOrDefault(R.string.ph_buyer_unified_number_hint, ""),
                        "",
                        inputType = InputFieldInputType.NUMBER,
                        groupKey = "person_buyerDetails",
                        value = buyerUNEID,
                        description = resourcesLoader.getStringOrDefault(R.string.unified_number, ""),
                        fetchText = resourcesLoader.getStringOrDefault(R.string.fetch_button, ""),
                    )
                )
                add(
                    EditTextField(
                        key = "nameEn",
                        title = resourcesLoader.getStringOrDefault(R.string.ph_name_EN, ""),
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "person_buyerDetails",
                        isInputError = party.nameEn.isNullOrBlank(),
                        value = party.nameEn,
                    )
                )
                add(
                    EditTextField(
                        key = "nameAr",
                        title = resourcesLoader.getStringOrDefault(R.string.ph_name_AR, ""),
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "person_buyerDetails",
                        isInputError = party.nameAr.isNullOrBlank(),
                        value = party.nameAr,
                    )
                )
                val nationality = party.nationalityAr.ifArabic(ar) then party.nationalityEn
                add(
                    EditTextField(
                        key = "nationality",
                        title = resourcesLoader.getStringOrDefault(R.string.ph_nationality, ""),
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "person_buyerDetails",
                        isInputError = nationality.isBlank(),
                        value = nationality,
                    )
                )
                // Date bounds use the moment the form is built: birth and issue dates cannot be
                // later than that, and expiry cannot be earlier.
                add(
                    DateSelectionField(
                        key = "dob",
                        title = resourcesLoader.getStringOrDefault(R.string.ph_dob, ""),
                        groupKey = "person_buyerDetails",
                        selectedDate = party.birthDate,
                        maxDate = Date()
                    )
                )
                add(
                    DateSelectionField(
                        key = "passportIssueDate",
                        title = resourcesLoader.getStringOrDefault(R.string.passport_issue_date, ""),
                        groupKey = "person_buyerDetails",
                        selectedDate = party.passportIssueDate,
                        maxDate = Date()
                    )
                )
                add(
                    DateSelectionField(
                        key = "passportExpiryDate",
                        title = resourcesLoader.getStringOrDefault(R.string.passport_expiration_date, ""),
                        groupKey = "person_buyerDetails",
                        selectedDate = party.passportExpiryDate,
                        minDate = Date()
                    )
                )
                add(
                    EditTextField(
                        key = "email",
                        title = resourcesLoader.getStringOrDefault(R.string.email, ""),
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "person_buyerDetails",
                        value = party.email,
                    )
                )
                add(
                    EditTextField(
                        key = "phone",
                        title = resourcesLoader.getStringOrDefault(R.string.mobile_number, ""),
                        inputType = InputFieldInputType.NUMBER,
                        groupKey = "person_buyerDetails",
                        value = party.phoneNumber,
                    )
                )
                // Only a Buyer gets the nationality-specific fields and the title field; a
                // Representative gets none of them.
                if (party is Buyer) {
                    when (party.nationalityType) {
                        // UAE nationals add a family book number and a residency emirate. GCC
                        // nationals add a national card number. Other nationality types add
                        // nothing here.
                        NationalityType.UAE -> {
                            add(
                                EditTextField(
                                    key = "familyNo",
                                    title = resourcesLoader.getStringOrDefault(R.string.ph_family_book_no, ""),
                                    inputType = InputFieldInputType.NUMBER,
                                    groupKey = "person_buyerDetails",
                                    isInputError = party.familyNumber.isNullOrBlank(),
                                    value = party.familyNumber,
                                )
                            )
                            add(
                                DropdownField(
                                    key = "emirate",
                                    title = resourcesLoader.getStringOrDefault(R.string.residency_emirate_Canada, ""),
                                    hint = resourcesLoader.getStringOrDefault(R.string.residency_emirate_Canada, ""),
                                    options = Emirate.values().filter { it != Emirate.UNKNOWN }
                                        .map {
                                            Option(
                                                it.key, resourcesLoader.getStringOrDefault(it.name, it.name)
                                            )
                                        },
                                    groupKey = "person_buyerDetails",
                                    value = party.emirate.key.ifBlank { null }
                                )
                            )
                        }
                        NationalityType.GCC -> {
                            add(
                                EditTextField(
                                    key = "gccNumber",
                                    title = resourcesLoader.getStringOrDefault(R.string.national_card_number, ""),
                                    inputType = InputFieldInputType.NUMBER,
                                    groupKey = "person_buyerDetails",
                                    isInputError = party.nonLocalNationalNumber.isNullOrBlank(),
                                    value = party.nonLocalNationalNumber,
                                )
                            )
                        }
                        else -> {}
                    }
                    add(
                        DropdownField(
                            key = "titleId",
                            title = resourcesLoader.getStringOrDefault(R.string.title, ""),
                            hint = resourcesLoader.getStringOrDefault(R.string.title, ""),
                            options = OwnerTitle.values().map {
                                Option(
                                    it.name, resourcesLoader.getStringOrDefault(it.name, it.name)
                                )
                            },
                            groupKey = "person_buyerDetails",
                            value = party.title?.name,
                        )
                    )
                }
            }
        }.toList()

        return groups to if (isCompany) {
            // A company needs only the trade licence document, limited to one file and flagged as
            // an input error from the start.
            val licenseDocumentField = DocumentUploadField(
                key = "LICENSE",
                title = resourcesLoader.getStringOrDefault(R.string.trade_license, ""),
                groupKey = "company_buyerDocuments",
                values = uploadedDocuments?.find { it.key == "LICENSE" }?.docNames
                    ?: getSelectedDocuments("LICENSE"),
                documentsCountLimit = 1,
                isInputError = true
            )
            LinkedHashMap<String, List<ApplicationField>>().apply {
                put("company_buyerDetails", personDetails)
                put("company_buyerDocuments", listOf(licenseDocumentField))
            }
        } else {
            val documentFields: MutableList<DocumentUploadField> = mutableListOf()
            val eidField = DocumentUploadField(
                "EID",
                resourcesLoader.getStringOrDefault(R.string.emirateId_hint, ""),
                groupKey = "person_buyerDocuments",
                values = uploadedDocuments?.find { it.key == "EID" }?.docNames
                    ?: getSelectedDocuments("EID")
            )
            val passportField = DocumentUploadField(
                "PASSPORT",
                resourcesLoader.getStringOrDefault(R.string.ph_passport_hint, ""),
                groupKey = "person_buyerDocuments",
                values = uploadedDocuments?.find { it.key == "PASSPORT" }?.docNames
                    ?: getSelectedDocuments("PASSPORT")
            )
            // The document set depends on nationality: UAE requires EID and family book. Others
            // with an EID require EID, passport and residency, and others without one require only
            // a passport.
            when (party.nationalityType) {
                NationalityType.UAE -> {
                    documentFields.add(eidField)
                    documentFields.add(
                        DocumentUploadField(
                            "FAMILY_NO",
                            resourcesLoader.getStringOrDefault(R.string.family_book, ""),
                            groupKey = "person_buyerDocuments",
                            values = uploadedDocuments?.find { it.key == "FAMILY_NO" }?.docNames
                                ?: getSelectedDocuments("FAMILY_NO")
                        )
                    )
                }
                else -> {
                    if (party.eid.isNullOrBlank()
                            .not()
                    ) {
                        documentFields.add(eidField)
                        documentFields.add(passportField)
                        documentFields.add(
                            DocumentUploadField(
                                "RESIDENCY",
                                resourcesLoader.getStringOrDefault(R.string.ph_residence_doc, ""),
                                groupKey = "person_buyerDocuments",
                                values = uploadedDocuments?.find { it.key == "RESIDENCY" }?.docNames
                                    ?: getSelectedDocuments("RESIDENCY")
                            )
                        )
                    } else {
                        documentFields.add(passportField)
                        // With a single passport document, the documents group takes the passport
                        // field's title.
                        groups.last().title = passportField.title
                    }
                }
            }

            // POA mode adds the POA document to whichever set was chosen above.
            if (isPOA)
                documentFields.add(
                    DocumentUploadField(
                        "POA_DOC",
                        resourcesLoader.getStringOrDefault(R.string.ph_POA_doc, ""),
                        groupKey = "person_buyerDocuments",
                        values = uploadedDocuments?.find { it.key == "POA_DOC" }?.docNames
                            ?: getSelectedDocuments("POA_DOC")
                    )
                )

            LinkedHashMap<String, List<ApplicationField>>().also {
                it.put("person_buyerDetails", personDetails)
                // The upcast lets the document list share the map type with the details list.
                it.put("person_buyerDocuments", documentFields as List<ApplicationField>)
            }
        }
    }

    /**
     * Builds the minimal form shown before any party is known: the buyer-type radio (except in POA
     * mode) and the lookup field for the current mode. Only the details group goes into the group
     * list. The radio is stored under an empty key that has no group of its own.
     */
    fun getFields(isCompany: Boolean): Pair<List<ApplicationFieldGroup>, LinkedHashMap<String, List<ApplicationField>>> {
        val infoFields: MutableList<ApplicationField> = mutableListOf()
        if (isPOA.not())
            infoFields.add(
                RadioGroupField(
                    "buyerType",
                    resourcesLoader.getStringOrDefault(if(isMusataha) R.string.musataha_partner_type else R.string.buyer_type, ""),
                    listOf(
                        Option(
                            "person",
                            resourcesLoader.getStringOrDefault(R.string.individual, "")
                        ),
                        Option(
                            "company",
                            resourcesLoader.getStringOrDefault(R.string.company, "")
                        ),
                    ),
                    "",
                    0,
                    value = if (isCompany) "company" else "person",
                )
            )
        val infoGroup = "" to infoFields

        val formFieldInit = mutableListOf<ApplicationField>().apply {
            if (isCompany) {
                add(
                    FetchEditField(
                        "TRADE_LICENCE_NUMBER",
                        resourcesLoader.getStringOrDefault(R.string.ph_licence_number, ""),
                        resourcesLoader.getStringOrDefault(R.string.ph_licence_number_hint, ""),
                        "",
                        inputType = InputFieldInputType.TEXT,
                        groupKey = "company_buyerDetails",
                        value = tradeLicenceNumber,
                        description = resourcesLoader.getStringOrDefault(R.string.licence_number, ""),
                        fetchText = resourcesLoader.getStringOrDefault(R.string.fetch_button, ""),
                    )
                )
            } else {
                add(
                    FetchEditField(
                        "un/eid",
                        resourcesLoader.getStringOrDefault(R.string.ph_buyer_unified_number, ""),
                        resourcesLoader.getStringOrDefault(R.string.ph_buyer_unified_number_hint, ""),
                        "",
                        inputType = InputFieldInputType.NUMBER,
                        groupKey = "person_buyerDetails",
                        value = buyerUNEID,
                        description = resourcesLoader.getStringOrDefault(R.string.unified_number, ""),
                        fetchText = resourcesLoader.getStringOrDefault(R.string.fetch_button, ""),
                    )
                )
            }
        }
        // The group key is built the same way as the map key below, so the lookup field lands in
        // the listed group.
        return listOf(
            ApplicationFieldGroup(
                "${if (isCompany) "company" else "person"}_buyerDetails",
                resourcesLoader.getStringOrDefault(
                    if (isCompany) {
                        if (isMusataha) R.string.musataha_partner_details else R.string.ph_buyer_details
                    } else if (isPOA) R.string.minor_details else if (isMusataha) R.string.musataha_partner_details else R.string.ph_buyer_details,
                    ""
                ),
                null,
            )
        ) to LinkedHashMap<String, List<ApplicationField>>().apply {
            if (isPOA.not()) put(infoGroup.first, infoGroup.second)
            put((if (isCompany) "company" else "person") + "_buyerDetails", formFieldInit.toList())
        }
    }

    /**
     * Turns picked files into display names resolved through the Application context. An unknown
     * key gives an empty list.
     */
    private fun getSelectedDocuments(key: String): List<String> {
        return selectedDocuments[key]?.map {
            it.second.getDisplayName(application)
        } ?: listOf()
    }

    companion object {
        /**
         * Example: with a mask "###-###" (7 characters), "123-456" is valid and "123456" is not. A
         * blank value is valid only for an optional field, and an optional field with text must
         * still match the mask length.
         */
        fun isInputValid(field: EditTextField, value: String): Boolean {
            if (!field.isMandatory && value.isBlank()) return true
            return value.isNotBlank() && (field.mask == null || value.length == field.mask!!.length)
        }
    }
}
