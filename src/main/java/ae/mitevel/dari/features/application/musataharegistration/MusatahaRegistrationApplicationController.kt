/*
 * Runs a step-by-step form for registering a musataha contract on a property. It loads an existing
 * application, or first creates one, then builds the field groups and fields for each step from
 * state held in mutable properties: musatahaApplicationDetails, permissions, musateh, contract,
 * registrationFeesResponse and selectedPermissions. loadInitData leads to fetchApplicationDetails,
 * which combines the application details and the permission terms into one result before handing
 * them on. filterAndFillFields rebuilds one step's panels from whatever those properties hold at
 * call time. onFieldValueChanged, onButtonClick, onAddToInputField and onRemoveFromInputFieldById
 * update the same properties or start work in viewModelScope, and pass the results to helper
 * callables. Interface delegation gives every member this class does not override to
 * DefaultApplicationController.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.commons.ui.extensions.LineDividerField
import ae.mitevel.dari.commons.ui.extensions.SpaceDividerField
import ae.mitevel.dari.commons.ui.extensions.convertToWords
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getStringRes
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.liveData
import ae.mitevel.dari.commons.ui.extensions.replaceEngMonthWithAr
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.getStyledTextsFrom
import ae.mitevel.dari.commons.views.utils.toPartyField
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ButtonField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DividerField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.EmptyViewField
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.local.entity.application.HintStyle
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewOrientation
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.mappers.toApplicationFields
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.response.ProjectDetails
import ae.mitevel.dari.core.remote.response.mortgage.CurrentPropertyNHLMortgage
import ae.mitevel.dari.core.remote.response.musataharegistration.CalculateFeesResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.ContractDetail
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahContractDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaFeePaidBy
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.utils.DetachableObserver
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.plusYears
import ae.mitevel.dari.core.utils.randomNumber
import ae.mitevel.dari.core.utils.setMidnight
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Documents
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Field
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Panel
import ae.mitevel.dari.features.application.musataharegistration.MusatahaContractConst.Step

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * propertyId is only read when a new application has to be created. A null handle means no party
 * observer is registered, so parties returned from the add-party screen are not picked up.
 */
