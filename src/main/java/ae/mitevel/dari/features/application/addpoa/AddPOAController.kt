/*
 * Runs a multi-step form for adding a power of attorney (POA) to an application. It builds the
 * panels of the POA details, parties and contract details steps, reacts to field edits by
 * adjusting dependent fields, and submits the POA details step through POARepo. Look-up lists, the
 * first and second parties and the last saved poaDetails are kept in mutable properties that every
 * panel builder reads together with the user's input. Adding or editing a party goes out as an
 * event after onAddToInputField records addToField, and a party returned under the saved-state key
 * PARTY_DETAILS is accepted only when addToField names a party field, so that call must come
 * first. The event sender, the state sender and the coroutine scope are forwarded to
 * DefaultApplicationController, which also supplies by delegation every ApplicationController
 * member not overridden here.
 */
package ae.mitevel.dari.features.application.addpoa

import ae.mitevel.dari.core.remote.data
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.features.application.base.CreateApplicationViewState

import androidx.lifecycle.MediatorLiveData
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.liveData
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.utils.toPartyField
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddPOA
import ae.mitevel.dari.core.local.entity.application.AddPartyField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.lookup.City
import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.local.entity.lookup.POAClassification
import ae.mitevel.dari.core.local.entity.lookup.POAType
import ae.mitevel.dari.core.local.entity.poa.POAApplicationDetails
import ae.mitevel.dari.core.local.entity.poa.POADetails
import ae.mitevel.dari.core.local.entity.poa.POAInitiatorType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Document
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Field
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Panel
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.POASource
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants.Step
import ae.mitevel.dari.core.repos.POARepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.utils.LiveDataResultError
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.addDays
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.ignoreLoading
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.mapOnSuccess
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * isEdit decides in loadInitData whether an existing application's POA details are fetched;
 * without it an existing ID loads nothing. When handle is null, the PARTY_DETAILS listener in init
 * is never registered.
 */