class MusatahaRegistrationApplicationController(
    val musatahaRepo: MusatahaRegistrationRepo,
    val resourcesLoader: ResourcesLoader,
    private val propertyId: Long?,
    handle: SavedStateHandle?,
) : ApplicationController by DefaultApplicationController {

    /**
     * A getter, so every read returns the MusatahaRegistration application type. The same value is
     * passed to createApplication and dotNetCheckoutApplication below.
     */
    override val applicationType get() = MusatahaRegistration

    /**
     * Most field builders below read this object. While it is null, they fall back to empty lists,
     * null values or "-" placeholders instead of failing.
     */
    var musatahaApplicationDetails: MusatahaApplicationDetails? = null
    /**
     * Holds the permission terms. The MUSATEH_DETAILS step builds one radio group per parent term
     * from this list, and getMusatahaContractDetailsField uses it to turn a contract's permission
     * indexes back into readable term names.
     */
    var permissions: List<MusatahaPermissionResponse> = emptyList()

    /**
     * Used for every date shown to the user. Locale.US keeps Latin digits in the output whatever
     * the device locale is.
     */
    private val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
    /**
     * A dash-separated pattern, kept separate from the slash-separated display format above.
     */
    val requestSdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    /**
     * Set only by submitApplicationStepForm, for steps other than MUSATEH_DETAILS. Until that has
     * happened, the put in filterAndFillFields that records whether a musateh was added does
     * nothing.
     */
    var validationMap: MutableMap<String, Boolean>? = null

    /**
     * Decides whether the add-musateh control opens an add screen or an edit screen. It also
     * supplies the single party shown in that field and the party passed to the delete call.
     */
    var musateh: Party? = null
    /**
     * Keeps a reference to the AddPartyField instance built most recently for the MUSATEH_DETAILS
     * step. It is replaced each time that step is rebuilt.
     */
    var addMusatehField: AddPartyField? = null
    /**
     * Only onFieldValueChanged writes these two dates, not the loaded contract. The period text is
     * therefore produced only after the user has changed both dates in the current session.
     */
    private var contractStartDate: Date? = null
    private var contractEndDate: Date? = null
    /**
     * Prefills the start date, end date and amount on the MUSATEH_DETAILS step. When it is null,
     * those fields start empty.
     */
    var contract: MusatahContractDetails? = null
    /**
     * Null until fees are calculated. While it is null, the fee rows on the MUSATEH_DETAILS step
     * are hidden and the REVIEW step gets no fee panel at all.
     */
    var registrationFeesResponse: CalculateFeesResponse? = null
    /**
     * Holds the contractTermIndex values the user has chosen, across all permission radio groups.
     * A LinkedHashSet keeps them unique and in the order they were chosen. Only the reset button
     * empties it.
     */
    val selectedPermissions: MutableSet<Int> = LinkedHashSet()

    /**
     * Watches saved-state entry PARTY_DETAILS. Each Party that arrives is given to MusatehSaver,
     * and that result goes with the same party to MusatehResultHandler, inside viewModelScope.
     * onCleared detaches the observer.
     */
    private val addPartyObserver: DetachableObserver<Party>? = handle?.liveData("PARTY_DETAILS") { party: Party ->
        flowOF { MusatehSaver(this, party)() }
            .onEach { MusatehResultHandler(this, party)(it) }
            .launchIn(viewModelScope)
    }

    /**
     * Ranks the document keys: NOC comes first with 0, other documents next with 1. Keys that are
     * not in the map sort after both, because callers fall back to Int.MAX_VALUE. The review step
     * keeps only documents whose key is in this map.
     */
    val appDocsSortMap = mapOf(
        Documents.DOC_NOC.key to 0,
        Documents.DOC_OTHERS.key to 1
    )

    /**
     * Starts the details fetch and the permissions fetch as two flows. combine emits only after
     * both have produced a value, and again whenever either one emits. ResultPairCombiner merges
     * the two results. After a success, switchMapOnSuccess forwards the merged value to
     * ApplicationDetailsHandler.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchApplicationDetails(applicationId: Long): LiveData<Result<Any>> =
        flowOF { ApplicationDetailsFetch(this, applicationId)() }
            .combine(flowOF { MusatahaPermissionsFetch(this)() }) { details, permissions ->
                ResultPairCombiner()(details, permissions)
            }
            .asLiveData()
            .switchMapOnSuccess {
                // The casts assume the combiner's success value is a Pair of the details and the
                // raw permissions response. If the combiner returns any other shape, a
                // ClassCastException is thrown here at runtime.
                @Suppress("UNCHECKED_CAST")
                ApplicationDetailsHandler(this, applicationId)(
                    it as Pair<MusatahaApplicationDetails?, RemoteResponse<List<MusatahaPermissionResponse>>>
                ) as LiveData<Result<Any>>
            }

    /**
     * Ignores the fields argument. Every text comes from string resources with an empty default.
     * The only summary line is the application number, and it uses an empty string while the repo
     * has no number.
     */
    override fun getSuccessStepData(
        fields: List<ApplicationField>,
    ): ApplicationSuccessData =
        ApplicationSuccessData(
            title = resourcesLoader.getStringOrDefault(R.string.success_title, ""),
            description = resourcesLoader.getStringOrDefault(R.string.application_number_message, ""),
            cta = resourcesLoader.getStringOrDefault(R.string.view_application_details, ""),
            summeryFields = listOf(
                SuccessMultipleStyledTextField(
                    texts = resourcesLoader.getStringOrDefault(R.string.application_number, "")
                        .getStyledTextsFrom(musatahaRepo.applicationNumber.orEmpty()),
                    key = ""
                )
            )
        )

    /**
     * An applicationId of null or the -1 sentinel means there is nothing to resume. A new
     * application is created first, and its returned applicationId is then used for the fetch. Any
     * other id is fetched directly.
     */
    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        query: String?,
    ): LiveData<Result<Any>> = if (applicationId == null || applicationId == -1L) {
        // propertyId!! throws NullPointerException when the controller was built without a
        // property id and no application id was given.
        musatahaRepo.createApplication(
            MusatahaRegistration,
            MusatahaRegistrationRepo.CreateApplicationParams(propertyId!!),
            musatahaRepo
        ).switchMapOnSuccess { fetchApplicationDetails(it.applicationId) }
    } else
        fetchApplicationDetails(applicationId)

    /**
     * Returns two values for one step key. The first is the ordered list of panel groups. The
     * second is a map from panel key to that panel's fields, built from the controller state. An
     * unknown step key gives an empty group list and an empty map. usersInput is not read here.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Collects fields loaded from the server that are not built by hand. Only the DOCUMENTS
        // branch fills it, and it is merged into that step's document panel further down.
        val stepFields = listOf<ApplicationField>().toMutableList()
        // This first when only chooses the panel headers for the step. The second when below fills
        // the panels. A group listed here can end up with no entry in fieldsByPanel, for example
        // the primary musateh panels when no primary musateh exists.
        val stepGroups = when (stepKey) {
            // Lists six panels. The two primary musateh groups are always listed, even though
            // their fields are only added when isPrimaryMusatehExist is true.
            Step.PROPERTY_DETAILS.key -> {
                mutableListOf(
                    ApplicationFieldGroup(
                        key = Panel.PROPERTY_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.property_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.DEVELOPER_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.developer_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.MORTGAGE_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.PRIMARY_MUSATEH_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.primary_musateh_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.OWNER_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.owner_details, "")
                    ),
                )
            }

            // The fields this step builds also include a PERMISSIONS section, but no PERMISSIONS
            // group is listed here.
            Step.MUSATEH_DETAILS.key -> {
                mutableListOf(
                    ApplicationFieldGroup(
                        key = Panel.MUSATEH_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.musateh_details, "")),
                    ApplicationFieldGroup(
                        key = Panel.CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.REGISTRATION_FEES.key,
                        title = resourcesLoader.getStringOrDefault(
                            R.string.registration_fees,
                            ""
                        )
                    )
                )
            }

            // This branch has a side effect besides choosing the group: it maps the uploaded
            // documents to local entities and then to application fields, so they can be merged
            // with the upload slots later.
            Step.DOCUMENTS.key -> {
                val docs = musatahaApplicationDetails?.applicationDetails?.uploadedDocuments?.map {
                    it.toLocal()
                }
                // When the details or their document list are null, nothing is added, and the
                // panel shows only the upload slots built below.
                if (docs != null)
                    stepFields.addAll(
                        docs.toApplicationFields(
                            title = Step.DOCUMENTS.key,
                            groupKey = Panel.APPLICATION_DOCUMENTS.key
                        )
                    )

                mutableListOf(
                    ApplicationFieldGroup(
                        key = Panel.APPLICATION_DOCUMENTS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.documents, ""))
                )
            }

            // Shows the full picture, including the secondary musateh, which only this step
            // displays. The panels are filled from the loaded details in the second when.
            Step.REVIEW.key -> {
                mutableListOf(
                    ApplicationFieldGroup(
                        key = Panel.PROPERTY_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.property_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.DEVELOPER_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.developer_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.MORTGAGE_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.PRIMARY_MUSATEH_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.primary_musateh_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.SECONDARY_MUSATEH_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.secondary_musateh_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.SECONDARY_MUSATAHA_CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.contract_details, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.REGISTRATION_FEES.key,
                        title = resourcesLoader.getStringOrDefault(R.string.registration_fees, "")
                    ),
                    ApplicationFieldGroup(
                        key = Panel.DOCUMENTS_REVIEW.key,
                        title = resourcesLoader.getStringOrDefault(R.string.documents_review, "")
                    )
                )
            }

            else -> listOf()
        }
        // A LinkedHashMap keeps panels in the order they are put in, so a caller that iterates the
        // map sees them in insertion order.
        val fieldsByPanel = linkedMapOf<String, List<ApplicationField>>()
        // Each branch writes the fields for the panels its step shows. Steps with no matching
        // branch return an empty map.
        when (stepKey) {
            Step.PROPERTY_DETAILS.key -> {
                //PROPERTY_DETAILS
                fieldsByPanel[Panel.PROPERTY_DETAILS.key] = getSelectedLandFields()
                //DEVELOPER_DETAILS
                fieldsByPanel[Panel.DEVELOPER_DETAILS.key] =
                    musatahaApplicationDetails?.propertyDetails?.projectDetails?.let {
                        getDeveloperDetailsField(
                            it
                        )
                    } ?: emptyList()
                //MORTGAGE_DETAILS
                fieldsByPanel[Panel.MORTGAGE_CONTRACT_DETAILS.key] =
                    musatahaApplicationDetails?.propertyDetails?.currentPropertyMortgages?.let {
                        getMortgageContractDetailsField(
                            it
                        )
                    } ?: emptyList()

                //PRIMARY_MUSATEH_DETAILS
                if (musatahaApplicationDetails?.isPrimaryMusatehExist == true) {
                    fieldsByPanel[Panel.PRIMARY_MUSATEH_DETAILS.key] =
                        musatahaApplicationDetails?.primaryMusataha?.let {
                            getMusatehDetailsField(it, Panel.PRIMARY_MUSATEH_DETAILS.key)
                        } ?: emptyList()

                    //PRIMARY_MUSATEH_CONTRACT_DETAILS
                    fieldsByPanel[Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key] =
                        musatahaApplicationDetails?.primaryMusataha?.contractDetails?.let {
                            getMusatahaContractDetailsField(
                                it, Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key
                            )
                        } ?: emptyList()
                }

                //OWNER_DETAILS
                fieldsByPanel[Panel.OWNER_DETAILS.key] =
                    musatahaApplicationDetails?.propertyDetails?.ownerships?.let {
                        // isAr is read once per build. Every ifArabic(...).then(...) pair below
                        // picks the Arabic or the English value from it.
                        val isAr = resourcesLoader.isAr()
                        val ownerFields = arrayListOf<ApplicationField>()
                        // Each owner gets a bold numbered heading and an OwnerShipField. index + 1
                        // makes the numbering start at 1. The share value always has " %"
                        // appended.
                        it.forEachIndexed { index, ownerships ->
                            ownerFields.addAll(
                                listOf(
                                    MultipleStyledTextField(
                                        texts = listOf(
                                            StyledTextField(
                                                text = resourcesLoader.getString(
                                                    R.string.owner_number,
                                                    (index + 1).toString()
                                                ) ?: "",
                                                textStyle = TextStyle.BOLD,
                                                textSize = R.dimen.text_size_16,
                                                color = R.color.textColorSecondary
                                            )
                                        ),
                                        key = "",
                                        groupKey = Panel.OWNER_DETAILS.key
                                    ),
                                    OwnerShipField(
                                        ownerName = (ownerships.ownerNameAr).ifArabic(isAr).then(ownerships.ownerNameEn),
                                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.owner_info, ""),
                                        ownerDetails = listOf(
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.dashboard_my_eid_title,
                                                    ""
                                                ), value = ownerships.eid,
                                                groupKey = Panel.OWNER_DETAILS.key
                                            ),
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.phone_number, ""
                                                ), value = ownerships.phone,
                                                groupKey = Panel.OWNER_DETAILS.key
                                            ),
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.e_mail, ""
                                                ), value = ownerships.email,
                                                groupKey = Panel.OWNER_DETAILS.key
                                            ),
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.right_hold_type, ""
                                                ), value = (ownerships.rightHoldTypeAr).ifArabic(isAr).then(ownerships.rightHoldTypeEn),
                                                groupKey = Panel.OWNER_DETAILS.key
                                            ),
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.share_percentage, ""
                                                ), value = "${ownerships.ownerShare} %",
                                                groupKey = Panel.OWNER_DETAILS.key
                                            ),
                                            TextField(
                                                key = "",
                                                title = resourcesLoader.getStringOrDefault(
                                                    R.string.ownership_method, ""
                                                ), value = (ownerships.ownershipMethodAr).ifArabic(isAr).then(ownerships.ownershipMethodEn),
                                                groupKey = Panel.OWNER_DETAILS.key
                                            )
                                        ),
                                        groupKey = Panel.OWNER_DETAILS.key
                                    )
                                )
                            )
                            // Adds a divider between owners, not after the last one. For three
                            // owners, dividers with order 0 and 1 follow the first and second
                            // owners.
                            if (index != it.size - 1)
                                ownerFields.add(
                                    DividerField(
                                        dividerHeight = R.dimen.divider_height,
                                        backgroundColor = R.color.dividerColor,
                                        groupKey = Panel.OWNER_DETAILS.key,
                                        order = index
                                    )
                                )
                        }
                        ownerFields
                    } ?: emptyList()
            }

            // Builds the musateh party picker, the contract inputs, the fee rows and the
            // permission radio groups. All of them take their initial values from the current
            // controller state.
            Step.MUSATEH_DETAILS.key -> {
                val isAr = resourcesLoader.isAr()
                fieldsByPanel[Panel.MUSATEH_DETAILS.key] = listOf(
                    AddPartyField(
                        key = Field.ADD_MUSATEH.key,
                        groupKey = Panel.MUSATEH_DETAILS.key,
                        isMandatory = true,
                        values = this.musateh?.let {
                            // The AddPartyField shows at most the single stored musateh.
                            // allowAddMultipleParties = false keeps it limited to one.
                            listOf(it.toPartyField(resourcesLoader, "", "", true))
                        } ?: emptyList(),
                        addBtnTitle = resourcesLoader.getStringOrDefault(R.string.add_musateh, ""),
                        allowAddMultipleParties = false
                    ).also { addMusatehField = it })
                // Marks the mandatory musateh field as valid only while a party is stored. This
                // only takes effect after submitApplicationStepForm has set validationMap.
                validationMap?.put(Field.ADD_MUSATEH.key, musateh != null)
                // If a primary contract exists, the new start date cannot be earlier than the
                // primary contract's start. Otherwise the start date cannot be later than today's
                // Calendar after setMidnight. The end date starts disabled until
                // onFieldValueChanged enables it.
                val isPrimaryMusatehExist = musatahaApplicationDetails?.isPrimaryMusatehExist == true
                //CONTRACT_DETAILS
                fieldsByPanel[Panel.CONTRACT_DETAILS.key] = listOf(
                    DateSelectionField(
                        key = Field.CONTRACT_START_DATE.key,
                        title = resourcesLoader.getStringOrDefault(R.string.start_date, ""),
                        isMandatory = true,
                        groupKey = Panel.CONTRACT_DETAILS.key,
                        selectedDate = contract?.contractDetails?.contractStartDate,
                        minDate = if (isPrimaryMusatehExist) musatahaApplicationDetails?.primaryMusataha?.contractDetails?.contractStartDate else null,
                        maxDate = if (isPrimaryMusatehExist) null else Calendar.getInstance().apply { setMidnight() }.time
                    ),
                    DateSelectionField(
                        key = Field.CONTRACT_END_DATE.key,
                        title = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                        isMandatory = true,
                        groupKey = Panel.CONTRACT_DETAILS.key,
                        selectedDate = contract?.contractDetails?.contractEndDate,
                        isEnabled = false
                    ),
                    EditTextField(
                        key = Field.CONTRACT_PERIOD.key,
                        title = resourcesLoader.getStringOrDefault(R.string.period, ""),
                        isEnabled = false,
                        groupKey = Panel.CONTRACT_DETAILS.key,
                        inputType = InputFieldInputType.TEXT
                    ),
                    CurrencyEditField(
                        key = Field.CONTRACT_AMOUNT.key,
                        title = resourcesLoader.getStringOrDefault(R.string.contract_amount, ""),
                        groupKey = Panel.CONTRACT_DETAILS.key,
                        isMandatory = true,
                        value = contract?.contractDetails?.contractAmount?.toString() ?: "",
                        hint = resourcesLoader.getStringOrDefault(R.string.enter_amount, ""),
                        currency = resourcesLoader.getStringOrDefault(R.string.aed, ""),
                        inputType = InputFieldInputType.NUMBER
                    ),
                    DropdownField(
                        key = Field.REGISTRATION_FEES_PAID_BY.key,
                        title = resourcesLoader.getStringOrDefault(
                            R.string.registration_fees_paid_by,
                            ""
                        ),
                        options = MusatahaFeePaidBy.values().map {
                            // Offers every MusatahaFeePaidBy value, with its key as the stored
                            // option key and its string resource as the label. The preselected
                            // value is the paidBy saved in the application details.
                            Option(
                                key = it.key,
                                value = resourcesLoader.getStringOrDefault(
                                    it.getStringRes(),
                                    ""
                                )
                            )
                        },
                        hint = resourcesLoader.getStringOrDefault(R.string.select_option, ""),
                        isMandatory = true,
                        groupKey = Panel.CONTRACT_DETAILS.key,
                        value = musatahaApplicationDetails?.applicationDetails?.paidBy
                    ),
                    ButtonField(
                        key = Field.CALCULATE_FEES_BUTTON.key,
                        groupKey = Panel.CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.calculate_fees, ""),
                        icon = R.drawable.ic_analysis,
                        backgroundRes = R.drawable.bg_button_icon,
                        textColor = R.color.textColorSecondary
                    )
                )

                //REGISTRATION_FEES
                fieldsByPanel[Panel.REGISTRATION_FEES.key] = getRegistrationFeesFields()
                //PERMISSIONS
                val excludedTermIds = if (musatahaApplicationDetails?.isPrimaryMusatehExist == true) listOf(1000) else emptyList()
                // Starts with the PERMISSIONS header, whose button text is the reset label, and a
                // bold description. The radio groups are appended after them.
                val fields = arrayListOf<ApplicationField>()
                fields.addAll(listOf(
                    HeaderWithButtonField(
                        key = Field.PERMISSIONS_HEADER.key,
                        title = resourcesLoader.getStringOrDefault(
                            R.string.permissions,
                            ""
                        ),
                        buttonText = resourcesLoader.getStringOrDefault(R.string.reset, ""),
                        groupKey = Panel.PERMISSIONS.key
                    ),
                    MultipleStyledTextField(
                        texts = listOf(
                            StyledTextField(
                                text = resourcesLoader.getStringOrDefault(
                                    R.string.permissions_description,
                                    ""
                                ),
                                textSize = R.dimen.text_size_16,
                                color = R.color.textColorSecondary,
                                textStyle = TextStyle.BOLD
                            )
                        ),
                        key = "",
                        groupKey = Panel.PERMISSIONS.key
                    ),
                ))

                // When a primary musateh exists, the parent term with id 1000 is left out. Every
                // other parent term becomes a mandatory radio group.
                val radioFields = permissions
                    .filter { it.parentContractTerm.id !in excludedTermIds }
                    .map {
                        // The group key is the parent term id, and each option key is the term's
                        // contractTermIndex as text. onFieldValueChanged parses the chosen key
                        // back with toInt. The preselected value is the first model, in list
                        // order, whose index is in selectedPermissions.
                        RadioGroupField(
                            key = it.parentContractTerm.id.toString(),
                            title = (it.parentContractTerm.contractTermA).ifArabic(isAr).then(it.parentContractTerm.contractTermE),
                            options = it.contractTermModels.map { model ->
                                Option(
                                    key = model.contractTermIndex.toString(),
                                    value = (model.contractTermA).ifArabic(isAr).then(model.contractTermE),
                                    isSelected = selectedPermissions.contains(model.contractTermIndex),
                                    isEnabled = true
                                )
                            },
                            groupKey = Panel.PERMISSIONS.key,
                            isMandatory = true,
                            value = it.contractTermModels
                                .firstOrNull { model -> selectedPermissions.contains(model.contractTermIndex) }
                                ?.contractTermIndex
                                ?.toString()
                        )
                    }
                fields.addAll(radioFields)
                // All permission fields are stored together under an empty panel key, separate
                // from the MUSATEH_DETAILS, CONTRACT_DETAILS and REGISTRATION_FEES entries.
                fieldsByPanel[""] = fields
            }

            // An optional "other documents" upload slot is always added. A mandatory NOC slot is
            // added only under the condition below.
            Step.DOCUMENTS.key -> {
                val docFields = mutableListOf<ApplicationField>(
                    DocumentUploadField(
                        key = Documents.DOC_OTHERS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.other_documents, ""),
                        groupKey = Panel.APPLICATION_DOCUMENTS.key,
                        isMandatory = false
                    )
                )
                // The NOC slot needs two things: a primary musateh must exist, and the primary
                // contract's permissions list must contain the value 16. A null permissions list
                // counts as not containing it.
                if (musatahaApplicationDetails?.isPrimaryMusatehExist == true && musatahaApplicationDetails?.primaryMusataha?.contractDetails?.permissions?.contains(
                        16
                    ) == true
                )
                    // Adds the mandatory NOC upload slot after the optional slot. The sort further
                    // down moves it to the front anyway.
                    docFields.add(
                        DocumentUploadField(
                            key = Documents.DOC_NOC.key,
                            title = resourcesLoader.getStringOrDefault(R.string.noc, ""),
                            groupKey = Panel.APPLICATION_DOCUMENTS.key,
                            isMandatory = true
                        )
                    )

                // Documents are grouped by type and ordered by appDocsSortMap
                fieldsByPanel[Panel.APPLICATION_DOCUMENTS.key] = (docFields + stepFields)
                    .groupBy { it.key }
                    .toSortedMap { first, second ->
                        compareValuesBy(first, second, { appDocsSortMap[it] ?: Int.MAX_VALUE }, { it })
                    }
                    .values
                    .flatten()
            }

            // The review step rebuilds the detail panels the same way the first step does. The
            // primary and secondary panels depend only on their data being non-null, not on
            // isPrimaryMusatehExist.
            Step.REVIEW.key -> {
                //PROPERTY_DETAILS
                fieldsByPanel[Panel.PROPERTY_DETAILS.key] = getSelectedLandFields()
                //DEVELOPER_DETAILS
                fieldsByPanel[Panel.DEVELOPER_DETAILS.key] =
                    musatahaApplicationDetails?.propertyDetails?.projectDetails?.let {
                        getDeveloperDetailsField(
                            it
                        )
                    } ?: emptyList()
                //MORTGAGE_DETAILS
                fieldsByPanel[Panel.MORTGAGE_CONTRACT_DETAILS.key] =
                    musatahaApplicationDetails?.propertyDetails?.currentPropertyMortgages?.let {
                        getMortgageContractDetailsField(
                            it
                        )
                    } ?: emptyList()

                //PRIMARY_MUSATEH_DETAILS
                fieldsByPanel[Panel.PRIMARY_MUSATEH_DETAILS.key] =
                    musatahaApplicationDetails?.primaryMusataha?.let {
                        getMusatehDetailsField(it, Panel.PRIMARY_MUSATEH_DETAILS.key)
                    } ?: emptyList()

                //PRIMARY_MUSATEH_CONTRACT_DETAILS
                fieldsByPanel[Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key] =
                    musatahaApplicationDetails?.primaryMusataha?.contractDetails?.let {
                        getMusatahaContractDetailsField(
                            it, Panel.PRIMARY_MUSATAHA_CONTRACT_DETAILS.key
                        )
                    } ?: emptyList()

                //SECONDARY_MUSATEH_DETAILS
                fieldsByPanel[Panel.SECONDARY_MUSATEH_DETAILS.key] =
                    musatahaApplicationDetails?.secondaryMusataha?.let {
                        getMusatehDetailsField(it, Panel.SECONDARY_MUSATEH_DETAILS.key)
                    } ?: emptyList()

                //SECONDARY_MUSATEH_CONTRACT_DETAILS
                fieldsByPanel[Panel.SECONDARY_MUSATAHA_CONTRACT_DETAILS.key] =
                    musatahaApplicationDetails?.secondaryMusataha?.contractDetails?.let {
                        getMusatahaContractDetailsField(
                            it, Panel.SECONDARY_MUSATAHA_CONTRACT_DETAILS.key
                        )
                    } ?: emptyList()

                //REGISTRATION_FEES
                if (registrationFeesResponse != null) {
                    // Fees appear in review only after a calculation has stored a response.
                    // Otherwise the REGISTRATION_FEES group has no map entry.
                    fieldsByPanel[Panel.REGISTRATION_FEES.key] = getRegistrationFeesFields()
                }
                // Takes the uploaded-document fields from the fields the caller already grouped.
                // It keeps only NOC and other-document keys, orders NOC first, then moves each
                // field into the review panel by changing its groupKey in place.
                fieldsByPanel[Panel.DOCUMENTS_REVIEW.key] = fieldsGrouped
                    .values.flatten()
                    .filterIsInstance<UploadedDocumentField>()
                    .filter { it.key in appDocsSortMap.keys }
                    .sortedBy { appDocsSortMap[it.key] }
                    .onEach {
                        // This changes the same field objects that the caller's fieldsGrouped
                        // holds, so their groupKey also changes there.
                        it.groupKey = Panel.DOCUMENTS_REVIEW.key
                    }
            }

            else -> {
                //NOTHING
            }
        }
        // Pairs the step's groups with the map filled above.
        return Pair(stepGroups, fieldsByPanel)
    }

    /**
     * Creates one numbered block per project: a bold heading and an OwnerShipField with license,
     * mobile and email. The commercial registration row always shows an empty value.
     */
    private fun getDeveloperDetailsField(projects: List<ProjectDetails>): ArrayList<ApplicationField> {
        val isAr = resourcesLoader.isAr()
        val fields = arrayListOf<ApplicationField>()
        projects.forEachIndexed { index, project ->
            fields.addAll(
                listOf(
                    MultipleStyledTextField(
                        texts = listOf(
                            StyledTextField(
                                text = resourcesLoader.getString(
                                    R.string.developer_number,
                                    (index + 1).toString()
                                ) ?: "",
                                textStyle = TextStyle.BOLD,
                                textSize = R.dimen.text_size_16,
                                color = R.color.textColorSecondary
                            )
                        ),
                        key = "",
                        groupKey = Panel.DEVELOPER_DETAILS.key
                    ),
                    OwnerShipField(
                        ownerName = (project.developerNameAr).ifArabic(isAr).then(project.developerNameEn),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.developer, ""),
                        ownerDetails = listOf(
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.trade_license_number,
                                    ""
                                ), value = project.licenseNumber,
                                groupKey = Panel.DEVELOPER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.commercial_reg_number,
                                    ""
                                ), value = "",
                                groupKey = Panel.DEVELOPER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.mobile_no, ""
                                ), value = project.mobileNo,
                                groupKey = Panel.DEVELOPER_DETAILS.key
                            ),
                            TextField(
                                key = "",
                                title = resourcesLoader.getStringOrDefault(
                                    R.string.e_mail, ""
                                ), value = project.email,
                                groupKey = Panel.DEVELOPER_DETAILS.key
                            )
                        ),
                        groupKey = Panel.DEVELOPER_DETAILS.key
                    )
                )
            )
            // Adds a divider between developers only. Two projects produce one divider, with order
            // 0.
            if (index != projects.size - 1)
                fields.add(
                    DividerField(
                        dividerHeight = R.dimen.divider_height,
                        backgroundColor = R.color.dividerColor,
                        groupKey = Panel.DEVELOPER_DETAILS.key,
                        order = index
                    )
                )
        }
        return fields
    }

    /**
     * Creates one numbered block per mortgage. The amount is shown twice: as a formatted number,
     * and as words with the currency added. The contract date row is always empty.
     */
    private fun getMortgageContractDetailsField(mortgages: List<CurrentPropertyNHLMortgage>): ArrayList<ApplicationField> {
        val isAr = resourcesLoader.isAr()
        val fields = arrayListOf<ApplicationField>()
        mortgages.forEachIndexed { index, mortgage ->
            val amountInWords = resourcesLoader.appendCurrency(mortgage.amount?.convertToWords(isAr) ?: "")
            fields.addAll(
                listOf(
                    MultipleStyledTextField(
                        texts = listOf(
                            StyledTextField(
                                text = resourcesLoader.getString(
                                    R.string.mortgage_details_number,
                                    (index + 1).toString()
                                ) ?: "",
                                textStyle = TextStyle.BOLD,
                                textSize = R.dimen.text_size_16,
                                color = R.color.textColorSecondary
                            )
                        ),
                        key = "",
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.bank, ""),
                        value = (mortgage.bankAr).ifArabic(isAr).then(mortgage.bankEn),
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.outstanding_loan, ""),
                        value = mortgage.amount?.formatCurrency(),
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.amount, ""),
                        value = amountInWords,
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.start_date, ""),
                        value = mortgage.startDate?.let { sdf.format(it) } ?: "-",
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                        value = mortgage.endDate?.let { sdf.format(it) } ?: "-",
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.mortgage_type, ""),
                        value = (mortgage.typeAr).ifArabic(isAr).then(mortgage.typeEn),
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_no, ""),
                        value = mortgage.contractNumber,
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(R.string.contract_date, ""),
                        value = "",
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key
                    )
                )
            )
            // Adds a divider between mortgages only, not after the last one.
            if (index != mortgages.size - 1)
                fields.add(
                    DividerField(
                        dividerHeight = R.dimen.divider_height,
                        backgroundColor = R.color.dividerColor,
                        groupKey = Panel.MORTGAGE_CONTRACT_DETAILS.key,
                        order = index
                    )
                )
        }
        return fields
    }

    /**
     * Produces a fixed list of nine text rows for one contract, under the given group key, so the
     * same code serves both the primary and the secondary contract.
     */
    private fun getMusatahaContractDetailsField(
        contractDetails: ContractDetail,
        groupKey: String,
    ): List<TextField> {
        val isAr = resourcesLoader.isAr()
        // Combines the term models of every parent permission into one list, so any
        // contractTermIndex can be looked up no matter which parent term it belongs to.
        val permissionTerms = permissions.flatMap { it.contractTermModels }
        // Shadows the class-level selectedPermissions. It holds the terms whose index appears in
        // this contract's permissions, and stays null when the contract has no permissions list.
        val selectedPermissions =
            contractDetails.permissions?.let { contractPermissions ->
                permissionTerms.filter { contractPermissions.contains(it.contractTermIndex) }
            }

        // Absent values show differently by row. Dates and the contract amount show "-". A missing
        // annual rent or registration date leaves the value null. Missing permissions give an
        // empty string.
        return listOf(
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.contract_type, ""),
                value = (contractDetails.contractTypAr).ifArabic(isAr).then(contractDetails.contractTypEn),
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.submission_date, ""),
                value = contractDetails.registrationDate?.let { sdf.format(it) },
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.contract_no, ""),
                value = contractDetails.contractNumber,
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.start_date, ""),
                value = contractDetails.contractStartDate?.let { sdf.format(it) } ?: "-",
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.end_date, ""),
                value = contractDetails.contractEndDate?.let { sdf.format(it) } ?: "-",
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.annual_rent, ""),
                value = contractDetails.annualRent?.let {
                    // The rent is converted to Double before formatting, and the currency is put
                    // in front of the formatted number.
                    resourcesLoader.appendCurrencyAtStart(it.toDouble().formatCurrency())
                },
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.contract_amount, ""),
                value = contractDetails.contractAmount?.let {
                    // The same conversion as the rent. Unlike the rent row, a missing amount falls
                    // back to "-".
                    resourcesLoader.appendCurrencyAtStart(it.toDouble().formatCurrency())
                } ?: "-",
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.contract_status, ""),
                value = contractDetails.status,
                groupKey = groupKey
            ),
            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.permissions, ""),
                value = selectedPermissions
                    ?.map { (it.contractTermA).ifArabic(isAr).then(it.contractTermE) }
                    ?.joinToString(
                        separator = "",
                        transform = { "$it\n" }
                    ) ?: "",
                groupKey = groupKey
            ),
        )
    }

    /**
     * Wraps one musateh in an OwnerShipField whose detail rows all carry the given group key, so
     * the primary and secondary musateh panels share this code.
     */
    private fun getMusatehDetailsField(musateh: MusatahContractDetails, groupKey: String): List<ApplicationField> {
        val isAr = resourcesLoader.isAr()
        return listOf(
            OwnerShipField(
                ownerName = (musateh.nameAr).ifArabic(isAr).then(musateh.nameEn),
                ownerOrder = resourcesLoader.getStringOrDefault(R.string.owner_info, ""),
                ownerDetails = listOf(
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.trade_license_number,
                            ""
                        ), value = musateh.licenseNumber,
                        groupKey = groupKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.dashboard_my_eid_title,
                            ""
                        ), value = musateh.eid,
                        groupKey = groupKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.nationality, ""
                        ), value = (musateh.nationalityAr).ifArabic(isAr).then(musateh.nationalityEn),
                        groupKey = groupKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.mobile_no, ""
                        ), value = musateh.mobile,
                        groupKey = groupKey
                    ),
                    TextField(
                        key = "",
                        title = resourcesLoader.getStringOrDefault(
                            R.string.e_mail, ""
                        ), value = musateh.email,
                        groupKey = groupKey
                    ),
                ),
                groupKey = groupKey
            )
        )
    }

    /**
     * Always returns the same set of rows: a fees layout, four amounts, the total, and the
     * dividers. Only their visibility changes. Any amount missing from the response shows as 0.0,
     * formatted.
     */
    @Suppress("LongMethod", "MagicNumber")
    private fun getRegistrationFeesFields(): List<ApplicationField> {
        // paidBy is read from the loaded details, not from the dropdown's current value, so
        // changing the dropdown does not affect the total's hint until the saved details change.
        val fees = musatahaApplicationDetails?.applicationDetails?.paidBy
        // When getValue gives null, the total row gets no "paid by" hint.
        val feesPaid = MusatahaFeePaidBy.getValue(fees)
        // Before any calculation the amount rows are hidden (CalculateFeesResultHandler shows them
        // with the calculated fees). Once a response exists, the fees calculation layout becomes visible.
        return listOf(
            EmptyViewField(
                key = Field.CALCULATE_FEES_EMPTY_VIEW.key,
                groupKey = Panel.REGISTRATION_FEES.key,
                isHidden = registrationFeesResponse == null,
                layoutRes = R.layout.component_fees_calculation,
            ),
            TextField(
                key = Field.CONTRACT_REGISTRATION_FEES.key,
                title = resourcesLoader.getStringOrDefault(R.string.registration_fees, ""),
                value = resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.totalDmtAmount ?: 0.0).formatCurrency()
                ),
                isHidden = registrationFeesResponse == null,
                groupKey = Panel.REGISTRATION_FEES.key,
                hint = if (musatahaApplicationDetails?.propertyDetails?.landUseEn == "Industrial") resourcesLoader.getString(
                    R.string.industrial_area_registration_fees_description
                ) else resourcesLoader.getString(R.string.musataha_lease_cal_desc),
                hintStyle = HintStyle(
                    color = R.color.textColorSecondary,
                    textSize = R.dimen.text_size_12,
                ),
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.textColorSecondary, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.textColorSecondary, textStyle = TextStyle.BOLD)),
            SpaceDividerField(
                groupKey = Panel.REGISTRATION_FEES.key
            ),
            LineDividerField(
                groupKey = Panel.REGISTRATION_FEES.key,
                dividerHeight = R.dimen.divider_height
            ),
            TextField(
                key = Field.OTHER_FEES.key,
                title = resourcesLoader.getStringOrDefault(R.string.other_fees, ""),
                value = resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.totalDariAmount ?: 0.0).formatCurrency()
                ),
                isHidden = registrationFeesResponse == null,
                groupKey = Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.textColorSecondary, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.textColorSecondary, textStyle = TextStyle.BOLD)),
            TextField(
                key = Field.ELECTRONIC_ADMINISTRATIVE_FEES.key,
                title = resourcesLoader.getStringOrDefault(
                    R.string.electronic_administrative_fees,
                    ""
                ),
                value = resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.dariAmount ?: 0.0).formatCurrency()
                ),
                isHidden = registrationFeesResponse == null,
                groupKey = Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.greyTextColor),
                valueStyle = ViewStyle(color = R.color.greyTextColor)),
            TextField(
                key = Field.VAT_FEES.key,
                title = resourcesLoader.getStringOrDefault(R.string.vat_payment_msg, ""),
                value = resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.vatCharges ?: 0.0).formatCurrency()
                ),
                isHidden = registrationFeesResponse == null,
                groupKey = Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.greyTextColor),
                valueStyle = ViewStyle(color = R.color.greyTextColor)),
            SpaceDividerField(
                groupKey = Panel.REGISTRATION_FEES.key
            ),
            LineDividerField(
                groupKey = Panel.REGISTRATION_FEES.key,
                dividerHeight = R.dimen.divider_height
            ),
            TextField(
                key = Field.TOTAL_FEES.key,
                title = resourcesLoader.getStringOrDefault(R.string.total_fees, ""),
                hint = feesPaid?.let {
                    "${resourcesLoader.getString(R.string.paid_by_header)} ${
                        resourcesLoader.getString(it.getStringRes())
                    }"
                },
                hintStyle = HintStyle(
                    color = R.color.textColorSecondary,
                    textSize = R.dimen.text_size_12,
                ),
                value = resourcesLoader.appendCurrencyAtStart(
                    (registrationFeesResponse?.totalAmount ?: 0.0).formatCurrency()
                ),
                isHidden = registrationFeesResponse == null,
                groupKey = Panel.REGISTRATION_FEES.key,
                orientation = ViewOrientation.HORIZONTAL,
                titleStyle = ViewStyle(color = R.color.activeTabTextColor, textStyle = TextStyle.BOLD),
                valueStyle = ViewStyle(color = R.color.activeTabTextColor, textStyle = TextStyle.BOLD))
        )
    }

    /**
     * Returns an empty list when there are no property details. Missing road, plot, address and
     * construction date show "-", and off-plan shows yes only when the flag is exactly true.
     */
    private fun getSelectedLandFields(): List<ApplicationField> {
        val isAr = resourcesLoader.isAr()
        // Shared by the PROPERTY_DETAILS and REVIEW steps, so both panels show identical rows.
        return musatahaApplicationDetails?.propertyDetails?.let {
            listOf(
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                    value = (it.muncipalityAr).ifArabic(isAr).then(it.muncipalityEn),
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.district, ""),
                    value = (it.districtAr).ifArabic(isAr).then(it.districtEn),
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.community, ""),
                    value = (it.communityAr).ifArabic(isAr).then(it.communityEn),
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.road_number, ""),
                    value = it.roadNumber ?: "-",
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.plot_number, ""),
                    value = it.plotNumber ?: "-",
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.plot_address, ""),
                    value = it.plotAddress ?: "-",
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.allocation_type, ""),
                    value = (it.allocationTypeAr).ifArabic(isAr).then(it.allocationTypeEn),
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.total_area_size, ""),
                    value = it.landSize?.let { landSize ->
                        resourcesLoader.getString(
                            R.string.area_size,
                            landSize.formatAreaSize()
                        )
                    },
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.land_use, ""),
                    value = (it.landUseAr).ifArabic(isAr).then(it.landUseEn),
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.construction_state, ""),
                    value = (it.constructionStatusAr).ifArabic(isAr).then(it.constructionStatusEn),
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.construction_end_date, ""),
                    value = it.constructionDate?.let { consDate -> sdf.format(consDate) } ?: "-",
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.service_state, ""),
                    value = (it.serviceStatusAr).ifArabic(isAr).then(it.serviceStatusEn),
                    groupKey = Panel.PROPERTY_DETAILS.key
                ),
                TextField(
                    key = "",
                    title = resourcesLoader.getStringOrDefault(R.string.is_off_plan, ""),
                    value = if (it.isOffPlan == true) resourcesLoader.getStringOrDefault(
                        R.string.yes,
                        ""
                    ) else "-",
                    groupKey = Panel.PROPERTY_DETAILS.key
                )
            )
        } ?: listOf()
    }

    /**
     * Runs when the controller is cleared. It drops the repo's cached application, then detaches
     * the party observer, which is absent when there was no SavedStateHandle.
     */
    override fun onCleared() {
        musatahaRepo.clearCurrentApplicationCache()
        addPartyObserver?.detach()
    }

    /**
     * Only MUSATEH_DETAILS sends anything: it reads the contract amount, the two dates and paidBy
     * from the step input, then runs SaveContractDetailsAction. Every other step stores the
     * validation map and returns an immediate success.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        // Maps the key back to a Step. An unknown key gives null and follows the plain success
        // path.
        val step = Step.values().firstOrNull { it.key == stepKey }
        if (step == Step.MUSATEH_DETAILS) {
            // The amount is text that must parse as a Double. "1500.5" gives 1500.5, while "1,500"
            // or an empty value gives null and is passed on as null.
            val contractAmount =
                (getSingle(Field.CONTRACT_AMOUNT.key, fieldsInput) as String?)?.toDoubleOrNull()
            // The date values are cast directly to Date. Any other stored type throws
            // ClassCastException here.
            val contractStartDate =
                getSingle(Field.CONTRACT_START_DATE.key, fieldsInput) as Date?
            val contractEndDate =
                getSingle(Field.CONTRACT_END_DATE.key, fieldsInput) as Date?
            val paidBy = getSingle(Field.REGISTRATION_FEES_PAID_BY.key, fieldsInput) as String?
            return flowOF {
                // The cast makes the action's result the generic Result type that the LiveData
                // return type requires.
                @Suppress("UNCHECKED_CAST")
                SaveContractDetailsAction(this, contractAmount, contractStartDate, contractEndDate, paidBy)() as Result<Any>
            }.asLiveData()
        }
        // Keeps the caller's map only when the safe cast succeeds; if it fails, the property
        // becomes null and the MUSATEH_DETAILS step's musateh check stops recording.
        this.validationMap = validationMap as? MutableMap<String, Boolean>
        // The same LiveDataResultSuccess object is returned for every step that is not
        // MUSATEH_DETAILS, cast to the expected type.
        @Suppress("UNCHECKED_CAST")
        return LiveDataResultSuccess as LiveData<Result<Any>>
    }

    /**
     * Handles only the add-musateh field. Other fields are ignored.
     */
    @Suppress("DestructuringDeclarationWithTooManyEntries")
    override fun onAddToInputField(
        field: ApplicationField,
        data: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        query: String,
    ) {
        // Opens the add screen when no musateh is stored. Otherwise it opens the edit screen for
        // the stored party. Both title arguments come from the same add_musateh string.
        if (field.key == Field.ADD_MUSATEH.key) {
            if (musateh == null)
                sendApplicationEvent(
                    CreateApplicationEvent.OpenAddParty(
                        resourcesLoader.getStringOrDefault(R.string.add_musateh, ""),
                        resourcesLoader.getStringOrDefault(R.string.add_musateh, "")
                    )
                )
            else
                sendApplicationEvent(CreateApplicationEvent.OpenEditParty(musateh!!))
        }
    }

    /**
     * Reacts to two buttons: the permissions reset, and fee calculation. Any other key does
     * nothing.
     */
    override fun onButtonClick(
        field: ApplicationField,
        fields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
    ) {
        when (field.key) {
            // Reset clears every chosen index, nulls each permission radio group's value in place,
            // and asks the UI to refresh just those field keys.
            Field.PERMISSIONS_HEADER.key -> {
                selectedPermissions.clear()
                val radioFields = fields
                    .filter { it.groupKey == Panel.PERMISSIONS.key && it is RadioGroupField }
                // Only fields in the PERMISSIONS group that are RadioGroupField are touched, so
                // the header and description fields keep their state.
                radioFields.forEach { (it as RadioGroupField).value = null }

                sendApplicationEvent(
                    CreateApplicationEvent.RefreshFields(
                        fieldKeys = radioFields.map { it.key }
                    )
                )
            }

            // Runs only when the contract amount in userInput parses as a Double. A missing or
            // non-numeric amount silently starts no request. The calculated result goes to
            // CalculateFeesResultHandler together with the current fields.
            Field.CALCULATE_FEES_BUTTON.key -> {
                (get(Field.CONTRACT_AMOUNT.key, userInput) as String?)?.toDoubleOrNull()
                    ?.let { amount ->
                        @Suppress("UNCHECKED_CAST")
                        flowOF { CalculateFeesCall(this, amount)() as Result<CalculateFeesResponse> }
                            .onEach { CalculateFeesResultHandler(this, fields)(it) }
                            .launchIn(viewModelScope)
                    }
            }
        }
    }

    /**
     * Returns the keys of the fields whose state this method changed, so the caller refreshes only
     * those fields. Date changes update the stored dates and the period. Permission changes record
     * the chosen index.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        map: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        query: String?,
    ): List<String> {
        val changedKeys = arrayListOf<String>()
        // Flattens every panel so the end-date and period fields can be found by key, whichever
        // panel holds them.
        val fields = map.values.flatten()
        when (field.key) {
            // A new start date recalculates the end date's allowed range, enables the end date,
            // and refreshes the period text.
            Field.CONTRACT_START_DATE.key -> {
                contractStartDate = (field as DateSelectionField).selectedDate
                val endDateField = fields.firstOrNull {
                    it.key == Field.CONTRACT_END_DATE.key && it is DateSelectionField
                } as DateSelectionField?
                if (endDateField != null) {
                    // The minimum end date is the start date passed through plusYears with 10. It
                    // is null while no start date is chosen.
                    val minDate = contractStartDate?.let { 10.plusYears(it) }
                    val details = musatahaApplicationDetails
                    // Up to 50 years from the start, or the primary contract's end date when it falls after the minimum
                    val maxDate = if (details != null && !details.isPrimaryMusatehExist) {
                        // With no primary musateh, the upper bound always comes from plusYears
                        // with 50.
                        contractStartDate?.let { 50.plusYears(it) }
                    } else {
                        // With a primary contract, its end date is the upper bound only if it
                        // falls strictly after the minimum. An earlier or equal end date, or a
                        // missing one, falls back to plusYears with 50. This path is also taken
                        // when the details are null.
                        details?.primaryMusataha?.contractDetails?.contractEndDate?.takeIf { it.after(minDate) }
                            ?: contractStartDate?.let { 50.plusYears(it) }
                    }
                    // These bounds are written onto the existing end-date field object. The caller
                    // sees them through the CONTRACT_END_DATE key added below.
                    endDateField.minDate = minDate
                    endDateField.maxDate = maxDate
                    endDateField.isEnabled = true
                }
                // The period is only written when both dates are set, but CONTRACT_PERIOD is
                // reported as changed either way.
                updateContractPeriod(fields)
                changedKeys.add(Field.CONTRACT_END_DATE.key)
                changedKeys.add(Field.CONTRACT_PERIOD.key)
            }

            // Changing the end date updates only the period text. Its bounds stay as the start
            // date set them.
            Field.CONTRACT_END_DATE.key -> {
                contractEndDate = (field as DateSelectionField).selectedDate
                updateContractPeriod(fields)
                changedKeys.add(Field.CONTRACT_PERIOD.key)
            }
        }
        // Every field in the PERMISSIONS group is cast to RadioGroupField. Its option key, which
        // is a contractTermIndex as text, is parsed back to Int: "3" is stored as 3.
        if (field.groupKey == Panel.PERMISSIONS.key) {
            (field as RadioGroupField).value?.let { selectedPermissions.add(it.toInt()) }
        }
        return changedKeys
    }

    /**
     * Handles only the add-musateh field, and does nothing when no musateh is stored. Removal has
     * two stages: first a confirmation is requested, then the deletion is performed.
     */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        data: Any?,
        query: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        showConfirmation: Boolean,
        onRemoved: () -> Unit,
    ) {
        if (field.key == Field.ADD_MUSATEH.key) {
            // Captures the party before the asynchronous call, so the delete still targets this
            // party even if the property changes afterwards.
            val currentMusateh = musateh ?: return
            // With confirmation requested, the event is posted straight to the mediator, not
            // through sendApplicationEvent. The delete only runs when the method is called again
            // with showConfirmation false.
            if (showConfirmation) {
                mediator.value = CreateApplicationEvent.ShowRemoveConfirmation(
                    field,
                    data,
                    resourcesLoader.getStringOrDefault(R.string.remove_musateh_title, ""),
                    resourcesLoader.getStringOrDefault(R.string.remove_musateh_message, "")
                )
            } else {
                // Deletes the captured party, and passes the result together with the field to
                // RemoveFromInputFieldResultHandler inside viewModelScope.
                @Suppress("UNCHECKED_CAST")
                flowOF { DeleteMusatehCall(this, currentMusateh)() as Result<Any> }
                    .onEach { RemoveFromInputFieldResultHandler(this, field)(it) }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * Writes "start - end" into the period EditTextField. It does nothing unless both stored dates
     * are set.
     */
    private fun updateContractPeriod(fields: List<ApplicationField>) {
        if (contractStartDate != null && contractEndDate != null) {
            // Month names are always formatted in English with Locale.US. Arabic mode puts the day
            // first and then swaps the English month names for Arabic ones.
            val format = SimpleDateFormat(
                if (resourcesLoader.isAr()) "d MMMM yyyy" else "MMMM d, yyyy",
                Locale.US
            )
            var start = format.format(contractStartDate!!)
            if (resourcesLoader.isAr()) start = start.replaceEngMonthWithAr()
            var end = format.format(contractEndDate!!)
            if (resourcesLoader.isAr()) end = end.replaceEngMonthWithAr()
            // Both formatted dates are joined with " - " into one text, which becomes the value of
            // the first EditTextField found with the period key.
            val period = "$start - $end"
            (fields.firstOrNull {
                it.key == Field.CONTRACT_PERIOD.key && it is EditTextField
            } as EditTextField?)?.value = period
        }
    }

    /**
     * Checks out through the repo's dotNetCheckoutApplication for this application type.
     * usersInput is not used, and the result is cast to the Service result type.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<Result<Service>> =
        @Suppress("UNCHECKED_CAST")
        (musatahaRepo.dotNetCheckoutApplication(MusatahaRegistration) as LiveData<Result<Service>>)

    /**
     * Converts upload slots into upload requests. Only input values that are strings containing
     * the platform file separator produce a request, and all requests are flattened into one list.
     */
    override fun getUploadDocumentsRequests(
        stepKey: String,
        list: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        return list.mapNotNull { field ->
            // Every element of list must be a DocumentUploadField, or reading it throws
            // ClassCastException. Input is read under the field's cacheKey. A field with no entry
            // there yields null, and mapNotNull drops it. One field can produce several requests,
            // one per stored path.
            fieldsInput[field.cacheKey]?.mapIndexedNotNull mapIndexed@{ _, item ->
                val tempPath = when (item) {
                    is String -> {
                        // A string counts as a file path only if it contains File.separator. On
                        // Android, "/storage/a.pdf" becomes a request with the field key as
                        // docType, while "a.pdf" is dropped.
                        if (item.contains(File.separator))
                            UploadDocumentRequest(
                                docType = field.key,
                                docPath = item
                            )
                        else
                            return@mapIndexed null
                    }
                    else -> return@mapIndexed null
                }
                // Returns the request that was built. Every path that is not a request has already
                // returned null through the mapIndexed label.
                tempPath
            }
        }.flatten()
    }

    companion object
}