class AddPOAController(
    val poaRepo: POARepo,
    val lookUpsRepo: LookUpsRepo,
    val userRepo: UserRepo,
    val resourcesLoader: ResourcesLoader,
    private val isEdit: Boolean,
    handle: SavedStateHandle?
) : ApplicationController by DefaultApplicationController {

    /**
     * POA type look-ups. The type dropdown's options and the summary's type label come from this
     * list, so both are empty or null while it is null.
     */
    var poaTypeLookUps: List<POAType>? = null
    /**
     * Classifications keyed by POA type key. The classification dropdown, the summary label and
     * onFieldValueChanged all look up the chosen type here; a type with no entry yields no
     * options.
     */
    val poaClassificationMap: MutableMap<String, List<POAClassification>> = mutableMapOf()
    /**
     * Country look-ups, searched by id for the OUTSIDE_UAE country dropdown and the matching
     * summary row.
     */
    var counties: List<Country>? = null
    /**
     * City look-ups, searched by id in the same way for INSIDE_UAE.
     */
    var cities: List<City>? = null
    /**
     * Read only in loadInitData. While it is null, an edit fetches the application's details; once
     * it is set, loadInitData answers success without a request.
     */
    var poaApplicationDetails: POAApplicationDetails? = null
    /**
     * Parties shown in the first-parties field, in list order. onAddToInputField searches this
     * list by partyId to pick the party to edit; addPartyTo and removePartyFromField are handed
     * this controller.
     */
    val firstParties: MutableList<Party> = mutableListOf()
    /**
     * The only party of the second-parties field. onAddToInputField edits this party whatever
     * element id it receives.
     */
    var secondParty: Party? = null
    /**
     * Party field whose add or edit was started last. The PARTY_DETAILS listener in init checks
     * its key before accepting a returned party, so it has to be set before the party screen
     * reports back.
     */
    var addToField: ApplicationField? = null
    /**
     * Last saved POA details. Each value in the POA details panels falls back to this object when
     * the user's input gives null for that key. After a successful POA details submit, several of
     * its values are replaced, but only if it was already non-null.
     */
    var poaDetails: POADetails? = null

    /**
     * Documents each POA classification requires; poaDocumentsFields appends OTHERS to the list. A
     * classification absent from the map gets OTHERS alone. The two *_OUTSIDE_UAE entries are
     * reached only when poaDocumentsFields resolves the outside-UAE variant of a classification.
     */
    private val poaClassificationDocumentsMap = mapOf(
        AddPOAConstants.POAClassification.JUDICIAL_GUARD to listOf(Document.EXPERT_COURT_LETTER.key),
        AddPOAConstants.POAClassification.LEGACY_MANAGER to listOf(Document.HIRES_COURT_LETTER.key),
        AddPOAConstants.POAClassification.UNDER_AGE_GUARDIAN to listOf(Document.GUARDIAN_COURT_LETTER.key),
        AddPOAConstants.POAClassification.UNDER_AGE_SUPERVISOR to listOf(Document.GUARDIAN_COURT_LETTER.key),
        AddPOAConstants.POAClassification.UNDER_AGE_AFFAIRS_AUTHORITY to listOf(Document.COURT_LETTER.key),
        AddPOAConstants.POAClassification.AGENCY_GENERAL_POA to listOf(Document.POA.key),
        AddPOAConstants.POAClassification.AGENCY_PRIVATE_POA to listOf(Document.POA.key),
        AddPOAConstants.POAClassification.AGENCY_GENERAL_POA_OUTSIDE_UAE to listOf(
            Document.POA.key,
            Document.ATTESTED_POA.key
        ),
        AddPOAConstants.POAClassification.AGENCY_PRIVATE_POA_OUTSIDE_UAE to listOf(
            Document.POA.key,
            Document.ATTESTED_POA.key
        ),
        AddPOAConstants.POAClassification.COMPANY_GENERAL_POA to listOf(Document.POA.key),
        AddPOAConstants.POAClassification.COMPANY_PRIVATE_POA to listOf(Document.POA.key)
    )

    /**
     * Registers a listener for a Party handed back under the saved-state key PARTY_DETAILS.
     */
    init {
        handle?.liveData<Party>("PARTY_DETAILS") {
            val key = addToField?.key
            // A returned party is dropped unless the last add or edit came from one of the two
            // party fields; a null addToField also drops it.
            if (key == Field.FIRST_PARTIES.key || key == Field.SECOND_PARTIES.key) {
                // addPartyTo suspends, so it runs in the scope held by
                // DefaultApplicationController instead of inside the listener callback.
                DefaultApplicationController.viewModelScope.launch { addPartyTo(this@AddPOAController, it) }
            }
        }
    }

    /**
     * Only the POA number field triggers a remote lookup; every other field gets its group back
     * unchanged as an immediate success. The number is sent without its input mask. The mapper
     * receives the current group and input so it can rebuild the step from them.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        group: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        orderID: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        // Falls back to an empty string when the field is not a FetchEditField or has no value, so
        // the request receives an empty number rather than null.
        val poaNumber = (field as? FetchEditField)?.let { it.value?.unMask(it.mask) } ?: ""
        return if (field.key == Field.POA_NUMBER.key) {
            // The split request and mapper: a found POA number rebuilds the whole step from the
            // user's input, carrying the uploaded documents over.
            MediatorLiveData<Result<Map<String, List<ApplicationField>>>>().apply {
                // flowOF wraps the suspend request in a flow, and asLiveData turns it into
                // LiveData. Each result passes through FetchFieldDataMapper before the mediator
                // emits it again.
                addSource(
                    flowOF { fetchFieldDataRequest(this@AddPOAController, poaNumber) }.asLiveData()
                        .map { FetchFieldDataMapper(group, this@AddPOAController, usersInput).apply(it) }
                ) {
                    // The mapper's output is loosely typed, so the cast restores the mediator's
                    // result type; at runtime only the Result class is checked, not the map's
                    // element types.
                    @Suppress("UNCHECKED_CAST")
                    value = it as Result<Map<String, List<ApplicationField>>>
                }
            }
        } else {
            // Fields other than the POA number need no remote data, so the same group is wrapped
            // as a success.
            MutableLiveData(Result.success(group))
        }
    }

    /**
     * Nothing from usersInput reaches the checkout request.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<out Result<*>> =
        poaRepo.checkoutPOA()

    /**
     * There is no pre-checkout action, which matches willDoActionBeforeCheckout being false.
     */
    override fun doActionBeforeCheckout() = Unit
    /**
     * Builds the panels for the POA details, parties and contract details steps from this
     * controller's state and the user's input. In those steps fieldsGrouped serves only as the
     * source of already uploaded documents; the parties step does not read it.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        return when (Step.getStep(stepKey)) {
            // Steps with no panels of their own keep the server's groups and fields.
            null, Step.OWNER_DETAILS, Step.REPRESENTATIVE_DETAILS, Step.REVIEW -> groups to fieldsGrouped

            Step.POA_DETAILS -> {

                // Four panels in display order: the source choice, the number fetch, the POA
                // details form, then the documents. Only the documents panel is not collapsible.
                val newGroups = listOf(
                    ApplicationFieldGroup(
                        key = Panel.POA_SOURCE.key,
                        title = resourcesLoader.getStringOrDefault(R.string.steps_select_your_poa),
                        isCollapsible = true
                    ),
                    ApplicationFieldGroup(
                        key = Panel.POA_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details),
                        isCollapsible = true
                    ),
                    ApplicationFieldGroup(
                        key = Panel.POA_REP.key,
                        title = resourcesLoader.getStringOrDefault(R.string.steps_poa_rep),
                        isCollapsible = true
                    ),
                    ApplicationFieldGroup(
                        key = Panel.POA_DOCUMENTS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.steps_summary_table_title)
                    )
                )

                // Uploaded documents are gathered from every panel, so files keep showing after
                // poaDocumentsFields moves them into the documents panel.
                val docUploadFields = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()

                // Values come from the user's input first and from poaDetails second, so returning
                // to this step refills it.
                newGroups to poaDetailsStepAllFields(docUploadFields, usersInput)

            }

            // Editable parties step. Both fields are mandatory, and each shows its stored parties
            // as editable rows.
            Step.PARTIES_DETAILS -> {
                val newGroups = listOf(
                    ApplicationFieldGroup(
                        key = Panel.FIRST_PARTIES.key,
                        title = resourcesLoader.getStringOrDefault(R.string.steps_parties_details)
                    ),
                    ApplicationFieldGroup(
                        key = Panel.SECOND_PARTIES.key,
                        title = resourcesLoader.getStringOrDefault(R.string.title_selected_unit_party)
                    )
                )
                // The first-parties field allows more than one party, with its rows taken from
                // firstParties in list order.
                val multiFirstPartyFields = listOf(
                    AddPartyField(
                        key = Field.FIRST_PARTIES.key,
                        groupKey = Panel.FIRST_PARTIES.key,
                        isMandatory = true,
                        values = firstParties.map {
                            it.toPartyField(resourcesLoader, Panel.FIRST_PARTIES.key, isEditable = true)
                        },
                        addBtnTitle = resourcesLoader.getStringOrDefault(R.string.title_previous_unit_party),
                        allowAddMultipleParties = true
                    )
                )
                // The second-parties field has at most one row, taken from secondParty, and none
                // while secondParty is null; allowAddMultipleParties is false.
                val multipleSecondPartyFields = listOf(
                    AddPartyField(
                        key = Field.SECOND_PARTIES.key,
                        groupKey = Panel.SECOND_PARTIES.key,
                        isMandatory = true,
                        values = secondParty?.let {
                            listOf(it.toPartyField(resourcesLoader, Panel.SECOND_PARTIES.key, isEditable = true))
                        }
                            ?: emptyList(),
                        addBtnTitle = resourcesLoader.getStringOrDefault(R.string.title_new_unit_party),
                        allowAddMultipleParties = false
                    )
                )
                // Each panel key maps to its own one-field list, matching the group keys above.
                newGroups to mapOf(
                    Panel.FIRST_PARTIES.key to multiFirstPartyFields,
                    Panel.SECOND_PARTIES.key to multipleSecondPartyFields
                )
            }

            // Read-only summary step. It shows the same parties and documents plus a table of the
            // entered POA details, and none of its fields is mandatory.
            Step.CONTRACT_DETAILS -> {
                // As in the POA details step, uploaded documents are gathered from every panel.
                val docUploadFields = fieldsGrouped.values.flatten().filterIsInstance<UploadedDocumentField>()
                val newGroups = listOf(
                    ApplicationFieldGroup(
                        key = Panel.CONTRACT_DETAILS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.step_requested_contract_details)
                    ),
                    ApplicationFieldGroup(
                        key = Panel.FIRST_PARTIES.key,
                        title = resourcesLoader.getStringOrDefault(R.string.steps_parties_details),
                    ),
                    ApplicationFieldGroup(
                        key = Panel.SECOND_PARTIES.key,
                        title = resourcesLoader.getStringOrDefault(R.string.title_selected_unit_party),
                    ),
                    ApplicationFieldGroup(
                        key = Panel.POA_DOCUMENTS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.steps_poa_documents)
                    )
                )
                // These rows omit isEditable, and copy() hands toPartyField a new Party instance
                // instead of the stored one.
                val multiFirstPartyFields = listOf(
                    AddPartyField(
                        key = Field.FIRST_PARTIES.key,
                        groupKey = Panel.FIRST_PARTIES.key,
                        isMandatory = false,
                        values = firstParties.map {
                            it.copy().toPartyField(
                                resourcesLoader,
                                Panel.FIRST_PARTIES.key
                            )
                        }
                    )
                )
                val multipleSecondPartyFields = listOf(
                    AddPartyField(
                        key = Field.SECOND_PARTIES.key,
                        groupKey = Panel.SECOND_PARTIES.key,
                        isMandatory = false,
                        values = secondParty?.let {
                            listOf(
                                it.copy().toPartyField(
                                    resourcesLoader,
                                    Panel.SECOND_PARTIES.key
                                )
                            )
                        }
                            ?: emptyList()
                    )
                )
                // Source, number and classification for the document list fall back to poaDetails,
                // as in poaDetailsStepAllFields, so the documents match those the POA details step
                // showed.
                val source = POASource.getSource(
                    get<String>(Field.POA_SOURCE.key, usersInput) ?: poaDetails?.poaSource?.key
                )
                val poaNumber =
                    get<String>(Field.POA_NUMBER.key, usersInput) ?: poaDetails?.poaNumber
                val poaClassification = AddPOAConstants.POAClassification.getType(
                    get<String>(Field.POA_CLASSIFICATION.key, usersInput)
                        ?: poaDetails?.poaClassificationConst
                )
                // filterIsInstance keeps the UploadedDocumentField entries and drops every other
                // kind of field that poaDocumentsFields returns.
                val docFields =
                    poaDocumentsFields(docUploadFields, poaClassification, source, poaNumber)
                        .filterIsInstance<UploadedDocumentField>()
                val allFields = mapOf(
                    Panel.CONTRACT_DETAILS.key to run {
                        val isAr = resourcesLoader.isAr()
                        // These locals shadow the outer source, number and classification. Here
                        // poaClassification is the raw key string, not the enum.
                        val poaSource =
                            POASource.getSource(get<String>(Field.POA_SOURCE.key, usersInput))
                        val poaNumber = get<String>(Field.POA_NUMBER.key, usersInput)
                        val poaType = get<String>(Field.POA_TYPE.key, usersInput)
                        val poaClassification = get<String>(Field.POA_CLASSIFICATION.key, usersInput)
                        val poaApplicantType =
                            get<String>(Field.POA_APPLICANT_TYPE.key, usersInput)
                        val poaCity = get<String>(Field.POA_CITY.key, usersInput)
                        // City and country are stored as id strings. toLongOrNull gives null for a
                        // non-numeric value, and the search below compares the resulting Long with
                        // each look-up's id.
                        val poaCityId = poaCity?.toLongOrNull()
                        val poaCountry = get<String>(Field.POA_COUNTRY.key, usersInput)
                        val poaCountryId = poaCountry?.toLongOrNull()
                        val poaStartDate = get<Date>(Field.POA_START_DATE.key, usersInput)
                        val poaEndDate = get<Date>(Field.POA_END_DATE.key, usersInput)
                        val poaAttestationNumber =
                            get<String>(Field.POA_ATTESTATION_NUMBER.key, usersInput)
                        // Rows shared by every source, in display order: number, type, start, end,
                        // classification and applicant type.
                        val baseInfo = listOf(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_number),
                                value = poaNumber
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_type),
                                value = poaTypeLookUps?.find { it.key == poaType }?.let {
                                    // The type and classification labels are found by key in the
                                    // loaded look-ups. Then ifArabic/then, given the isAr flag,
                                    // chooses between nameAr and nameEn.
                                    it.nameAr.ifArabic(isAr) then it.nameEn
                                }
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_period_from),
                                value = poaStartDate?.let {
                                    // Dates are shown as day/month/four-digit year. Locale.US
                                    // keeps the digits independent of the device locale.
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it)
                                }
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_period_to),
                                value = poaEndDate?.let {
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(it)
                                }
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_classification),
                                value = poaClassificationMap[poaType]?.find { it.key == poaClassification }
                                    ?.let {
                                        it.nameAr.ifArabic(isAr) then it.nameEn
                                    }
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_applicant_type),
                                value = POAInitiatorType.getType(poaApplicantType).let {
                                    // OWNER and REPRESENTATIVE get their own labels. Any other
                                    // result of POAInitiatorType.getType is labelled as a third
                                    // party.
                                    when (it) {
                                        POAInitiatorType.OWNER -> resourcesLoader.getStringOrDefault(R.string.radio_selection_owner)
                                        POAInitiatorType.REPRESENTATIVE -> resourcesLoader.getStringOrDefault(R.string.radio_selection_representative)
                                        else -> resourcesLoader.getStringOrDefault(R.string.radio_selection_third_party)
                                    }
                                }
                            )
                        )
                        // Location rows come first. INSIDE_UAE adds the city, OUTSIDE_UAE adds the
                        // country and the attestation number, and any other source,
                        // ABU_DHABI_COURT or none, shows only the shared rows.
                        val fullInfo = when (poaSource) {
                            POASource.INSIDE_UAE -> listOf(
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_city),
                                    value = cities?.find { it.id == poaCityId }?.let {
                                        it.nameAr.ifArabic(isAr) then it.nameEn
                                    }
                                ),
                            ) + baseInfo

                            POASource.OUTSIDE_UAE -> listOf(
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_country),
                                    value = counties?.find { it.id == poaCountryId }?.let {
                                        it.nameAr.ifArabic(isAr) then it.nameEn
                                    }
                                ),
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_attestation_number),
                                    value = poaAttestationNumber
                                ),
                            ) + baseInfo

                            else -> baseInfo
                        }
                        fullInfo
                    },
                    Panel.FIRST_PARTIES.key to multiFirstPartyFields,
                    Panel.SECOND_PARTIES.key to multipleSecondPartyFields,
                    Panel.POA_DOCUMENTS.key to docFields
                )
                // Four panels keyed to match newGroups.
                newGroups to allFields

            }
        }


    }

    /**
     * The flow reports AddPOA as its application type, with the screen-title override on and the
     * contract preview off.
     */
    override val applicationType: ApplicationType get() = AddPOA
    override val shouldOverrideScreenTitle: Boolean = true
    override val showContractPreview: Boolean = false

    /**
     * Step keys that Step.getStep does not know return null without calling the repo. For known
     * steps other than POA details, toPOADetails yields null, so getStepAnalyticsData receives a
     * null request. userInput is not read.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? = Step.getStep(stepKey)?.let {
        poaRepo.getStepAnalyticsData(it, toPOADetails(stepKey, fieldsInput))
    }

    /**
     * The success screen uses the same two strings whatever stepData holds.
     */
    override fun getSuccessStepData(
        stepData: List<ApplicationField>,
    ): ApplicationSuccessData =
        ApplicationSuccessData(
            title = resourcesLoader.getStringOrDefault(R.string.steps_poa_congrats),
            description = resourcesLoader.getStringOrDefault(R.string.steps_poa_success)
        )

    /**
     * Both flags are off: there is no pre-checkout action and no success-only screen.
     */
    override val willDoActionBeforeCheckout: Boolean = false
    override val isShowSuccessOnly: Boolean = false

    /**
     * A null or -1 application ID starts a new POA application while the look-ups load; any other
     * ID is an existing application. Only in edit mode are that application's details fetched.
     */
    override fun loadInitData(
        applicationID: Long?,
        state: MutableLiveData<CreateApplicationEvent>,
        orderID: String?,
    ): LiveData<Result<Any>> {
        return if (applicationID == null || applicationID == -1L) {
            // Starts creating the application through POARepo with the fixed
            // CreateApplicationParams.
            val createPOARequest =
                poaRepo.createApplication(AddPOA, POARepo.CreateApplicationParams, poaRepo)
            // POA types are loaded first; each type's classifications, the cities and the countries
            // follow from the types' success.
            val lookUpsRequest = lookUpsRepo.listPOATypes()
                .ignoreLoading()
                .transformLatest(FetchLookupsFlatMapLatest(this))
                .asLiveData()
            // Combines the creation and look-up results. Whenever the lambda runs, two successes
            // give Success(Unit) and every other pair gives Result.Error() with no detail. The
            // cast to LiveData<Result<Any>> is checked only against the LiveData class at runtime.
            @Suppress("UNCHECKED_CAST")
            createPOARequest.join(lookUpsRequest) { poaRequest, lookUps ->
                if (poaRequest is Result.Success && lookUps is Result.Success) {
                    Result.Success(Unit)
                } else {
                    Result.Error()
                }
            } as LiveData<Result<Any>>
        } else {
            // Edit mode fetches the details only while poaApplicationDetails is null; once it is
            // set, the else branch answers success without a request.
            if (isEdit && poaApplicationDetails == null) {
                // The split action stores the owners and representative, then loads the look-ups.
                @Suppress("UNCHECKED_CAST")
                poaRepo.fetchPOAApplicationDetails(applicationID)
                    .switchMapOnSuccess {
                        FetchPoaApplicationDetailsAction(this)(it) as LiveData<Result<Any>>
                    }
            } else {
                // Nothing to load here: either a non-edit existing application or an edit whose
                // details are already loaded.
                @Suppress("UNCHECKED_CAST")
                LiveDataResultSuccess as LiveData<Result<Any>>
            }
        }
    }

    /**
     * Handles taps on the two party fields and ignores every other field. Recording addToField
     * here is what lets the PARTY_DETAILS listener in init accept the party that comes back.
     */
    override fun onAddToInputField(
        field: ApplicationField,
        fieldElementId: Any?,
        userInput: Map<String, Any?>,
        state: MutableLiveData<CreateApplicationEvent>,
        orderID: String,
    ) {
        if (field.key == Field.FIRST_PARTIES.key || field.key == Field.SECOND_PARTIES.key) {
            addToField = field
            // A null element ID means adding a new party; otherwise the ID selects the party to
            // edit. The same title fills both arguments.
            // The add footer reports its own view, a party row the party's id.
            if (fieldElementId !is Long) {
                // The first-parties field uses the previous-unit title and the second-parties
                // field the new-unit title.
                val title = when (field.key) {
                    Field.FIRST_PARTIES.key -> resourcesLoader.getStringOrDefault(R.string.title_previous_unit_party)
                    Field.SECOND_PARTIES.key -> resourcesLoader.getStringOrDefault(R.string.title_new_unit_party)
                    else -> ""
                }
                DefaultApplicationController.sendApplicationEvent(CreateApplicationEvent.OpenAddParty(title, title))
            } else {
                // For the second-parties field the element id is not compared; secondParty is
                // edited whatever id arrives.
                val party = if (field.key == Field.FIRST_PARTIES.key) {
                    // An id that matches no first party opens nothing.
                    firstParties.firstOrNull { it.partyId == fieldElementId }
                } else secondParty
                party?.let {
                    DefaultApplicationController.sendApplicationEvent(CreateApplicationEvent.OpenEditParty(it))
                }
            }
        }
    }

    override fun onCleared() = Unit
    /**
     * Adjusts dependent fields in place after a value change and returns the keys of the fields it
     * changed; an empty list means no other field changed. Both branches write into usersInput, so
     * the caller must pass a MutableMap at runtime, or the cast throws ClassCastException.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        group: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        orderID: String?,
    ): List<String> {
        // Fields are flattened across panels, so the dependent field is found whichever panel
        // holds it.
        val fields = group.values.flatten()
        val fieldsToRefresh = mutableListOf<String>()
        val isAr = resourcesLoader.isAr()
        when (field.key) {
            Field.POA_START_DATE.key -> {
                val startDate = (field as? DateSelectionField)?.selectedDate
                val endDateField =
                    fields.find { it.key == Field.POA_END_DATE.key && it is DateSelectionField } as? DateSelectionField
                val endDate = endDateField?.selectedDate
                // The end field's minimum becomes startDate.addDays(1); a null start removes the
                // minimum.
                val endDateMinDate = startDate?.let { it.addDays(1) }
                endDateField?.minDate = endDateMinDate
                // The chosen end date is kept only when it equals the new minimum, or falls after
                // both the start and the minimum. For a start on day D, an end on D+1 or D+5
                // stays, while an end on D or earlier is cleared. A missing start or end also
                // clears it.
                endDateField?.selectedDate = when {
                    endDate == null || startDate == null -> null
                    endDate == endDateMinDate -> endDate
                    endDate.after(startDate) && endDate.after(endDateMinDate) -> endDate
                    else -> null
                }
                (usersInput as MutableMap<String, Any?>)[Field.POA_END_DATE.key] = null
                // The end date entry in usersInput is reset on every start-date change, whether or
                // not the field kept its selection, and the end field is returned for refresh.
                fieldsToRefresh.add(Field.POA_END_DATE.key)
            }

            Field.POA_TYPE.key -> {
                val poaType = (field as? DropdownField)?.value
                // A type with no loaded classifications gives an empty option list.
                val classifications = poaClassificationMap[poaType] ?: emptyList()
                val poaClassificationField =
                    fields.find { it.key == Field.POA_CLASSIFICATION.key && it is DropdownField } as? DropdownField
                val oldClassifications = poaClassificationField?.options?.map { it.key }
                val newClassifications = classifications.map { it.key }
                // Options are replaced only when the key lists differ. Choosing the same type
                // again, or a type with the same classification keys, keeps the chosen
                // classification. A real change clears both the field value and its usersInput
                // entry.
                if (oldClassifications != newClassifications) {
                    poaClassificationField?.options = classifications.map {
                        Option(
                            key = it.key,
                            value = it.nameAr.ifArabic(isAr) then it.nameEn
                        )
                    }
                    poaClassificationField?.value = null
                    (usersInput as MutableMap<String, Any?>)[Field.POA_CLASSIFICATION.key] = null
                    fieldsToRefresh.add(Field.POA_CLASSIFICATION.key)
                }
            }

            else -> Unit
        }
        // Empty for any key other than the start date or the type.
        return fieldsToRefresh
    }

    /**
     * Rebuilds the whole POA details step when the source or the classification changes, because
     * these decide which panels, location fields and documents appear. The new value is written
     * into usersInput first, because poaDetailsStepAllFields reads its values from there.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        group: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        return when (field.key) {
            Field.POA_SOURCE.key -> {
                (usersInput as MutableMap<String, Any?>)[field.key] = (field as? RadioGroupField)?.value
                // Uploaded documents are carried over from every panel, so they stay in the
                // rebuilt document list.
                val docFields = group.values.flatten().filterIsInstance<UploadedDocumentField>()
                poaDetailsStepAllFields(docFields, usersInput)
            }

            Field.POA_CLASSIFICATION.key -> {
                (usersInput as MutableMap<String, Any?>)[field.key] = (field as? DropdownField)?.value
                val docFields = group.values.flatten().filterIsInstance<UploadedDocumentField>()
                poaDetailsStepAllFields(docFields, usersInput)
            }

            else -> {
                // Any other field leaves the panels as they are.
                group
            }
        }
    }

    /**
     * Removes a party only from the two party fields, and only when fieldId is a Long; any other
     * id does nothing. The removal suspends, so it runs in the shared scope. userInput is cast to
     * MutableMap, so it must be one at runtime.
     */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        fieldId: Any?,
        id: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        isApplication: Boolean,
        returnPreviousStep: () -> Unit,
    ) {
        if (field.key == Field.FIRST_PARTIES.key || field.key == Field.SECOND_PARTIES.key) {
            val id = fieldId as? Long
            id?.let {
                DefaultApplicationController.viewModelScope.launch {
                    @Suppress("UNCHECKED_CAST")
                    removePartyFromField(state, it, field, userInput as MutableMap<String, Any?>, returnPreviousStep)
                }
            }
        }
    }

    /**
     * These three properties read and write the values held by DefaultApplicationController.
     * Setting one here changes what DefaultApplicationController itself uses, and the reverse.
     */
    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = DefaultApplicationController.sendApplicationEvent
        set(sendApplicationEvent) {
            DefaultApplicationController.sendApplicationEvent = sendApplicationEvent
        }

    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = DefaultApplicationController.sendApplicationState
        set(sendApplicationState) {
            DefaultApplicationController.sendApplicationState = sendApplicationState
        }

    /**
     * init and onRemoveFromInputFieldById launch their party coroutines in the scope set here.
     */
    override var viewModelScope: CoroutineScope
        get() = DefaultApplicationController.viewModelScope
        set(scope) {
            DefaultApplicationController.viewModelScope = scope
        }

    /**
     * Only the POA details step sends a request. The parties step succeeds at once without a
     * request, and any other step key fails with LiveDataResultError.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        @Suppress("UNCHECKED_CAST")
        return if (stepKey == Step.POA_DETAILS.key) {
            // The request is built from the step's submitted field values, not from usersInput.
            val request = toPOADetails(stepKey, fieldsInput)
            if (request != null) {
                poaRepo.addPOADetails(request).switchMapOnSuccess {
                    // Runs only after addPOADetails succeeds. Null number, type and classification
                    // become empty strings. Source, applicant type, city and country are not
                    // copied, and a null poaDetails stays null.
                    poaDetails = poaDetails?.copy(
                        poaNumber = request.poaNumber.orEmpty(),
                        poaTypeConst = request.poaType.orEmpty(),
                        poaClassificationConst = request.poaClassification.orEmpty(),
                        startDate = request.startDate,
                        endDate = request.endDate,
                        attestationNumber = request.attestationNumber
                    )
                    // An owner or representative applicant is added as a party (split lambda).
                    AddPOAControllerSubmitStepFormLambda(request, this)(Unit) as LiveData<Result<Any>>
                }
            } else LiveDataResultError as LiveData<Result<Any>>
        } else (if (stepKey == Step.PARTIES_DETAILS.key) LiveDataResultSuccess else LiveDataResultError) as LiveData<Result<Any>>
    }

    /**
     * Submits the signed-in owner or representative as a party of the POA.
     */
    @Suppress("UNCHECKED_CAST")
    fun submitPOAInitiator(type: POAInitiatorType, user: User) =
        SubmitPartyAction(type, this)(user) as LiveData<Result<Any?>>

    /**
     * Builds the four panels of the POA details step, taking each value from usersInput and from
     * poaDetails when that gives null. ABU_DHABI_COURT without a number shows only the source
     * choice and the number fetch field, with no form and no documents. Other sources hide the
     * fetch field and show the form and the documents. With no resolved source, all of these
     * appear.
     */
    fun poaDetailsStepAllFields(
        docUploadFields: List<UploadedDocumentField>,
        usersInput: Map<String, Any?>
    ): Map<String, List<ApplicationField>> {
        val source = POASource.getSource(
            get<String>(Field.POA_SOURCE.key, usersInput) ?: poaDetails?.poaSource?.key
        )
        val poaNumber = get<String>(Field.POA_NUMBER.key, usersInput) ?: poaDetails?.poaNumber
        val poaClassification = AddPOAConstants.POAClassification.getType(
            get<String>(Field.POA_CLASSIFICATION.key, usersInput)
                ?: poaDetails?.poaClassificationConst
        )
        return mapOf(
            Panel.POA_SOURCE.key to listOf(
                RadioGroupField(
                    key = Field.POA_SOURCE.key,
                    groupKey = Panel.POA_SOURCE.key,
                    value = source?.key ?: poaDetails?.poaSource?.key,
                    options = listOf(
                        POASource.ABU_DHABI_COURT to resourcesLoader.getStringOrDefault(
                            R.string.abu_dhabi_court
                        ),
                        POASource.INSIDE_UAE to resourcesLoader.getStringOrDefault(R.string.inside_uae),
                        POASource.OUTSIDE_UAE to resourcesLoader.getStringOrDefault(R.string.outside_uae)
                    ).map {
                        // An option is selected when it equals the resolved source, so at most one
                        // option is selected.
                        Option(
                            key = it.first.key,
                            value = it.second,
                            isSelected = source == it.first
                        )
                    },
                ).apply {
                    // onFieldValueChangedRefresh handles POA_SOURCE by rebuilding this whole map
                    // with the new source.
                    refreshOnChange = true
                }
            ),
            Panel.POA_DETAILS.key to if (source != null && source != POASource.ABU_DHABI_COURT) emptyList()
            else listOf(
                FetchEditField(
                    key = Field.POA_NUMBER.key,
                    inputType = InputFieldInputType.NUMBER,
                    value = poaNumber,
                    title = resourcesLoader.getStringOrDefault(R.string.enter_poa_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.hint_poa_number),
                    groupKey = Panel.POA_DETAILS.key,
                    isMandatory = true,
                    fetchText = resourcesLoader.getStringOrDefault(R.string.fetch_details),
                    errorMsg = resourcesLoader.getStringOrDefault(R.string.poa_not_found)
                ).apply {
                    // The fetch field is offered only for ABU_DHABI_COURT or while no source is
                    // resolved, and it carries its own not-found message.
                    refreshOnChange = true
                }),
            Panel.POA_REP.key to
                    if (POASource.getSource(
                            get<String>(Field.POA_SOURCE.key, usersInput) ?: poaDetails?.poaSource?.key
                        ) != POASource.ABU_DHABI_COURT
                        ||
                        !(
                                get<String>(Field.POA_NUMBER.key, usersInput) ?: poaDetails?.poaNumber
                        ).isNullOrBlank()
                    ) {
                        // The form panel appears for any source other than ABU_DHABI_COURT, or
                        // once a POA number exists, for example after a court POA number has been
                        // fetched. Its condition recomputes the source and the number in the same
                        // way as above.
                        val isArabic = resourcesLoader.isAr()
                        val poaType =
                            get<String>(Field.POA_TYPE.key, usersInput) ?: poaDetails?.poaTypeConst
                        val poaClassification = get<String>(Field.POA_CLASSIFICATION.key, usersInput)
                            ?: poaDetails?.poaClassificationConst
                        val poaApplicantType = get<String>(Field.POA_APPLICANT_TYPE.key, usersInput)
                            ?: poaDetails?.applicantType?.key
                        val poaCity = get<String>(Field.POA_CITY.key, usersInput)
                            ?: poaDetails?.cityId?.toString()
                        val poaCountry = get<String>(Field.POA_COUNTRY.key, usersInput)
                            ?: poaDetails?.countryId?.toString()
                        val poaStartDate = get<Date>(Field.POA_START_DATE.key, usersInput)
                            ?: poaDetails?.startDate
                        val poaEndDate =
                            get<Date>(Field.POA_END_DATE.key, usersInput) ?: poaDetails?.endDate
                        val poaAttestationNumber =
                            get<String>(Field.POA_ATTESTATION_NUMBER.key, usersInput)
                                ?: poaDetails?.attestationNumber
                        // PAO_VALIDATY is -3, so the earliest allowed start is three years before
                        // now, at the current time of day.
                        val calendar = Calendar.getInstance().apply {
                            add(Calendar.YEAR, PAO_VALIDATY)
                        }
                        // A stored start date on or before this minimum is dropped rather than
                        // shown. The end date field gets no minimum here; onFieldValueChanged sets
                        // one when the start changes.
                        val startDateMinDate = calendar.time
                        val baseInfo = listOf(
                            EditTextField(
                                key = Field.POA_NUMBER.key,
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_number),
                                hint = resourcesLoader.getStringOrDefault(R.string.add_poa_number),
                                inputType = InputFieldInputType.NUMBER,
                                groupKey = Panel.POA_REP.key,
                                isMandatory = true,
                                value = poaNumber
                            ),
                            DropdownField(
                                key = Field.POA_TYPE.key,
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_type),
                                hint = resourcesLoader.getStringOrDefault(R.string.hint_type),
                                groupKey = Panel.POA_REP.key,
                                isMandatory = true,
                                value = poaType,
                                options = poaTypeLookUps?.map {
                                    // Type options come from poaTypeLookUps, so none are offered
                                    // until the look-ups are loaded.
                                    Option(
                                        key = it.key,
                                        value = it.nameAr.ifArabic(isArabic) then it.nameEn,
                                        isSelected = poaType == it.key
                                    )
                                } ?: emptyList()
                            ),
                            DateSelectionField(
                                key = Field.POA_START_DATE.key,
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_period_from),
                                groupKey = Panel.POA_REP.key,
                                isMandatory = true,
                                selectedDate = poaStartDate?.takeIf { it.after(startDateMinDate) },
                                minDate = startDateMinDate
                            ),
                            DateSelectionField(
                                key = Field.POA_END_DATE.key,
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_period_to),
                                groupKey = Panel.POA_REP.key,
                                isMandatory = true,
                                selectedDate = poaEndDate
                            ),
                            DropdownField(
                                key = Field.POA_CLASSIFICATION.key,
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_classification),
                                hint = resourcesLoader.getStringOrDefault(R.string.hint_type),
                                groupKey = Panel.POA_REP.key,
                                isMandatory = true,
                                value = poaClassification,
                                options = poaClassificationMap[poaType]?.map {
                                    // Classification options depend on the resolved type; a type
                                    // absent from poaClassificationMap offers none.
                                    Option(
                                        key = it.key,
                                        value = it.nameAr.ifArabic(isArabic) then it.nameEn,
                                        isSelected = it.key == poaClassification
                                    )
                                } ?: emptyList()).apply {
                                // A classification change rebuilds the step, because the
                                // classification decides the document list.
                                refreshOnChange = true
                            },
                            DropdownField(
                                key = Field.POA_APPLICANT_TYPE.key,
                                title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_applicant_type),
                                hint = resourcesLoader.getStringOrDefault(R.string.hint_type),
                                groupKey = Panel.POA_REP.key,
                                isMandatory = true,
                                value = poaApplicantType,
                                options = listOf(
                                    POAInitiatorType.OWNER,
                                    POAInitiatorType.REPRESENTATIVE,
                                    POAInitiatorType.THIRD_PARTY
                                ).map { pair ->
                                    Option(
                                        key = pair.key,
                                        value = when (pair) {
                                            // The three applicant types are fixed rather than
                                            // looked up, and THIRD_PARTY takes the else label.
                                            POAInitiatorType.OWNER -> resourcesLoader.getStringOrDefault(
                                                R.string.radio_selection_owner
                                            )

                                            POAInitiatorType.REPRESENTATIVE -> resourcesLoader.getStringOrDefault(
                                                R.string.radio_selection_representative
                                            )

                                            else -> resourcesLoader.getStringOrDefault(R.string.radio_selection_third_party)

                                        },
                                        isSelected = pair.key == poaApplicantType
                                    )
                                }
                            )
                        )
                        // group receives the fields specific to the source and fields the shared
                        // ones; every branch sets fields to baseInfo.
                        var group = listOf<ApplicationField>()
                        var fields = listOf<ApplicationField>()
                        when (source) {
                            // Inside the UAE the POA is placed by city, and city ids are compared
                            // as strings with the stored value.
                            POASource.INSIDE_UAE -> {
                                fields = baseInfo
                                group = listOf(
                                    DropdownField(
                                        key = Field.POA_CITY.key,
                                        title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_city),
                                        hint = resourcesLoader.getStringOrDefault(R.string.hint_type),
                                        groupKey = Panel.POA_REP.key,
                                        isMandatory = true,
                                        value = poaCity,
                                        options = cities?.map {
                                            Option(
                                                key = it.id.toString(),
                                                value = it.nameAr.ifArabic(isArabic) then it.nameEn,
                                                isSelected = it.id.toString() == poaCity
                                            )
                                        } ?: emptyList()
                                    )
                                )
                            }

                            // Outside the UAE, both the country and the attestation number are
                            // mandatory.
                            POASource.OUTSIDE_UAE -> {
                                fields = baseInfo
                                group = listOf(
                                    DropdownField(
                                        key = Field.POA_COUNTRY.key,
                                        title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_country),
                                        hint = resourcesLoader.getStringOrDefault(R.string.hint_type),
                                        groupKey = Panel.POA_REP.key,
                                        isMandatory = true,
                                        value = poaCountry,
                                        options = counties?.map {
                                            Option(
                                                key = it.id.toString(),
                                                value = it.nameAr.ifArabic(isArabic) then it.nameEn,
                                                isSelected = it.id.toString() == poaCountry
                                            )
                                        } ?: emptyList()
                                    ),
                                    EditTextField(
                                        key = Field.POA_ATTESTATION_NUMBER.key,
                                        title = resourcesLoader.getStringOrDefault(R.string.steps_poa_details_poa_attestation_number),
                                        hint = resourcesLoader.getStringOrDefault(R.string.insert_your_attestation_number),
                                        groupKey = Panel.POA_REP.key,
                                        isMandatory = true,
                                        value = poaAttestationNumber,
                                        inputType = InputFieldInputType.NUMBER
                                    )
                                )
                            }

                            else -> fields = baseInfo
                        }
                        // Location fields come before the common POA fields
                        group.plus(fields)
                    } else {
                        // Empty for a court POA until it has a number.
                        emptyList()
                    },
            Panel.POA_DOCUMENTS.key to poaDocumentsFields(
                docUploadFields,
                poaClassification,
                source,
                poaNumber
            )
        )
    }

    /**
     * Lists the document fields a POA needs: one upload slot per required key plus OTHERS,
     * followed by any already uploaded files with those keys, all ordered by key. Every slot
     * except OTHERS is mandatory, and each slot's title is its key.
     */
    private fun poaDocumentsFields(
        docUploadFields: List<UploadedDocumentField>,
        poaClassification: AddPOAConstants.POAClassification?,
        source: POASource?,
        poaNumber: String?
    ): List<ApplicationField> {
        // A court POA without a number has no documents yet, matching the hidden form panel.
        if (source == POASource.ABU_DHABI_COURT && poaNumber.isNullOrBlank()) return emptyList()
        val docKeys = if (poaClassification != null) {
            var type = poaClassification
            // Outside the UAE, a variant classification is looked up by joining the base key and
            // the source key; if no classification has that key, the base one is used. If
            // AGENCY_PRIVATE_POA resolves to AGENCY_PRIVATE_POA_OUTSIDE_UAE, the keys become POA,
            // ATTESTED_POA and OTHERS instead of POA and OTHERS.
            if (source == POASource.OUTSIDE_UAE) {
                type = AddPOAConstants.POAClassification.getType(
                    "${poaClassification.key}${source.key}"
                ) ?: poaClassification
            }
            // A classification absent from the map needs only OTHERS, as does no classification at
            // all.
            poaClassificationDocumentsMap[type]?.plus(Document.OTHERS.key)
                ?: listOf(Document.OTHERS.key)
        } else {
            listOf(Document.OTHERS.key)
        }
        // Uploaded files with other keys are dropped. The kept ones move into the documents panel
        // by changing their groupKey in place, which also changes the objects the caller holds.
        val uploadedDocFields = docUploadFields.filter { it.key in docKeys }
            .onEach { it.groupKey = Panel.POA_DOCUMENTS.key }
        // sortedBy is stable, and groupBy followed by flatten keeps that order. The list therefore
        // ends up ordered by key string, and for each key the slot comes before its uploaded
        // files, because slots are added first.
        val docFields = docKeys.map { key ->
            DocumentUploadField(
                key = key,
                title = key,
                groupKey = Panel.POA_DOCUMENTS.key,
                isMandatory = key != Document.OTHERS.key
            )
        }.plus(uploadedDocFields)
            .sortedBy { it.key }
            .groupBy { it.key }
            .values
            .flatten()
            .map { doc ->
                if (poaClassification == AddPOAConstants.POAClassification.UNDER_AGE_SUPERVISOR && doc.key == Document.GUARDIAN_COURT_LETTER.key) {
                    // Guardian court letter entries, both the slot and any uploaded file, are
                    // replaced through copyField with a string chosen by classification:
                    // court_letter for UNDER_AGE_SUPERVISOR and guardian_or_custodian for
                    // UNDER_AGE_GUARDIAN.
                    doc.copyField(resourcesLoader.getStringOrDefault(R.string.court_letter))
                } else if (poaClassification == AddPOAConstants.POAClassification.UNDER_AGE_GUARDIAN && doc.key == Document.GUARDIAN_COURT_LETTER.key) {
                    doc.copyField(resourcesLoader.getStringOrDefault(R.string.guardian_or_custodian))
                } else doc
            }

        return docFields

    }

    companion object {
        // How many years back the POA start date may go
        private const val PAO_VALIDATY = -3

        /**
         * Builds the server request from the POA details step's submitted values; any other step
         * key gives null. submitApplicationStepForm and getStepDataAnalytics both use it.
         */
        fun toPOADetails(stepKey: String, group: Map<String, List<Any?>>): POARepo.POADetailsRequest? {
            return if (stepKey != Step.POA_DETAILS.key) null
            else {
                // Each value is read with getSingle from the submitted step values. City and
                // country arrive as id strings and become Long ids, and a non-numeric value
                // becomes null.
                POARepo.POADetailsRequest(
                    poaNumber = getSingle<String>(Field.POA_NUMBER.key, group),
                    poaType = getSingle<String>(Field.POA_TYPE.key, group),
                    poaClassification = getSingle<String>(Field.POA_CLASSIFICATION.key, group),
                    poaSource = getSingle<String>(Field.POA_SOURCE.key, group),
                    applicantType = getSingle<String>(Field.POA_APPLICANT_TYPE.key, group),
                    startDate = getSingle<Date>(Field.POA_START_DATE.key, group),
                    endDate = getSingle<Date>(Field.POA_END_DATE.key, group),
                    cityId = getSingle<String>(Field.POA_CITY.key, group)?.toLongOrNull(),
                    countryId = getSingle<String>(Field.POA_COUNTRY.key, group)?.toLongOrNull(),
                    attestationNumber = getSingle<String>(Field.POA_ATTESTATION_NUMBER.key, group)
                )
            }
        }

    }


}
