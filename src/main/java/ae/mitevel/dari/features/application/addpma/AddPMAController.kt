/*
 * Runs the multi-step form for a property management agreement application. It loads or creates
 * the draft, builds the field groups each step shows, reacts to field edits and sends each step's
 * input through PMARepo. Loading fills shared mutable properties such as applicationDetails,
 * owners, the fetched parties and addedBuildings. The step builders, the review page and the
 * success texts read those properties back, so a step only shows what earlier calls stored.
 * Property selection runs outside the call stack: onAddToInputField stores the field, input map
 * and event, then opens a filter or selection screen, and the two observers attached in init pick
 * the flow up again when filters or selected properties arrive. Calls that need no
 * agreement-specific handling are passed to DefaultApplicationController.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import java.util.LinkedHashMap

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.AddBuildingsField
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField
import ae.mitevel.dari.core.local.entity.application.AppendixData
import ae.mitevel.dari.core.local.entity.application.AppendixField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationStep
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BooleanField
import ae.mitevel.dari.core.local.entity.application.CurrencyEditField
import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import ae.mitevel.dari.core.local.entity.application.DocumentUploadField
import ae.mitevel.dari.core.local.entity.application.DropdownField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.FetchEditField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMAExpandableFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMAFirstPartyField
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.RelatedFields
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.filter.toPreSelectedFilters
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.pma.PMAAddedBuildings
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties.BankAndPMC
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties.BankAndPropertyOwner
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.pma.PMAType.BANK
import ae.mitevel.dari.core.local.entity.pma.PMAType.FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT
import ae.mitevel.dari.core.local.entity.pma.PMAType.INVESTMENT
import ae.mitevel.dari.core.local.entity.pma.PMAType.PROPERTY_MANAGEMENT_COMPANY
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.CertificateType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants.Key
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.pma.AddPMAConstants.Step
import ae.mitevel.dari.core.remote.response.pma.PMAAgreementDetailsResponse
import ae.mitevel.dari.core.remote.response.pma.PMAAgreementOwnerResponse
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getAs
import ae.mitevel.dari.core.utils.getNotDeletedDataList
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.application.addpma.filters.getPMAOwnersFilters
import ae.mitevel.dari.features.application.addpma.filters.getPMAPMCFilters
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationEvent.LoadMoreData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent.OpenFilterScreen
import ae.mitevel.dari.features.application.base.CreateApplicationEvent.OpenSelectBuildingsScreen
import ae.mitevel.dari.features.application.base.CreateApplicationEvent.RefreshFields
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale

import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Implements ApplicationController for one agreement application. pmaType and involvedParties
 * decide which parties and panels appear, and pmaApplicationType decides the load path and which
 * fields can be edited. When an application id is given, isEdit and _isShowSuccessOnly pick how it
 * is loaded. The unchecked-cast suppression covers the many LiveData and user-input casts below;
 * generics are erased at runtime, so a wrong element type fails only where the value is later
 * used.
 */
@Suppress("UNCHECKED_CAST")
class AddPMAController(
    val pmaRepo: PMARepo,
    private val companyRepo: CompanyRepo,
    private val partiesRepo: PartiesRepo,
    val userRepo: UserRepo,
    var pmaType: PMAType,
    var involvedParties: PMAInvolvedParties?,
    private val contractId: Long?,
    private val pmaApplicationType: ApplicationType,
    private var isEdit: Boolean,
    private val resourcesLoader: ResourcesLoader,
    private val _isShowSuccessOnly: Boolean,
    handle: SavedStateHandle?,
    private val pmaAnalytics: PMAAnalytics,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    private val lookUpsRepo: LookUpsRepo,
) : ApplicationController {

    /**
     * Bank company used as the first-party card for bank agreements on the parties step and, for
     * bank-with-PMC agreements, on the review page. This class never assigns it, so when it is
     * null the card shows an empty name and empty rows.
     */
    var firstPartyBank: CompanyInfo? = null
    /**
     * True when the bank started a bank-with-PMC agreement. It decides which side can be edited on
     * the parties step, which company analytics and review treat as second party, whether the
     * parties step sends anything, and which signatory the success disclaimer names.
     */
    var isBankInitiator: Boolean = false
    /**
     * Municipality, district and community lookups stored by fetchLocationLookups. The owners
     * filter screen opened from onAddToInputField is built from them, so until that load finishes
     * it gets the empty default.
     */
    var locationsLookUps: LocationsLookUps = LocationsLookUps()
    /**
     * Owners of the selected properties. Set only when the property step is submitted; null and
     * empty both give an empty owners list on the parties and review steps.
     */
    var owners: List<PMAAgreementOwnerResponse>? = null
    /**
     * Last loaded draft. Once it is non-null, loadInitData returns success without fetching again,
     * and the date, agreement, appendix, mortgage and second-party-editability logic all read from
     * it.
     */
    var applicationDetails: AddPMAApplicationDetailsResponse? = null
    /**
     * Person fetched as second party by fetchPersonInfo. On a person submission the parties step
     * writes the typed phone and email into this same object before sending it.
     */
    var secondPartyPersonInfo: Party? = null
    /**
     * Company fetched as second party by fetchCompanyInfo. For new applications the parties step
     * sends a copy carrying the typed contacts, so this value keeps the fetched ones.
     */
    var secondPartyCompanyInfo: CompanyInfo? = null
    /**
     * Company of the signed-in user. It is the second party for bank agreements where the bank
     * side is not the editable one, and in analytics for bank-with-PMC agreements the bank did not
     * start.
     */
    var currentLoggedInCompany: CompanyInfo? = null
    /**
     * Current page of added buildings merged with the units the user kept selected. Its list feeds
     * the property field, and the number of distinct buildings in it sets the next page index in
     * onLoadMoreData.
     */
    var addedBuildings: PMAAddedBuildings? = null
    /**
     * Read only for amendments: the end-date field can be edited only when this is exactly true,
     * so null behaves as false.
     */
    var isLessThanThirtyDays: Boolean? = null
    /**
     * Together with isReturned, picks which signatory the success disclaimer names.
     */
    var isUserSignatory: Boolean = false
    /**
     * Event stream kept from the last onAddToInputField, so that the selected-properties observer
     * can ask for more data after the selection screen returns.
     */
    private var _event: MutableLiveData<CreateApplicationEvent>? = null
    /**
     * The delegate is referenced without construction, so it is a single shared instance. The
     * event, state and scope setters below write into it, and that state is seen by every user of
     * that instance.
     */
    private val delegate: DefaultApplicationController = DefaultApplicationController
    /**
     * Attached forever to the saved-state selection in init. The handle keeps a reference to it,
     * and through its lambda to this controller, until onCleared removes it.
     */
    private val propertiesSelectionObserver: Observer<List<PropertyEntity>>
    private val propertiesSelectionLiveDate: MutableLiveData<List<PropertyEntity>>?
    private val mainFiltersObserver: Observer<List<FilterItem>>
    /**
     * LiveData view of the filter-apply flow. It is observed forever so results arrive without a
     * lifecycle owner, which is why onCleared removes the observer.
     */
    private val mainFiltersLiveData: LiveData<List<FilterItem>>
    /**
     * Selection-screen event built by onAddToInputField. When a filter screen opens first,
     * mainFiltersObserver sends this event again with the filters chosen there. It stays set after
     * use, so any later filter emission sends the same event again.
     */
    private var afterFiltersEvent: OpenSelectBuildingsScreen? = null
    /**
     * Field that last received an add action; the selection observer sends LoadMoreData for it.
     * Null until the first onAddToInputField.
     */
    private var fieldToAddTo: ApplicationField? = null
    /**
     * Reference to the screen's own input map, kept by the add, load-more, remove and details
     * handlers so the selection observer can write the chosen properties into it. It is null when
     * the cast to MutableMap fails, and then selections are not stored.
     */
    private var userInput: MutableMap<String, Any?>? = null

    /**
     * Wires the two asynchronous answers of property selection. Both observers are attached with
     * observeForever, so they run without a lifecycle owner and must be detached in onCleared.
     */
    init {
        // Receives the whole list chosen on the selection screen, not only the changes. It
        // replaces the ADD_PROPERTIES_FIELD entry with every property marked selected (true) and
        // swaps the building list inside addedBuildings. Both writes happen only when userInput
        // was captured, while the LoadMoreData request goes out whenever a target field exists.
        propertiesSelectionObserver = Observer { newList ->
            userInput?.apply {
                put("ADD_PROPERTIES_FIELD", newList.map { it to true }.toMutableList())
                // copy keeps the loaded page's totalCount. Nothing changes when no page has been
                // loaded yet.
                addedBuildings = addedBuildings?.copy(buildings = newList)
            }
            fieldToAddTo?.let { _event?.value = LoadMoreData(it) }
        }
        // Without a handle there is nothing to observe, so this stays null and selection results
        // are not received.
        propertiesSelectionLiveDate = handle?.run {
            getLiveData<List<PropertyEntity>>("selected_properties").also {
                it.observeForever(propertiesSelectionObserver)
            }
        }
        // Runs when filters are applied on the filter screen, and does nothing unless an event is
        // pending. A certificate type forces the property-type filter: the two unit certificate
        // types set UNIT, and any other type getType resolves sets ALL. An id that is not a Long
        // or does not resolve leaves the filter untouched.
        mainFiltersObserver = Observer { filters ->
            afterFiltersEvent?.apply {
                filters.getValue(Key.CERTIFICATE_TYPE)?.let { certId ->
                    CertificateType.getType(certId as? Long)?.let { type ->
                        val isUnit = type in arrayOf(CertificateType.CERT_TITLE_DEED_UNIT, CertificateType.CERT_VERIFICATION_UNIT)
                        filters.override(Key.PROPERTY_TYPE, if (isUnit) PropertyType.UNIT else PropertyType.ALL)
                    }
                }
                // Sends a copy, so the stored event keeps its empty preSelectedFilters while the
                // sent one carries the filters the user just applied.
                delegate.sendApplicationEvent.invoke(copy(preSelectedFilters = filters.toPreSelectedFilters()))
            }
        }
        // asLiveData collects the flow once this observer is attached; removing the observer in
        // onCleared lets that collection stop.
        mainFiltersLiveData = mainFilterApplyFlow.asLiveData().apply { observeForever(mainFiltersObserver) }
    }

    /**
     * Helpers that use only their arguments and no controller state.
     */
    companion object {
        /**
         * End date to preselect. For a renewal, an end date equal to the renewed contract's (same
         * millisecond value, or both missing) gives null, so the user has to choose a new one. Any
         * other type, or a changed renewal date, gets the draft's end date.
         */
        private fun getContractSelectedEndDate(
            type: ApplicationType,
            previousApplicationDetails: PMAAgreementDetailsResponse?,
            applicationDetails: PMAAgreementDetailsResponse?
        ): Date? {
            return when {
                type == PMARenewal -> when {
                    previousApplicationDetails?.contEndDate?.time == applicationDetails?.contEndDate?.time -> {
                        null
                    }
                    else -> applicationDetails?.contEndDate
                }
                else -> applicationDetails?.contEndDate
            }
        }

        /**
         * Builds the agreement payload from the step's input, but only on the agreement step; any
         * other step, including null, gives null, which callers treat as nothing to send. Missing
         * checkboxes default to false, and an amount that does not parse as a number becomes null:
         * "12.5" gives 12.5, an empty string gives null.
         */
        private fun getPMAAgreementDetails(
            fieldsInput: Map<String, List<Any?>>,
            step: Step?
        ) = when (step) {
            Step.AGREEMENT_DETAILS -> {
                PMARepo.PMAAgreementDetails(
                    fieldsInput.getSingle<Date>("CONTRACT_START_DATE"),
                    fieldsInput.getSingle<Date>("CONTRACT_END_DATE"),
                    fieldsInput.getSingle<String>("CONTRACT_AMOUNT_TYPE"),
                    fieldsInput.getSingle<String>("CONTRACT_AMOUNT_VALUE")?.toDoubleOrNull(),
                    fieldsInput.getSingle<Boolean>("FIRST_PARTY_ACCESS_FIELD") ?: false,
                    fieldsInput.getSingle<Boolean>("RENT_ON_BEHALF_FIELD") ?: false,
                    fieldsInput.getSingle<Boolean>("AGREEMENT_TERMINATION_FIELD") ?: false,
                    // The form offers no sub-PMA permission, so none is granted.
                    false,
                )
            }
            else -> null
        }

        /**
         * Read-only row for the party and mortgage detail cards. Every such row gets the same
         * empty key, so only title and value tell them apart.
         */
        private fun getPartyDetailsTextField(title: String, value: String?) = TextField(
            key = "",
            title = title,
            value = value
        )
    }

    /**
     * Gathers the second party and agreement flags into one ordered map. It uses the same keys
     * that getSecondPartyCompanyFields, getSecondPartyPersonFields and getAllowedPermissions read.
     * Company keys appear only when a company was fetched and person keys only when a person was;
     * both sets appear when both exist. Agreement flags fall back to false when the draft or its
     * agreement is missing.
     */
    fun copySuccessDataToUserInput(): LinkedHashMap<String, Any?> {
        val successData = LinkedHashMap<String, Any?>()
        secondPartyCompanyInfo?.let {
            successData["TRADE_LICENCE_NUMBER"] = it.tradeLicenseNumber
            successData["COMPANY_FIELD_NAME_EN"] = it.companyNameEn
            successData["COMPANY_NAME_AR"] = it.companyNameAr
            successData["COMPANY_PHONE"] = it.companyPhone
            successData["COMPANY_EMAIL"] = it.companyEmail
        }
        secondPartyPersonInfo?.let {
            successData["EID"] = it.eid
            successData["PERSON_NAME_EN"] = it.nameEn
            successData["PERSON_NAME_AR"] = it.nameAr
            successData["PERSON_PHONE"] = it.phoneNumber
            successData["PERSON_EMAIL"] = it.email
        }
        // Stores the localized label, not the enum value.
        successData["AGREEMENT_TYPE"] = getAgreementType(pmaType)
        val agreement = applicationDetails?.agreement
        successData["RENT_ON_BEHALF_FIELD"] = agreement?.rentCollectionBehalfOwner ?: false
        successData["AGREEMENT_TERMINATION_FIELD"] = agreement?.allowAgreementTermination ?: false
        successData["FIRST_PARTY_ACCESS_FIELD"] = agreement?.allowFirstPartyAccess ?: false
        return successData
    }

    /**
     * The second party the details name and the buildings (from page 0) are fetched only after
     * the details succeed (FetchAddPMAApplicationDetailsMapper); both must succeed. Then, as for a
     * new application, a bank agreement's own side is the logged-in bank or PMC company
     * (FirstPartiesLiveDataSelector, which reads the type the details named).
     */
    fun fetchAddPMAApplicationDetails(applicationId: Long) =
        getApplicationDetails(applicationId).switchMapOnSuccess {
            (FetchAddPMAApplicationDetailsMapper(this)(it) as LiveData<Pair<Result<Any?>, Result<Any?>>>)
                .map { (party, buildings) -> party and buildings }
        }.switchMapOnSuccess {
            // Reads the cached details, not the previous stage's value; the !! throws if
            // applicationDetails is still null at this point.
            FirstPartiesLiveDataSelector(this)(applicationDetails!!) as LiveData<Result<Any?>>
        }

    /**
     * Details, then buildings (fetchAddPMAApplicationDetails without its party fetch), then it
     * opens the success screen from the success data map and stays loading.
     */
    private fun fetchAddPMAApplicationDetailsForSuccess(applicationId: Long, initEvent: MutableLiveData<CreateApplicationEvent>) =
        getApplicationDetails(applicationId).switchMapOnSuccess {
            // The defaults load page 0 with no kept selection, so the success flow sees only that
            // first page of buildings.
            getBuildingDetailsPerPage()
        }.switchMapOnSuccess {
            FetchAddPMAApplicationDetailsForSuccessHandler(this, initEvent)(it) as LiveData<Result<Any?>>
        }

    /**
     * Amendments and renewals start from an existing contract: a new application is created for
     * the contract, then loaded the same way as an edit. The follow-up reads pmaRepo.applicationId
     * rather than the creation result, so it uses whatever id the repo holds once creation
     * succeeds.
     */
    private fun getContractAndFetchNewApplicationRequest(contractId: Long) =
        pmaRepo.createApplication(
            pmaApplicationType,
            PMARepo.CreateApplicationParams(contractId = contractId),
            pmaRepo
        ).switchMapOnSuccess {
            fetchAddPMAApplicationDetails(pmaRepo.applicationId)
        }

    /**
     * Fresh application: creates one with the chosen type and parties, loads it by the repo's
     * current id, then resolves the first parties. The last map only widens the result type for
     * loadInitData's cast.
     */
    private fun getInitDataRequest() =
        pmaRepo.createApplication(
            pmaApplicationType,
            PMARepo.CreateApplicationParams(pmaType, involvedParties),
            pmaRepo
        ).switchMapOnSuccess {
            getApplicationDetails(pmaRepo.applicationId)
        }.switchMapOnSuccess {
            // A bank agreement's own side is the logged-in bank or PMC company (FirstPartiesLiveDataSelector)
            FirstPartiesLiveDataSelector(this)(it) as LiveData<Result<Any?>>
        }.map { it as Result<Any?> }

    // Keeps the fetched company as the second party; a failed manual fetch clears it
    fun fetchCompanyInfo(tradeLicenseNumber: String, isPrefill: Boolean = true) =
        companyRepo.fetchCompanyDetailsByLicenseNumber(tradeLicenseNumber).toLiveData().map { result ->
            if (result is Result.Success) {
                secondPartyCompanyInfo = result.data
            } else if (result is Result.Error && !isPrefill) {
                // A failed prefill keeps the company already stored, and results that are neither
                // success nor error change nothing.
                secondPartyCompanyInfo = null
            }
            result
        }

    // Keeps the fetched person as the second party; a failed manual fetch clears it
    fun fetchPersonInfo(eid: String, isPrefill: Boolean = true) =
        partiesRepo.getPartyDetails(eid).map { result ->
            if (result is Result.Success) {
                secondPartyPersonInfo = result.data
            } else if (result is Result.Error && !isPrefill) {
                // isPrefill defaults to true, so only callers passing false, as fetchFieldData
                // does, clear the stored person when the fetch fails.
                secondPartyPersonInfo = null
            }
            result
        }

    /**
     * Analytics context taken from the repo's current application; a null step key is sent as an
     * empty string.
     */
    private fun getCommonApplicationData(stepKey: String?) = CommonApplicationData(
        pmaRepo.applicationId,
        pmaApplicationType,
        pmaRepo.applicationNumber,
        pmaRepo.applicationStatus,
        stepKey.orEmpty()
    )

    /**
     * Called by fetchFieldData once for each result a fetch emits, with the value already
     * unmasked.
     */
    fun sendFetchSecondPartyAnalytics(stepKey: String?, value: String, result: Result<Any?>) {
        pmaAnalytics.fetchSecondParty(getCommonApplicationData(stepKey), value, result)
    }

    /**
     * Details and location lookups load together. The combined result is the details result; the
     * lookups only fill locationsLookUps for the owners filter screen. Loaded details are cached
     * with the type, parties and bank they name (GetApplicationDetailsMapper); a failed details
     * call leaves them unchanged.
     */
    fun getApplicationDetails(applicationId: Long) =
        pmaRepo.getApplicationDetails(applicationId).map { result ->
            GetApplicationDetailsMapper(this).apply(result)
            result
        }.join(fetchLocationLookups()) { details, _ -> details }

    /**
     * Chains the three lookup requests with zip, each taken through data() first. The combined
     * triple replaces locationsLookUps as a whole, never one list at a time.
     */
    private fun fetchLocationLookups() =
        lookUpsRepo.getMunicipalitiesLookUps().toLiveData().data()
            .zip(lookUpsRepo.getDistrictsLookUps().toLiveData().data()) { municipalities, districts -> municipalities to districts }
            .zip(lookUpsRepo.getCommunitiesLookUps().toLiveData().data()) { lookUps, communities -> Triple(lookUps.first, lookUps.second, communities) }
            .map { (municipalities, districts, communities) ->
                locationsLookUps = LocationsLookUps(municipalities, districts, communities)
                locationsLookUps
            }

    /**
     * Loads one page of added buildings and puts the caller's selected units in front of it. On
     * success the raw page is stored first and then replaced by the merged copy, which keeps the
     * page's totalCount. distinctBy keeps the first of equal ids, so a selected unit wins over the
     * page's copy: selected [A] with page [A', B] gives [A, B]. Earlier pages are not kept unless
     * passed back as selectedBuildings.
     */
    fun getBuildingDetailsPerPage(page: Int = 0, selectedBuildings: List<PropertyEntity> = emptyList()) =
        pmaRepo.getAddedBuildings(page).map { result ->
            if (result is Result.Success) addedBuildings = result.data
            result
        }.switchMapOnSuccess { buildings ->
            addedBuildings = buildings.copy(buildings = (selectedBuildings + buildings.buildings).distinctBy { it.id })
            // The merge has already updated state, so only a success signal is passed on.
            LiveDataResultSuccess
        }

    /**
     * Chooses how the form starts, checked in this order. Cached details return success at once.
     * An amendment or renewal with a contract id creates a new application from that contract. A
     * missing or -1 id creates a fresh one. Otherwise the id is loaded for the success screen or
     * for editing, and when neither flag is set nothing is loaded. For example a renewal with
     * contractId 5 and applicationId 9 still creates a new application, because the contract check
     * comes first.
     */
    override fun loadInitData(
        applicationId: Long?,
        initEvent: MutableLiveData<CreateApplicationEvent>,
        stepKey: String?,
    ): LiveData<Result<Any>> {
        return (applicationDetails?.let {
            LiveDataResultSuccess
        } ?: when {
            (pmaApplicationType == PMAAmendment || pmaApplicationType == PMARenewal) && contractId != null -> {
                getContractAndFetchNewApplicationRequest(contractId)
            }
            applicationId == null || applicationId == -1L -> {
                getInitDataRequest()
            }
            _isShowSuccessOnly -> {
                fetchAddPMAApplicationDetailsForSuccess(applicationId, initEvent)
            }
            isEdit -> {
                fetchAddPMAApplicationDetails(applicationId)
            }
            else -> LiveDataResultSuccess
        }) as LiveData<Result<Any>>
    }

    /**
     * Fixed at construction; filterAndFillFields reads the same constructor value to force the
     * review step.
     */
    override val isShowSuccessOnly: Boolean = _isShowSuccessOnly

    /**
     * The input map is not used; checkout works on the repo's current application.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>,
    ): LiveData<out Result<*>> {
        return pmaRepo.checkoutApplication()
    }

    override fun fetchFieldData(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        stepKey: String,
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        // Only FetchEditField values are unmasked, each with its own mask; any other field gives
        // an empty string.
        val value = (field as? FetchEditField)?.value?.unMask(field.mask) ?: ""
        // Dispatches on the field key. Keys other than the two fetch fields return the current
        // groups unchanged.
        return (when (field.key) {
            "TRADE_LICENCE_NUMBER" -> fetchCompanyInfo(value, false).map { result ->
                sendFetchSecondPartyAnalytics(stepKey, value, result)
                if (result is Result.Success) {
                    // Success replaces only SECOND_PARTY_PANEL, built from the fetched company
                    // with an empty input map, so fetched values win over anything typed. Failures
                    // and other results pass through unchanged, and a failed manual fetch has
                    // already cleared the stored company.
                    Result.success(fieldsGrouped.orEmpty() + ("SECOND_PARTY_PANEL" to getSecondPartyCompanyFields(secondPartyCompanyInfo, emptyMap())))
                } else {
                    result
                }
            }
            "EID" -> fetchPersonInfo(value, false).map { result ->
                sendFetchSecondPartyAnalytics(stepKey, value, result)
                // Same for a person: on success the panel becomes person fields whatever the
                // party-type radio shows.
                if (result is Result.Success) {
                    Result.success(fieldsGrouped.orEmpty() + ("SECOND_PARTY_PANEL" to getSecondPartyPersonFields(emptyMap(), secondPartyPersonInfo)))
                } else {
                    result
                }
            }
            else -> MutableLiveData(Result.success(fieldsGrouped))
        }) as MutableLiveData<Result<Map<String, List<ApplicationField>>>>
    }

    override fun fetchFieldData(
        field: ApplicationField,
        fields: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        stepKey: String,
    ): MutableLiveData<Result<List<Any>?>> {
        return delegate.fetchFieldData(field, fields, usersInput, stepKey)
    }

    override fun getStepCTAText(
        steps: List<String?>,
        stepPosition: Int,
        resourcesLoader: ResourcesLoader,
    ): String {
        return delegate.getStepCTAText(steps, stepPosition, resourcesLoader)
    }

    override fun showSubmitStepConfirmation(
        screenKey: String,
        usersInput: Map<String, Any?>,
    ) {
        delegate.showSubmitStepConfirmation(screenKey, usersInput)
    }

    override val shouldOverrideScreenTitle: Boolean
        get() = delegate.shouldOverrideScreenTitle

    override val applicationType: ApplicationType
        get() = pmaApplicationType

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
    ): Any? {
        // getPMAAgreementDetails gives a payload only for the agreement step; for every other step
        // the repo receives null.
        val step = Step.getStep(stepKey)
        // The person flag is true only when the party-type input is exactly "P". Bank-with-PMC
        // agreements the bank did not start report the signed-in company as second party; all
        // others report the fetched company.
        return pmaRepo.getStepAnalyticsData(
            step,
            pmaType,
            involvedParties,
            fieldsInput.getSingle<String>("PARTY_TYPE_FIELD") == "P",
            secondPartyPersonInfo,
            if (pmaType == BANK && involvedParties == BankAndPMC && !isBankInitiator) currentLoggedInCompany else secondPartyCompanyInfo,
            currentLoggedInCompany,
            getPMAAgreementDetails(fieldsInput, step)
        )
    }

    override fun showStepConfirmation(
        stepKey: String,
        usersInput: Map<String, Any?>,
        value: ApplicationProgressStatus,
    ): Boolean {
        return delegate.showStepConfirmation(stepKey, usersInput, value)
    }

    override val willDoActionBeforeCheckout: Boolean
        get() = delegate.willDoActionBeforeCheckout

    override fun doActionBeforeCheckout() {
        delegate.doActionBeforeCheckout()
    }

    override var sendApplicationEvent: (CreateApplicationEvent) -> Unit
        get() = delegate.sendApplicationEvent
        set(function) {
            delegate.sendApplicationEvent = function
        }

    override var sendApplicationState: (CreateApplicationViewState) -> Unit
        get() = delegate.sendApplicationState
        set(function) {
            delegate.sendApplicationState = function
        }

    override var viewModelScope: CoroutineScope
        get() = delegate.viewModelScope
        set(value) {
            delegate.viewModelScope = value
        }

    override val showContractPreview: Boolean
        get() = delegate.showContractPreview

    override fun getSuccessStepData(
        typeData: List<ApplicationField>,
    ): ApplicationSuccessData {
        // Cancellation has its own title; every other type uses the issuance title.
        val title = resourcesLoader.getStringOrDefault(if (applicationType == PMACancellation) R.string.agreement_cancellation_submitted else R.string.pma_issuance_has_been_successfully_sent)
        // Disclaimer cases are checked top-down: bank with property owner comes first, whatever
        // the initiator, then bank-started and other bank agreements, and any non-bank type gets
        // the other-party text. Within a bank case, a signatory on a non-returned application gets
        // the first text and anyone else the second. For example a bank-started agreement sent by
        // a signatory goes to the PMC signatory, but once returned it names the bank signatory.
        val disclaimer = resourcesLoader.getStringOrDefault(
            when {
                pmaType == BANK && involvedParties == BankAndPropertyOwner -> if (isUserSignatory && !isReturned()) R.string.pma_bank_init_payment else R.string.the_application_will_be_sent_to_the_bank_signatory_for_approval
                pmaType == BANK && isBankInitiator -> if (isUserSignatory && !isReturned()) R.string.the_application_will_be_sent_to_the_PMC_signatory_for_approval else R.string.the_application_will_be_sent_to_the_bank_signatory_for_approval
                pmaType == BANK && !isBankInitiator -> if (isUserSignatory && !isReturned()) R.string.the_application_will_be_sent_to_the_bank_signatory_for_approval else R.string.the_application_will_be_sent_to_the_PMC_signatory_for_approval
                else -> R.string.pma_other_party_approval
            }
        )
        val goTo = resourcesLoader.getStringOrDefault(R.string.go_to_applications)
        return ApplicationSuccessData(title, disclaimer, goTo, isEdit = isEdit)
    }

    override fun getUploadDocumentsRequests(
        stepKey: String,
        relatedFields: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        usersInput: Map<String, Any?>,
    ): List<UploadDocumentRequest> {
        return delegate.getUploadDocumentsRequests(stepKey, relatedFields, fieldsInput, usersInput)
    }

    /**
     * Detaches both forever-observers attached in init; until then the saved-state handle and the
     * filter LiveData keep this controller reachable.
     */
    override fun onCleared() {
        propertiesSelectionLiveDate?.removeObserver(propertiesSelectionObserver)
        mainFiltersLiveData.removeObserver(mainFiltersObserver)
    }

    override fun onFieldValueChanged(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        screenStep: String?,
    ): List<String> {
        // Flattened once for the date cases, which look fields up by key across all groups.
        val allFields = fieldsGrouped.values.flatten()
        // Keys of fields the screen should redraw; an empty list means nothing needs redrawing.
        val changedFields = mutableListOf<String>()
        when (field.key) {
            "CONTRACT_AMOUNT_TYPE" -> {
                // Both amount cases look inside the panel's RelatedFields keyed
                // CONTRACT_AMOUNT_TYPE_VALUE. When none matches, the dropdown and edit field are
                // null, the safe calls below do nothing, and the key is still reported.
                val amountTypeRelatedFields = fieldsGrouped["AGREEMENT_DURATION_AMOUNT_PANEL"]?.filterIsInstance<RelatedFields>()?.firstOrNull { it.key == "CONTRACT_AMOUNT_TYPE_VALUE" }?.fields.orEmpty()
                val amountTypeButton = amountTypeRelatedFields.filterIsInstance<DropdownField>().firstOrNull { it.key == "CONTRACT_AMOUNT_TYPE" }
                val amountValueEditText = amountTypeRelatedFields.filterIsInstance<CurrencyEditField>().firstOrNull { it.key == "CONTRACT_AMOUNT_VALUE" }

                // Changing the type clears the amount, so a value typed for one type is not kept
                // under the other. AED sets an empty currency and any other type null, the same
                // rule the agreement step uses when it first builds the field.
                amountValueEditText?.run {
                    value = "" // Reset Value
                    currency = if (amountTypeButton?.value == "AED") "" else null
                }
                changedFields.add("CONTRACT_AMOUNT_TYPE_VALUE")
                return changedFields
            }

            "CONTRACT_AMOUNT_VALUE" -> {
                val amountTypeRelatedFields = fieldsGrouped["AGREEMENT_DURATION_AMOUNT_PANEL"]?.filterIsInstance<RelatedFields>()?.firstOrNull { it.key == "CONTRACT_AMOUNT_TYPE_VALUE" }?.fields.orEmpty()
                val amountTypeButton = amountTypeRelatedFields.filterIsInstance<DropdownField>().firstOrNull { it.key == "CONTRACT_AMOUNT_TYPE" }
                val amountValueEditText = amountTypeRelatedFields.filterIsInstance<CurrencyEditField>().firstOrNull { it.key == "CONTRACT_AMOUNT_VALUE" }

                when (amountTypeButton?.value.orEmpty()) {
                    "PERCENTAGE" -> {
                        // Percentage: a trailing % is removed before parsing, and the value is
                        // valid only when it is above 0 and at most 100. For example "45%" passes,
                        // while "0" and "150" fail; text that does not parse counts as 0 and
                        // fails.
                        val amountValue = amountValueEditText?.value?.replace("%", "")?.toDoubleOrNull() ?: 0.0
                        val isPercentage = amountValue > 0.0 && amountValue <= 100.0
                        amountValueEditText?.run {
                            // The error is shown only on a mandatory field, but the validation
                            // entry is written either way.
                            isInputError = isMandatory && !isPercentage
                        }
                        // An out-of-range percentage is cleared from the field, and its validation
                        // entry stays false.
                        if (!isPercentage) {
                            amountValueEditText?.value = ""
                        }
                        validationMap["CONTRACT_AMOUNT_VALUE"] = isPercentage
                    }
                    else -> {
                        // Any other type, AED or nothing selected, clears the error and accepts
                        // any number above 0; text that does not parse counts as 0 and is invalid.
                        amountValueEditText?.isInputError = false
                        val amountValue = amountValueEditText?.value?.toDoubleOrNull() ?: 0.0
                        validationMap["CONTRACT_AMOUNT_VALUE"] = amountValue > 0.0
                    }
                }

                changedFields.add("CONTRACT_AMOUNT_TYPE_VALUE")
                return changedFields
            }

            "CONTRACT_START_DATE" -> {
                // A new start date moves the end date's allowed window: the minimum becomes start
                // plus three months less a day, and the maximum depends on the agreement type. A
                // chosen end date is cleared only when it now lies after the new maximum; one
                // before the new minimum is kept.
                val contractStartDate = allFields.filterIsInstance<DateSelectionField>().firstOrNull { it.key == "CONTRACT_START_DATE" }?.selectedDate
                val contractEndDate = allFields.filterIsInstance<DateSelectionField>().firstOrNull { it.key == "CONTRACT_END_DATE" }
                val contractSelectedEndDate = contractEndDate?.selectedDate
                val contractEndMaxDate = getContractEndMaxDate(pmaType, contractStartDate)

                contractEndDate?.apply {
                    minDate = getContractEndMinDate(contractStartDate)
                    maxDate = contractEndMaxDate
                    if (contractSelectedEndDate != null && contractSelectedEndDate > contractEndMaxDate) selectedDate = null
                }
            }

            "CONTRACT_END_DATE" -> {
                val contractStartDateTemp = allFields.filterIsInstance<DateSelectionField>().firstOrNull { it.key == "CONTRACT_START_DATE" }
                val contractStartDate = contractStartDateTemp?.selectedDate
                val contractSelectedEndDateTemp = allFields.filterIsInstance<DateSelectionField>().firstOrNull { it.key == "CONTRACT_END_DATE" }?.selectedDate

                if (contractSelectedEndDateTemp != null && contractStartDateTemp != null) {
                    // Keeps the start date only when the chosen end date is strictly after it,
                    // otherwise clears it: a start on the 10th with an end on the 5th of the same
                    // month clears the start. Nothing changes when either field is missing or no
                    // end is chosen.
                    contractStartDateTemp.selectedDate = if (contractStartDate != null && contractSelectedEndDateTemp > contractStartDate) contractStartDate else null
                }
            }

            else -> return changedFields
        }

        // Both date keys are reported for either date case, so the two fields redraw together.
        changedFields.add("CONTRACT_START_DATE")
        changedFields.add("CONTRACT_END_DATE")

        return changedFields
    }

    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Map<String, List<ApplicationField>>? {
        // Only the party-type radio rebuilds anything. "C" turns SECOND_PARTY_PANEL into company
        // fields, and any other value, null included, into person fields. Typed input is passed
        // in, so values entered before switching come back. The method returns a changed copy;
        // every other key returns the same map.
        when (field.key) {
            "PARTY_TYPE_FIELD" -> {
                val editedFieldsMap = fieldsGrouped.toMutableMap()
                val newValue = (field as? RadioGroupField)?.value
                editedFieldsMap["SECOND_PARTY_PANEL"] =
                    when (newValue) {
                        "C" -> getSecondPartyCompanyFields(secondPartyCompanyInfo, usersInput)
                        else -> getSecondPartyPersonFields(usersInput, secondPartyPersonInfo)
                    }
                return editedFieldsMap
            }
        }
        return fieldsGrouped
    }

    override fun onButtonClick(
        field: ApplicationField,
        usersInput: List<ApplicationField>,
        event: Map<String, Any?>,
        state: MediatorLiveData<CreateApplicationEvent>,
    ) {
        delegate.onButtonClick(field, usersInput, event, state)
    }

    override fun onMultipleOptionSelected(
        field: ApplicationField,
        usersInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        delegate.onMultipleOptionSelected(field, usersInput, event, state)
    }

    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Any>> {
        val step = Step.getStep(stepKey)
        return (when (step) {
            // Loads the draft again to learn the owners of the just-selected properties; a missing
            // list is stored as empty. The caller then gets a plain success instead of the
            // details.
            Step.SELECT_PROPERTIES -> {
                getApplicationDetails(pmaRepo.applicationId).doOnSuccess {
                    owners = it.owners ?: emptyList()
                }.switchMapOnSuccess {
                    LiveDataResultSuccess
                }
            }
            Step.PARTIES_DETAILS -> {
                when {
                    // && binds tighter than ||, so the second party is sent only for agreements
                    // with no involved parties, or for bank-with-PMC agreements the bank started;
                    // every other case succeeds without sending anything.
                    involvedParties == null || involvedParties == BankAndPMC && isBankInitiator -> {
                        when (fieldsInput.getSingle<String>("PARTY_TYPE_FIELD")) {
                            "P" -> {
                                // The fetched person object itself takes the typed phone and email
                                // before it is sent, so the cached party carries the new values
                                // too. With no fetched person the step succeeds without a call.
                                secondPartyPersonInfo?.let {
                                    it.phoneNumber = fieldsInput.getSingle(
                                        "PERSON_PHONE"
                                    )
                                    it.email = fieldsInput.getSingle(
                                        "PERSON_EMAIL"
                                    )
                                    pmaRepo.submitPMAPersonParty(it)
                                } ?: LiveDataResultSuccess
                            }
                            else -> {
                                // Any party type other than "P", a missing one included, takes the
                                // company path. New applications send a copy with the typed email
                                // and phone and leave the cached company unchanged; amendments and
                                // renewals send the fetched company as it is.
                                secondPartyCompanyInfo?.let {
                                    if (pmaApplicationType == AddPMA) {
                                        it.copy(
                                            companyEmail = fieldsInput.getSingle("COMPANY_EMAIL"),
                                            companyPhone = fieldsInput.getSingle("COMPANY_PHONE")
                                        )
                                    } else it
                                }
                                    ?.let {
                                        pmaRepo.submitPMACompanyParty(it)
                                    } ?: LiveDataResultSuccess
                            }
                        }
                    }
                    else -> LiveDataResultSuccess
                }
            }
            // For this step getPMAAgreementDetails never returns null, so the payload is always
            // sent.
            Step.AGREEMENT_DETAILS -> {
                getPMAAgreementDetails(fieldsInput, step)?.let {
                    pmaRepo.submitPMAAgreementDetails(it)
                } ?: LiveDataResultSuccess
            }
            // Appendices are sent as (Arabic, English) pairs with missing texts as empty strings;
            // no APPENDIX input means no call.
            Step.UPLOAD_DOCUMENTS -> {
                (fieldsInput.getAs("APPENDIX") as List<AppendixData>?)?.let {
                    pmaRepo.submitPMAAppendixes(it.map { data -> data.textAr.orEmpty() to data.textEn.orEmpty() })
                } ?: LiveDataResultSuccess
            }
            else -> LiveDataResultSuccess
        }) as LiveData<Result<Any>>
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        // Kept so the selection observer can later write into the same map.
        this.userInput = userInput as? MutableMap<String, Any?>
        when (field.key) {
            "ADD_PROPERTIES_FIELD" -> {
                // Runs only after a first page has been loaded.
                addedBuildings?.let { addedBuildings ->
                    val groupedBuildings = addedBuildings.buildings.groupBy { it.buildingRegNum }
                    // Six buildings are loaded per page
                    val totalPages = ceil(groupedBuildings.size / 6f).toInt()
                    // Units currently ticked in the field are passed into the merge so they stay
                    // in front of the new page.
                    val selectedUnits = (userInput[field.key] as? MutableList<Pair<Any?, Boolean>>)
                        ?.filter { it.second }
                        ?.map { it.first as PropertyEntity }
                        .orEmpty()
                    // The next page index counts distinct building registration numbers, not
                    // units: 7 buildings give ceil(7 / 6) = 2, so page 2 is requested after pages
                    // 0 and 1, and exactly 6 buildings give page 1.
                    val liveData = getBuildingDetailsPerPage(totalPages, selectedUnits)
                    // The source is removed after its first result that is not loading, so one
                    // request updates the screen once.
                    event.addSource(liveData) { result ->
                        if (result !is Result.Loading) event.removeSource(liveData)
                        when {
                            result is Result.Success -> {
                                (field as? AddBuildingsField)?.values = this.addedBuildings?.buildings.orEmpty()
                                event.value = RefreshFields(listOf(field.key), false)
                                state.value = CreateApplicationViewState.FetchingFieldDataSuccess
                            }
                            result is Result.Error -> state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
                            result == Result.Loading -> state.value = CreateApplicationViewState.FetchingFieldData
                        }
                    }
                }
            }
        }
    }

    override fun onRemoveFromInputField(
        field: ApplicationField,
        itemRemovedId: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
    ) {
        delegate.onRemoveFromInputField(field, itemRemovedId, userInput, event)
    }

    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        itemRemovedId: Int,
        data: Any?,
        screenStepKey: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {
        return delegate.removeDataFromField(field, itemRemovedId, data, screenStepKey, userInput, validationMap)
    }

    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        itemRemovedId: Any?,
        screenStepKey: String,
        userInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        isConfirmationRequired: Boolean,
        success: () -> Unit,
    ) {
        this.userInput = userInput as? MutableMap<String, Any?>
        when (field.key) {
            "ADD_PROPERTIES_FIELD" -> {
                // Anything other than a list of ids is ignored.
                val units = itemRemovedId as? List<Any?> ?: return
                // A single -11 id stands for all added properties
                val isAllBuildings = units.size == 1 && (units.first() as Number).toLong() == -11L
                // The all-properties case expands to the ids the field currently shows; otherwise
                // the given list is used as the ids.
                val allBuildings: List<Long> = if (isAllBuildings) {
                    (field as AddBuildingsField).values.map { it.id }
                } else {
                    units as List<Long>
                }
                // Only ticked entries whose id is being removed count, grouped by building
                // registration number; entries that are not PropertyEntity are skipped.
                val groupedBuildings = (userInput[field.key] as? MutableList<Pair<Any?, Boolean>>)
                    ?.filter { it.second && (it.first as? PropertyEntity)?.id?.let { id -> id in allBuildings } == true }
                    ?.groupBy { (it.first as? PropertyEntity)?.buildingRegNum }
                    .orEmpty()
                // The first affected building number goes into the single-removal message; it is
                // empty when nothing matched.
                val currentDisclaimer = groupedBuildings.keys.firstOrNull().orEmpty()
                // A title and message pair exists only when confirmation is required, so asking
                // and removing never happen in the same call. With confirmation required the
                // dialog event is sent and the method ends; removal happens only on a call with
                // isConfirmationRequired false.
                val confirmationDialog = if (isConfirmationRequired) {
                    if (isAllBuildings) {
                        resourcesLoader.getStringOrDefault(R.string.clear_all_properties_question) to resourcesLoader.getStringOrDefault(R.string.clear_all_properties)
                    } else {
                        resourcesLoader.getStringOrDefault(R.string.remove_property) to resourcesLoader.getString(R.string.are_you_sure_want_to_remove_building, currentDisclaimer)
                    }
                } else {
                    null
                }
                when {
                    isConfirmationRequired && confirmationDialog != null -> {
                        event.value = CreateApplicationEvent.ShowRemoveConfirmation(
                            field = field,
                            data = itemRemovedId,
                            title = confirmationDialog.first,
                            message = confirmationDialog.second
                        )
                    }

                    else -> {
                        // The second argument is true when the removed units span more than one
                        // building.
                        val liveData = pmaRepo.removeUnits(allBuildings, groupedBuildings.size > 1)
                        event.addSource(liveData) { result ->
                            if (result !is Result.Loading) {
                                pmaAnalytics.propertyRemoved(
                                    getCommonApplicationData(screenStepKey),
                                    allBuildings
                                )
                                event.removeSource(liveData)
                            }
                            when {
                                // On success the removed ticked entries leave the input list, and
                                // the field then shows the ticked properties that remain.
                                result is Result.Success -> {
                                    (userInput[field.key] as? MutableList<Pair<Any?, Boolean>>)?.removeAll { (first, selected) ->
                                        selected && (first as? PropertyEntity)?.id?.let { id -> id in allBuildings } == true
                                    }
                                    val buildingsField = field as AddBuildingsField
                                    // Lowers the shown total by the number of distinct buildings
                                    // touched; for example 3 units in 2 buildings lower it by 2.
                                    buildingsField.totalCount = buildingsField.totalCount - groupedBuildings.keys.size
                                    buildingsField.values = (userInput[field.key] as? MutableList<Pair<Any?, Boolean>>)
                                        ?.filter { it.second }
                                        ?.map { it.first as PropertyEntity }
                                        .orEmpty()
                                    // Rebuilt from the remaining ticked properties, with its total
                                    // lowered by the number of unit ids; stays null if no page was
                                    // ever loaded.
                                    addedBuildings = if (addedBuildings != null) {
                                        PMAAddedBuildings(
                                            addedBuildings?.totalCount?.minus(allBuildings.size) ?: 0,
                                            buildingsField.values
                                        )
                                    } else {
                                        null
                                    }
                                    event.value = RefreshFields(listOf(field.key), false)
                                    state.value = CreateApplicationViewState.FetchingFieldDataSuccess
                                    // The caller's callback runs only after a successful removal.
                                    success()
                                }
                                result is Result.Error -> state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
                                result == Result.Loading -> state.value = CreateApplicationViewState.FetchingFieldData
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showFieldDetails(
        field: ApplicationField,
        fieldItem: Any?,
        userInput: Map<String, Any?>,
        event: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
    ) {
        this.userInput = userInput as? MutableMap<String, Any?>
        // Both keys open the same details view: the tapped building registration number filters
        // the field's units to that building. A tapped item that is not a String does nothing.
        when (field.key) {
            "ADDED_PROPERTIES_FIELD" -> {
                (field as? AddedBuildingsField)?.let {
                    (fieldItem as? String)?.let { buildingRegNum ->
                        event.value = CreateApplicationEvent.OpenSelectedBuildingsDetails(
                            it.values.filter { obj -> obj.buildingRegNum == buildingRegNum }
                        )
                    }
                }
            }
            "ADD_PROPERTIES_FIELD" -> {
                (field as? AddBuildingsField)?.let {
                    (fieldItem as? String)?.let { buildingRegNum ->
                        event.value = CreateApplicationEvent.OpenSelectedBuildingsDetails(
                            it.values.filter { obj -> obj.buildingRegNum == buildingRegNum }
                        )
                    }
                }
            }
        }
    }

    override fun onAddToInputField(
        field: ApplicationField,
        fieldItem: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        screenKey: String,
    ) {
        // These three values are what the observers in init use when the selection or filter
        // screen answers.
        _event = event
        this.userInput = userInput as? MutableMap<String, Any?>
        fieldToAddTo = field
        when (field.key) {
            "ADD_PROPERTIES_FIELD" -> {
                val values = (field as? AddBuildingsField)?.values.orEmpty()
                // The item is an (id, certificate id) pair; anything else is treated as (-1, no
                // certificate), and the first element becomes buildingId.
                val idAndCertId = fieldItem as? Pair<*, *> ?: (-1L to null)
                val contractId = (idAndCertId.first as Number).toLong()
                val certificateId = idAndCertId.second as String?

                val callSecondApi = if (pmaType != BANK) applicationDetails?.callSecondApi ?: false else false
                val applicationId = applicationDetails?.applicationId ?: -1L
                // Stored so mainFiltersObserver can send it again with filters. The second
                // property call is always off for bank agreements and otherwise follows the draft,
                // false when no draft is loaded. Renewals open the screen view-only, and a missing
                // party combination is sent as bank with property owner.
                afterFiltersEvent = OpenSelectBuildingsScreen(
                    buildingId = contractId,
                    buildingRegNum = certificateId,
                    selectedProperties = values,
                    isCallPropertySecondApi = callSecondApi,
                    applicationID = applicationId,
                    applicationType = pmaApplicationType,
                    currentStepKey = screenKey,
                    pmaType = pmaType,
                    involvedParties = involvedParties ?: BankAndPropertyOwner,
                    preSelectedFilters = emptyList(),
                    isBankInitiator = isBankInitiator,
                    isViewOnly = pmaApplicationType == PMARenewal
                )
                // With a certificate id the selection screen opens directly. Without one,
                // bank-with-PMC agreements the bank did not start first show the PMC filters,
                // other bank agreements with known parties show the owners filters built from the
                // loaded lookups, and all other cases open the selection screen directly. When a
                // filter screen is shown, the selection screen follows through
                // mainFiltersObserver.
                event.value = afterFiltersEvent.takeIf {
                    certificateId == null
                }?.let {
                    val rPair = if (pmaType == BANK && involvedParties == BankAndPMC && !isBankInitiator) {
                        resourcesLoader.getStringOrDefault(R.string.Search_properties) to
                                getPMAPMCFilters(rl = resourcesLoader, isAddPMA = true)
                    } else if (pmaType == BANK && involvedParties != null) {
                        resourcesLoader.getStringOrDefault(R.string.Search_properties) to
                                getPMAOwnersFilters(rl = resourcesLoader, locationsLookUps = locationsLookUps)
                    } else
                        null
                    return@let rPair?.run {
                        OpenFilterScreen(first, second)
                    } ?: it
                } ?: afterFiltersEvent
            }
        }
    }

    override fun filterAndFillFields(
        stepKey: String,
        fieldsStructure: List<ApplicationFieldGroup>,
        fieldsData: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // The success-only screen always shows the review, whatever step key is passed.
        val step = when (true) {
            _isShowSuccessOnly -> Step.REVIEW
            else -> Step.getStep(stepKey)
        }
        return when (step) {
            // The property step has no group headers, only the property field; renewals can view
            // the buildings but cannot add or remove them.
            Step.SELECT_PROPERTIES -> {
                val fieldsGroups = emptyList<ApplicationFieldGroup>()
                val fieldsGroupMap = mapOf(
                    "PROPERTIES_DETAILS_PANEL" to listOf(
                        AddBuildingsField(
                            key = "ADD_PROPERTIES_FIELD",
                            title = "",
                            groupKey = "PROPERTIES_DETAILS_PANEL",
                            order = 0,
                            isMandatory = true,
                            values = addedBuildings?.buildings.orEmpty(),
                            totalCount = addedBuildings?.totalCount ?: 0,
                            canAddRemove = pmaApplicationType != PMARenewal,
                            canView = pmaApplicationType == PMARenewal
                        ),
                    )
                )
                fieldsGroups to fieldsGroupMap
            }
            Step.PARTIES_DETAILS -> {
                val firstPartyPanelField = ApplicationFieldGroup("FIRST_PARTY_PANEL", resourcesLoader.getStringOrDefault(R.string.first_party))
                val secondPartyTypePanelField = ApplicationFieldGroup("PARTY_TYPE_PANEL", resourcesLoader.getStringOrDefault(R.string.party_type))
                val secondPartyPanelField = ApplicationFieldGroup("SECOND_PARTY_PANEL", resourcesLoader.getStringOrDefault(R.string.second_party))
                val possessiveMortgagePanelField = ApplicationFieldGroup("POSSESSIVE_MORTGAGE_DETAILS", resourcesLoader.getStringOrDefault(R.string.possesive_mortgage_details))
                val contractDetailsPanelField = ApplicationFieldGroup("CONTRACT_DETAILS_PANEL", resourcesLoader.getStringOrDefault(R.string.PMA_details))
                // Company owners are always titled with their English name, while person owners go
                // through the language choice between their Arabic and English names.
                val firstPartyOwners = owners
                    ?.map { owner ->
                        PMAFirstPartyField(
                            partyName = when (owner.isCompany()) {
                                true -> owner.ownerNameEn.orEmpty()
                                else -> owner.ownerNameAr.ifArabic(resourcesLoader.isAr).then(owner.ownerNameEn)
                            },
                            partyType = resourcesLoader.getStringOrDefault(R.string.Name),
                            partyDetails = getPartyDetails(owner),
                            isCompany = owner.isCompany(),
                            groupKey = "FIRST_PARTY_PANEL"
                        )
                    }.orEmpty()
                val firstPartyFields = listOf(PMAExpandableFirstPartyField(firstPartyOwners, "FIRST_PARTY_PANEL"))
                // Returned applications show their own submitted agreement and others the existing
                // contract's; amendments show none, which leaves the contract panel empty.
                val contractAgreements = when {
                    isReturned() -> applicationDetails?.agreement
                    else -> applicationDetails?.contractAgreement
                }?.takeIf { pmaApplicationType != PMAAmendment }
                val agreements = contractAgreements?.let { contract ->
                    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    // The type label comes from the type stored in the draft, not from the
                    // constructor's pmaType.
                    val rightHoldType = getAgreementType(PMAType.getPMAType(applicationDetails?.pmaType))
                    val amountType = contract.amountType
                    val amount = contract.totalAmount?.let {
                        // AED amounts use the money format with the currency label, percentages
                        // show the number followed by %, and any other type shows the number
                        // alone.
                        when (amountType) {
                            "AED" -> resourcesLoader.getString(R.string.money_amount_format, resourcesLoader.getStringOrDefault(R.string.AED), it.formatCurrency())
                            "PERCENTAGE" -> "$it%"
                            else -> "$it"
                        }
                    }
                    // The Locale.US formatter keeps the dd/MM/yyyy output the same whatever the UI
                    // language.
                    val contractStartDate = contract.contStartDate?.let { formatter.format(it) }
                    val contractEndDate = contract.contEndDate?.let { formatter.format(it) }

                    // Only permissions set to true are listed, one per line.
                    val permissions = getAllowedPermissions(
                        mapOf(
                            "RENT_ON_BEHALF_FIELD" to contract.rentCollectionBehalfOwner,
                            "AGREEMENT_TERMINATION_FIELD" to contract.allowAgreementTermination,
                            "FIRST_PARTY_ACCESS_FIELD" to contract.allowFirstPartyAccess,
                        )
                    )
                    listOf(
                        TextField(title = resourcesLoader.getStringOrDefault(R.string.type_of_agreement), value = rightHoldType, groupKey = "CONTRACT_DETAILS_PANEL"),
                        TextField(title = resourcesLoader.getStringOrDefault(R.string.contract_amount), value = amount, groupKey = "CONTRACT_DETAILS_PANEL"),
                        TextField(title = resourcesLoader.getStringOrDefault(R.string.start_date), value = contractStartDate, groupKey = "CONTRACT_DETAILS_PANEL"),
                        TextField(title = resourcesLoader.getStringOrDefault(R.string.end_date), value = contractEndDate, groupKey = "CONTRACT_DETAILS_PANEL"),
                        TextField(title = resourcesLoader.getStringOrDefault(R.string.allowed_permissions_v2), value = permissions, groupKey = "CONTRACT_DETAILS_PANEL"),
                    )
                }.orEmpty()

                // Panel sets by agreement type: PMC agreements get first party, company second
                // party and contract details; bank agreements add the mortgage panel; the
                // remaining types add the party-type radio.
                when (pmaType) {
                    PROPERTY_MANAGEMENT_COMPANY -> {
                        val fieldsGroups = listOf(firstPartyPanelField, secondPartyPanelField, contractDetailsPanelField)
                        val fieldsGroupMap = mapOf(
                            "FIRST_PARTY_PANEL" to firstPartyFields,
                            "SECOND_PARTY_PANEL" to getSecondPartyCompanyFields(secondPartyCompanyInfo, usersInput),
                            "CONTRACT_DETAILS_PANEL" to agreements
                        )
                        fieldsGroups to fieldsGroupMap
                    }
                    BANK -> {
                        // Read-only cards for the bank (firstPartyBank) and for the signed-in
                        // company, built from the objects alone with no user input.
                        val secondPartyCompany = getSecondPartyCompanyReviewFields(emptyMap(), "SECOND_PARTY_PANEL", firstPartyBank)
                        val secondPartyUserCompany = getSecondPartyCompanyReviewFields(emptyMap(), "SECOND_PARTY_PANEL", currentLoggedInCompany)
                        val firstFields: List<ApplicationField>
                        val secondFields: List<ApplicationField>
                        // Bank with property owner: owners first, signed-in company second.
                        // Bank-started with PMC: bank first, editable company second. Any other
                        // bank case: bank first, signed-in company second.
                        when {
                            involvedParties == BankAndPropertyOwner -> {
                                firstFields = firstPartyFields
                                secondFields = secondPartyUserCompany
                            }
                            isBankInitiator -> {
                                firstFields = secondPartyCompany
                                secondFields = getSecondPartyCompanyFields(secondPartyCompanyInfo, usersInput)
                            }
                            else -> {
                                firstFields = secondPartyCompany
                                secondFields = secondPartyUserCompany
                            }
                        }
                        val possessiveMortgageDetailsPanelFields = getPossessiveMortgageDetailsFields()
                        val fieldsGroups: List<ApplicationFieldGroup>
                        val fieldsGroupMap: Map<String, List<ApplicationField>>
                        // When the bank starts a bank-with-PMC agreement whose second party can
                        // still be entered, the mortgage panel sits right after the bank;
                        // otherwise it follows the second party.
                        if (isSecondPartEnabled() && involvedParties == BankAndPMC && isBankInitiator) { // if the application is (bank initiator and PMC)
                            fieldsGroups = listOf(firstPartyPanelField, possessiveMortgagePanelField, secondPartyPanelField, contractDetailsPanelField)
                            fieldsGroupMap = mapOf(
                                "FIRST_PARTY_PANEL" to firstFields,
                                "POSSESSIVE_MORTGAGE_DETAILS" to possessiveMortgageDetailsPanelFields,
                                "SECOND_PARTY_PANEL" to secondFields,
                                "CONTRACT_DETAILS_PANEL" to agreements
                            )
                        } else {
                            fieldsGroups = listOf(firstPartyPanelField, secondPartyPanelField, possessiveMortgagePanelField, contractDetailsPanelField)
                            fieldsGroupMap = mapOf(
                                "FIRST_PARTY_PANEL" to firstFields,
                                "SECOND_PARTY_PANEL" to secondFields,
                                "POSSESSIVE_MORTGAGE_DETAILS" to possessiveMortgageDetailsPanelFields,
                                "CONTRACT_DETAILS_PANEL" to agreements
                            )
                        }
                        fieldsGroups to fieldsGroupMap
                    }
                    else -> {
                        // The radio appears only while the second party can be entered. It starts
                        // on "P", and PARTY_TYPE_FIELD is the key onFieldValueChangedRefresh
                        // rebuilds the second party panel for. The panel always starts as person
                        // fields.
                        val fieldsGroups = listOf(firstPartyPanelField, secondPartyTypePanelField, secondPartyPanelField, contractDetailsPanelField)
                        val fieldsGroupMap = mapOf(
                            "FIRST_PARTY_PANEL" to firstPartyFields,
                            "PARTY_TYPE_PANEL" to if (isSecondPartEnabled()) listOf(
                                RadioGroupField(
                                    key = "PARTY_TYPE_FIELD",
                                    options = listOf(
                                        Option("P", resourcesLoader.getStringOrDefault(R.string.Person)),
                                        Option("C", resourcesLoader.getStringOrDefault(R.string.Company)),
                                    ),
                                    groupKey = "PARTY_TYPE_PANEL",
                                    isMandatory = true,
                                    value = "P",
                                ).apply { setRefreshOnChange() }
                            ) else emptyList(),
                            "SECOND_PARTY_PANEL" to getSecondPartyPersonFields(usersInput, secondPartyPersonInfo),
                            "CONTRACT_DETAILS_PANEL" to agreements
                        )
                        fieldsGroups to fieldsGroupMap
                    }
                }
            }
            Step.AGREEMENT_DETAILS -> {
                val contractAgreementDetails = applicationDetails?.agreement
                val originalContractAgreementDetails = applicationDetails?.contractAgreement
                // Date the start field is filled with, and the base of the end window. A renewal
                // starts the day after the renewed contract ends, so a contract ending on the 31st
                // of a month gives the 1st of the next; other types reuse the draft's own start
                // date.
                val originalContractAgreementEndDate = when (pmaApplicationType) {
                    PMARenewal -> originalContractAgreementDetails?.contEndDate?.run {
                        val calendar = Calendar.getInstance().apply { time = this@run }
                        calendar.add(DATE, 1)
                        calendar.time
                    }
                    else -> contractAgreementDetails?.contStartDate
                }
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)

                // The mortgage dates only feed the period hint below.
                val bankStartDate = applicationDetails?.possessiveMortgage?.startDate?.let { formatter.format(it) }
                val bankEndDate = applicationDetails?.possessiveMortgage?.actualEndDate?.let { formatter.format(it) }

                val isArabic = resourcesLoader.isAr

                val fieldsGroups = listOf(
                    ApplicationFieldGroup("ALLOWED_PERMISSIONS_PANEL", resourcesLoader.getStringOrDefault(R.string.allowed_permissions_v2)),
                    ApplicationFieldGroup("AGREEMENT_DURATION_AMOUNT_PANEL", resourcesLoader.getStringOrDefault(R.string.agreement_duration_amount_v2)),
                )
                // Checkbox direction follows the language, LTR on an Arabic UI and RTL otherwise,
                // and each box starts from the draft agreement, unchecked when there is none. The
                // start date can be edited only for new applications; for bank agreements it is
                // bounded from the mortgage start to three months before the mortgage end, and
                // other types have no bounds.
                val fieldsGroupMap = mapOf(
                    "ALLOWED_PERMISSIONS_PANEL" to listOf(
                        BooleanField(
                            key = "RENT_ON_BEHALF_FIELD",
                            title = resourcesLoader.getStringOrDefault(R.string.rent_collection),
                            groupKey = "ALLOWED_PERMISSIONS_PANEL",
                            isMandatory = false,
                            isChecked = contractAgreementDetails?.rentCollectionBehalfOwner ?: false,
                            checkBoxDir = if (isArabic) BooleanField.CheckBoxDir.LTR else BooleanField.CheckBoxDir.RTL,
                        ),
                        BooleanField(
                            key = "AGREEMENT_TERMINATION_FIELD",
                            title = resourcesLoader.getStringOrDefault(R.string.agreement_termination),
                            groupKey = "ALLOWED_PERMISSIONS_PANEL",
                            isMandatory = false,
                            isChecked = contractAgreementDetails?.allowAgreementTermination ?: false,
                            checkBoxDir = if (isArabic) BooleanField.CheckBoxDir.LTR else BooleanField.CheckBoxDir.RTL,
                        ),
                        BooleanField(
                            key = "FIRST_PARTY_ACCESS_FIELD",
                            title = resourcesLoader.getStringOrDefault(R.string.allow_first_party_access),
                            groupKey = "ALLOWED_PERMISSIONS_PANEL",
                            isMandatory = false,
                            isChecked = contractAgreementDetails?.allowFirstPartyAccess ?: false,
                            checkBoxDir = if (isArabic) BooleanField.CheckBoxDir.LTR else BooleanField.CheckBoxDir.RTL,
                        ),
                    ),
                    "AGREEMENT_DURATION_AMOUNT_PANEL" to listOf(
                        DateSelectionField(
                            key = "CONTRACT_START_DATE",
                            title = resourcesLoader.getStringOrDefault(R.string.start_date),
                            isMandatory = true,
                            groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                            selectedDate = originalContractAgreementEndDate,
                            minDate = getContractStartMinDate(),
                            maxDate = getContractStartMaxDate(originalContractAgreementEndDate),
                            isEnabled = pmaApplicationType == AddPMA,
                        ).apply { setShowInlines() },
                        MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(
                                    resourcesLoader.getStringOrDefault(R.string.agreement_duration_amount_hint),
                                    R.color.dim_light,
                                    R.dimen.text_3_size,
                                    TextStyle.REGULAR
                                )
                            ),
                            key = "",
                            groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                        ).apply {
                            // The duration hint is shown for PMC agreements only.
                            this.isHidden = pmaType != PROPERTY_MANAGEMENT_COMPANY
                        },
                        DateSelectionField(
                            key = "CONTRACT_END_DATE",
                            title = resourcesLoader.getStringOrDefault(R.string.end_date),
                            isMandatory = true,
                            groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                            selectedDate = getContractSelectedEndDate(pmaApplicationType, originalContractAgreementDetails, contractAgreementDetails),
                            minDate = getContractEndMinDate(originalContractAgreementEndDate),
                            maxDate = getContractEndMaxDate(pmaType, originalContractAgreementEndDate),
                            isEnabled = pmaApplicationType != PMAAmendment || pmaApplicationType == PMAAmendment && isLessThanThirtyDays == true
                        ).apply {
                            // isEnabled here still holds the value given in the constructor call
                            // above: true for any type but amendment, and for an amendment only
                            // when isLessThanThirtyDays is exactly true.
                            val min = minDate
                            val max = maxDate
                            // An empty range (min not before max) leaves nothing to pick
                            val isRangeValid = min == null || max == null || min.before(max)
                            setShowInlines()
                            // For example, when start plus three months less a day falls after a
                            // mortgage-capped maximum, the field is disabled.
                            this.isEnabled = isEnabled && isRangeValid
                        },
                        MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(
                                    resourcesLoader.getString(
                                        R.string.duration_should_be_within_the_possessive_mortgage_contract_period,
                                        bankStartDate.orEmpty(),
                                        bankEndDate ?: resourcesLoader.getStringOrDefault(R.string.DD_MM_YYYY)
                                    ).orEmpty(),
                                    R.color.dim_light,
                                    R.dimen.text_3_size,
                                    TextStyle.REGULAR
                                )
                            ),
                            key = "",
                            groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                        ).apply {
                            // The mortgage period hint shows only when a mortgage start date
                            // exists; a missing end date shows the date placeholder.
                            this.isHidden = bankStartDate.isNullOrBlank()
                        },
                        RelatedFields(
                            key = "",
                            title = resourcesLoader.getStringOrDefault(R.string.contract_amount),
                            groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                            fields = listOf(
                                DropdownField(
                                    key = "CONTRACT_AMOUNT_TYPE",
                                    title = "",
                                    hint = "",
                                    options = listOf(
                                        Option("PERCENTAGE", resourcesLoader.getStringOrDefault(R.string.percentage)),
                                        Option("AED", resourcesLoader.getStringOrDefault(R.string.AED)),
                                    ),
                                    groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                                    value = contractAgreementDetails?.amountType ?: "PERCENTAGE",
                                ).apply {
                                    // The dropdown is marked to refresh on change, and the amount
                                    // can be edited, for every party combination except bank with
                                    // property owner.
                                    if (involvedParties == null || involvedParties != BankAndPropertyOwner) setRefreshOnChange()
                                    setShowInlines()
                                },
                                CurrencyEditField(
                                    key = "CONTRACT_AMOUNT_VALUE",
                                    title = "",
                                    hint = "",
                                    groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                                    isEnabled = involvedParties == null || involvedParties != BankAndPropertyOwner,
                                    value = contractAgreementDetails?.totalAmount?.formatCurrency(),
                                    errorMsg = resourcesLoader.getString(R.string.error_930021),
                                    currency = if (contractAgreementDetails?.amountType == "AED") "" else null,
                                    inputType = InputFieldInputType.NUMBER
                                ).apply {
                                    setShowInlines()
                                },
                            ),
                            weights = listOf(0.45f, 0.55f),
                        ),
                        MultipleStyledTextField(
                            texts = listOf(
                                StyledTextField(
                                    resourcesLoader.getStringOrDefault(R.string.contract_amount_percentage_hint),
                                    R.color.dim_light,
                                    R.dimen.text_3_size,
                                    TextStyle.REGULAR
                                )
                            ),
                            key = "",
                            groupKey = "AGREEMENT_DURATION_AMOUNT_PANEL",
                        ),
                    ),
                )
                fieldsGroups to fieldsGroupMap
            }
            Step.UPLOAD_DOCUMENTS -> {
                // The terms hint sits under the empty group key, which has no header in
                // fieldsGroups.
                val resources = resourcesLoader.getStringOrDefault(R.string.terms_and_conditions_hint)
                val fieldsGroups = listOf(
                    ApplicationFieldGroup("APPENDIX_PANEL", resourcesLoader.getStringOrDefault(R.string.appendix)),
                    ApplicationFieldGroup("DOCUMENTS_PANEL", resourcesLoader.getStringOrDefault(R.string.documents))
                )
                // Every uploaded document from any group is moved into DOCUMENTS_PANEL by changing
                // its groupKey in place. The appendix field starts from the draft's appendices.
                val fieldsGroupMap = mapOf(
                    "" to listOf(
                        HintField(resources, ""),
                    ),
                    "APPENDIX_PANEL" to listOf(
                        AppendixField(
                            key = "APPENDIX",
                            groupKey = "APPENDIX_PANEL",
                            isMandatory = false,
                            values = applicationDetails?.appendixes?.map { AppendixData(it.appendixAr, it.appendixEn) } ?: emptyList(),
                        )
                    ),
                    "DOCUMENTS_PANEL" to fieldsData
                        .values
                        .flatten()
                        .filterIsInstance<UploadedDocumentField>()
                        .onEach { it.groupKey = "DOCUMENTS_PANEL" }
                        .toMutableList<ApplicationField>()
                        .apply {
                            // Always appends an optional, empty PMA_OTHERS upload after the
                            // existing documents.
                            add(
                                DocumentUploadField(
                                    "PMA_OTHERS",
                                    "",
                                    "DOCUMENTS_PANEL",
                                    0,
                                    false,
                                    emptyList()
                                )
                            )
                        }
                )
                fieldsGroups to fieldsGroupMap
            }
            Step.REVIEW -> {
                // The review content is rebuilt from the current input on every call.
                getReviewFields(usersInput, fieldsData)
            }
            else -> {
                // Steps not handled above show nothing.
                emptyList<ApplicationFieldGroup>() to emptyMap()
            }
        }
    }

    /**
     * Latest allowed end date. A bank agreement with a PMC takes the start date (or today) plus
     * four years, capped at the mortgage end date; Long.MAX_VALUE means no cap when there is no
     * mortgage end. Any other bank agreement ends at the mortgage end, or today when that is
     * unknown. A PMC agreement allows the start plus four years and a freehold (or investment)
     * agreement the start plus two. Example: a bank and PMC agreement starting on day D, with a
     * mortgage ending D plus three years, gets D plus three years; with a mortgage ending D plus
     * five years it gets D plus four.
     */
    private fun getContractEndMaxDate(type: PMAType, contractStartDate: Date?): Date {
        val currentDuration = Calendar.getInstance()
        val bankDuration = applicationDetails?.possessiveMortgage?.endDate(contractStartDate)
        val bankEndDateInMillis = bankDuration?.time ?: Long.MAX_VALUE
        val contractStartDate = when {
            type == BANK && involvedParties == BankAndPMC -> {
                // The calendar is moved in place to the start date, or today, plus four years, and
                // the next line clamps it to the mortgage end; that clamped date is this branch's
                // value.
                currentDuration.run {
                    time = contractStartDate ?: time
                    add(YEAR, 4) // PMC Max Duration 4 Years
                    time
                }
                currentDuration.apply { timeInMillis = min(timeInMillis, bankEndDateInMillis) }.time
            }
            type == BANK -> {
                bankDuration ?: currentDuration.time
            }
            else -> contractStartDate ?: currentDuration.time
        }

        // Resets the calendar to the branch result and adds the years for the type. Bank adds
        // none, so bank limits are the branch result itself. The when has no else, so a new
        // PMAType value will not compile until it gets a term here.
        currentDuration.time = contractStartDate
        currentDuration.add(
            YEAR, when (type) {
                PROPERTY_MANAGEMENT_COMPANY -> 4 // PMC Duration 4 Years
                BANK -> 0
                // Investment has no term of its own here; like the else branches over PMAType in
                // this controller, it takes the freehold term.
                FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT, INVESTMENT -> 2 // Freehold PMA Duration 2 Years
            }
        )
        return currentDuration.time
    }

    /**
     * Earliest allowed end date: the start plus three months less one day. With no start, bank
     * agreements count from the mortgage start and then today, other types from today. For example
     * a start on the 15th gives the 14th three months later, and a start on the 31st, when the
     * month three ahead has 30 days, gives the 29th, because Calendar clamps to the month end
     * before the day is taken off.
     */
    private fun getContractEndMinDate(contractStartDate: Date?): Date {
        val currentDuration = Calendar.getInstance()
        val contractStartDate = when {
            pmaType == BANK -> {
                val bankDuration = applicationDetails?.possessiveMortgage?.startDate
                contractStartDate ?: bankDuration ?: currentDuration.time
            }
            else -> contractStartDate ?: currentDuration.time
        }
        return currentDuration.apply {
            time = contractStartDate
            add(MONTH, 3) // Min Duration 3 Months
            add(DAY_OF_YEAR, -1) // Subtract One Day
        }.time
    }

    /**
     * Latest allowed start for bank agreements: three months before the mortgage end date. With no
     * mortgage end, the return inside apply exits with null; non-bank types have no maximum.
     */
    private fun getContractStartMaxDate(originalEndDate: Date?): Date? {
        return when (pmaType) {
            BANK -> {
                val bankDuration = applicationDetails?.possessiveMortgage?.endDate(originalEndDate)
                Calendar.getInstance().apply {
                    time = bankDuration ?: return null
                    add(MONTH, -3) // PMC Start Date Max Duration 3 Months
                }.time
            }
            else -> null
        }
    }

    /**
     * Bank agreements cannot start before the mortgage start; other types have no minimum.
     */
    private fun getContractStartMinDate(): Date? {
        return when (pmaType) {
            BANK -> applicationDetails?.possessiveMortgage?.startDate
            else -> null
        }
    }

    /**
     * Builds the permissions text from the boolean entries under the three checkbox keys. Only
     * true entries are listed, each on its own line, always in the same order, and all false or
     * missing gives an empty string. The parties step passes draft values and the review page
     * passes user input.
     */
    private fun getAllowedPermissions(map: Map<String, Any?>): String {
        return listOf(
            map.get<Boolean>("RENT_ON_BEHALF_FIELD") to resourcesLoader.getStringOrDefault(R.string.rent_collection),
            map.get<Boolean>("AGREEMENT_TERMINATION_FIELD") to resourcesLoader.getStringOrDefault(R.string.agreement_termination),
            map.get<Boolean>("FIRST_PARTY_ACCESS_FIELD") to resourcesLoader.getStringOrDefault(R.string.allow_first_party_access),
        ).filter {
            it.first == true
        }.joinToString("\n") { it.second }
    }

    /**
     * Localized label for each agreement type. The when lists all four types with no else, so a
     * new PMAType must be added here before the code compiles.
     */
    private fun getAgreementType(procedureType: PMAType): String {
        return when (procedureType) {
            PROPERTY_MANAGEMENT_COMPANY -> resourcesLoader.getStringOrDefault(R.string.PMC)
            BANK -> resourcesLoader.getStringOrDefault(R.string.bank_possessory_mortage)
            FREEHOLD_PROPERTY_MANAGEMENT_AGREEMENT -> resourcesLoader.getStringOrDefault(R.string.FreeholdPropertyManagementAgreement)
            INVESTMENT -> resourcesLoader.getStringOrDefault(R.string.investment_pma_type)
        }
    }

    /**
     * Detail rows for a first-party owner card. Companies get Arabic name, licence, right-hold
     * type, acquisition type, email and phone. Persons get ID, nationality, unified number,
     * right-hold type, acquisition type, email and phone. Bilingual values go through the language
     * choice, and missing email or phone show as empty text.
     */
    private fun getPartyDetails(party: PMAAgreementOwnerResponse): List<TextField> {
        val language = resourcesLoader.isAr
        return when (party.isCompany()) {
            true -> listOf(
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.company_name_arabic, ""), party.ownerNameAr),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.trade_license_number, ""), party.tradeLicenseNumber),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.right_hold_type, ""), party.rightHoldTypeAr.ifArabic(language).then(party.rightHoldTypeEn)),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.acquisition_type, ""), party.ownershipMethodAr.ifArabic(language).then(party.ownershipMethodEn)),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.email, ""), party.email.orEmpty()),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.phone_number, ""), party.phoneNumber.orEmpty()),
            )
            else -> listOf(
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.emirates_id, ""), party.eidOrUnified),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.nationality, ""), party.nationalityAr.ifArabic(language).then(party.nationalityEn)),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.moi_unified_number, ""), party.unifiedNumber.orEmpty()),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.right_hold_type, ""), party.rightHoldTypeAr.ifArabic(language).then(party.rightHoldTypeEn)),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.acquisition_type, ""), party.ownershipMethodAr.ifArabic(language).then(party.ownershipMethodEn)),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.email, ""), party.email.orEmpty()),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.phone_number, ""), party.phoneNumber.orEmpty()),
            )
        }
    }

    /**
     * Mortgage card for the bank, or an empty list when the draft has no mortgage, which leaves
     * that panel empty. The amount gets the currency appended, and the dates use dd/MM/yyyy.
     */
    private fun getPossessiveMortgageDetailsFields(): List<ApplicationField> {
        return applicationDetails?.possessiveMortgage?.run {
            val language = resourcesLoader.isAr
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val possessiveMortgageFields = listOf(
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.amount), amount?.let { resourcesLoader.appendCurrency(it.formatCurrency()) }),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.mortgage_type), mortgageTypeAr.ifArabic(language).then(mortgageTypeEn)),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.start_date), startDate?.let { formatter.format(it) }),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.end_date), actualEndDate?.let { formatter.format(it) }),
                getPartyDetailsTextField(resourcesLoader.getStringOrDefault(R.string.contract_number), contractNumber),
            )
            listOf(
                PMAFirstPartyField(
                    bankNameAr.ifArabic(language).then(bankNameEn),
                    resourcesLoader.getStringOrDefault(R.string.Name),
                    possessiveMortgageFields,
                    true,
                    "POSSESSIVE_MORTGAGE_DETAILS",
                    false
                )
            )
        }.orEmpty()
    }

    /**
     * Compares the task state derived from the draft's status with RETURNED.
     */
    fun isReturned(): Boolean {
        return ApplicationProgressStatus.getTaskState(applicationDetails?.applicationDetails?.applicationStatus) == ApplicationProgressStatus.RETURNED
    }

    /**
     * Second-party person fields, where typed input wins over the fetched person for each value.
     * When the second party cannot be entered, the result is a read-only card built from the
     * fetched person alone. Otherwise it is the EID fetch field plus four inputs, each locked once
     * it holds a value, so fetched names and contacts stay as fetched while blank ones stay
     * editable.
     */
    fun getSecondPartyPersonFields(usersInput: Map<String, Any?>, secondPartyPersonInfo: Party?): List<ApplicationField> {
        val partyEid = usersInput.get<String>("EID") ?: secondPartyPersonInfo?.eid
        val partyName = usersInput.get<String>("PERSON_NAME_EN") ?: secondPartyPersonInfo?.nameEn
        val partyNameAr = usersInput.get<String>("PERSON_NAME_AR") ?: secondPartyPersonInfo?.nameAr
        val partyPhone = usersInput.get<String>("PERSON_PHONE") ?: secondPartyPersonInfo?.phoneNumber
        val partyEmail = usersInput.get<String>("PERSON_EMAIL") ?: secondPartyPersonInfo?.email

        val secondPartyFields = when (isSecondPartEnabled()) {
            false -> getSecondPartyPersonReviewFields(emptyMap(), secondPartyPersonInfo)
            else -> listOf(
                FetchEditField(
                    key = "EID",
                    title = resourcesLoader.getStringOrDefault(R.string.UN_EID_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.UN_EID_number_hint),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = partyEid,
                    description = resourcesLoader.getStringOrDefault(R.string.Enter_UN_EID_number_fetch_person_details),
                    fetchText = resourcesLoader.getStringOrDefault(R.string.fetch)
                ).apply {
                    isEnabled = isSecondPartEnabled()
                    setRefreshOnChange()
                },
                EditTextField(
                    key = "PERSON_NAME_EN",
                    title = resourcesLoader.getStringOrDefault(R.string.Name_English),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = partyName,
                    isEnabled = partyName.isNullOrBlank(),
                ),
                EditTextField(
                    key = "PERSON_NAME_AR",
                    title = resourcesLoader.getStringOrDefault(R.string.Name_Arabic),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = partyNameAr,
                    isEnabled = partyNameAr.isNullOrBlank(),
                ),
                EditTextField(
                    key = "PERSON_PHONE",
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.PHONE,
                    isMandatory = true,
                    value = partyPhone,
                    isEnabled = partyPhone.isNullOrBlank(),
                ),
                EditTextField(
                    key = "PERSON_EMAIL",
                    title = resourcesLoader.getStringOrDefault(R.string.email),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = partyEmail,
                    isEnabled = partyEmail.isNullOrBlank(),
                )
            )
        }
        return secondPartyFields
    }

    /**
     * Read-only person card titled with the name in the UI language, with ID, both names, phone
     * and email rows; input values override the fetched ones.
     */
    private fun getSecondPartyPersonReviewFields(usersInput: Map<String, Any?>, secondPartyPersonInfo: Party?): List<ApplicationField> {
        val partyEid = usersInput.get<String>("EID") ?: secondPartyPersonInfo?.eid
        val partyName = usersInput.get<String>("PERSON_NAME_EN") ?: secondPartyPersonInfo?.nameEn
        val partyNameAr = usersInput.get<String>("PERSON_NAME_AR") ?: secondPartyPersonInfo?.nameAr
        val partyPhone = usersInput.get<String>("PERSON_PHONE") ?: secondPartyPersonInfo?.phoneNumber
        val partyEmail = usersInput.get<String>("PERSON_EMAIL") ?: secondPartyPersonInfo?.email
        val secondPartyFields = listOf(
            TextField(
                key = "EID",
                title = resourcesLoader.getStringOrDefault(R.string.UN_EID_number),
                value = partyEid,
            ),
            TextField(
                key = "PERSON_NAME_EN",
                title = resourcesLoader.getStringOrDefault(R.string.Name_English),
                value = partyName,
            ),
            TextField(
                key = "PERSON_NAME_AR",
                title = resourcesLoader.getStringOrDefault(R.string.Name_Arabic),
                value = partyNameAr,
            ),
            TextField(
                key = "PERSON_PHONE",
                title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                value = partyPhone,
            ),
            TextField(
                key = "PERSON_EMAIL",
                title = resourcesLoader.getStringOrDefault(R.string.email),
                value = partyEmail,
            )
        )
        return listOf(
            PMAFirstPartyField(
                partyNameAr.ifArabic(resourcesLoader.isAr).then(partyName),
                resourcesLoader.getStringOrDefault(R.string.Name),
                secondPartyFields,
                false,
                "SECOND_PARTY_PANEL",
                false
            )
        )
    }

    /**
     * Company version of getSecondPartyPersonFields: the trade licence is the fetch field, and the
     * same rules apply for input overrides, the read-only fallback and locking filled fields.
     */
    fun getSecondPartyCompanyFields(secondPartyCompanyInfo: CompanyInfo?, usersInput: Map<String, Any?>): List<ApplicationField> {
        val tradeLicenseNumber = usersInput.get<String>("TRADE_LICENCE_NUMBER") ?: secondPartyCompanyInfo?.tradeLicenseNumber
        val companyFieldName = usersInput.get<String>("COMPANY_FIELD_NAME_EN") ?: secondPartyCompanyInfo?.companyNameEn
        val companyNameAr = usersInput.get<String>("COMPANY_NAME_AR") ?: secondPartyCompanyInfo?.companyNameAr
        val companyPhone = usersInput.get<String>("COMPANY_PHONE") ?: secondPartyCompanyInfo?.companyPhone
        val companyEmail = usersInput.get<String>("COMPANY_EMAIL") ?: secondPartyCompanyInfo?.companyEmail

        val secondPartyFields = when (isSecondPartEnabled()) {
            false -> getSecondPartyCompanyReviewFields(emptyMap(), "SECOND_PARTY_PANEL", secondPartyCompanyInfo)
            else -> listOf(
                FetchEditField(
                    key = "TRADE_LICENCE_NUMBER",
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.trade_license_hint),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = tradeLicenseNumber,
                    description = resourcesLoader.getStringOrDefault(R.string.enter_trade_license_number_to_fetch_company_details),
                    fetchText = resourcesLoader.getStringOrDefault(R.string.fetch)
                ).apply {
                    isEnabled = isSecondPartEnabled()
                    setRefreshOnChange()
                },
                EditTextField(
                    key = "COMPANY_FIELD_NAME_EN",
                    title = resourcesLoader.getStringOrDefault(R.string.company_name_english),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = companyFieldName,
                    isEnabled = companyFieldName.isNullOrBlank(),
                ),
                EditTextField(
                    key = "COMPANY_NAME_AR",
                    title = resourcesLoader.getStringOrDefault(R.string.company_name_arabic),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = companyNameAr,
                    isEnabled = companyNameAr.isNullOrBlank(),
                ),
                EditTextField(
                    key = "COMPANY_PHONE",
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.PHONE,
                    isMandatory = true,
                    value = companyPhone,
                    isEnabled = companyPhone.isNullOrBlank(),
                ),
                EditTextField(
                    key = "COMPANY_EMAIL",
                    title = resourcesLoader.getStringOrDefault(R.string.email),
                    groupKey = "SECOND_PARTY_PANEL",
                    inputType = InputFieldInputType.TEXT,
                    isMandatory = true,
                    value = companyEmail,
                    isEnabled = companyEmail.isNullOrBlank(),
                )
            )
        }
        return secondPartyFields
    }

    /**
     * Read-only company card titled with the English name, empty when missing, with Arabic name,
     * licence, email and phone rows. The group key is a parameter because the same card also
     * serves as a first-party or bank card.
     */
    private fun getSecondPartyCompanyReviewFields(
        usersInput: Map<String, Any?>,
        groupKey: String,
        secondPartyCompanyInfo: CompanyInfo?
    ): List<ApplicationField> {
        val tradeLicenseNumber = usersInput.get<String>("TRADE_LICENCE_NUMBER") ?: secondPartyCompanyInfo?.tradeLicenseNumber
        val companyFieldName = usersInput.get<String>("COMPANY_FIELD_NAME_EN") ?: secondPartyCompanyInfo?.companyNameEn
        val companyNameAr = usersInput.get<String>("COMPANY_NAME_AR") ?: secondPartyCompanyInfo?.companyNameAr
        val companyPhone = usersInput.get<String>("COMPANY_PHONE") ?: secondPartyCompanyInfo?.companyPhone
        val companyEmail = usersInput.get<String>("COMPANY_EMAIL") ?: secondPartyCompanyInfo?.companyEmail
        val secondPartyFields = listOf(
            TextField(
                key = "COMPANY_NAME_AR",
                title = resourcesLoader.getStringOrDefault(R.string.company_name_arabic),
                value = companyNameAr,
            ),
            TextField(
                key = "TRADE_LICENCE_NUMBER",
                title = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                value = tradeLicenseNumber,
            ),
            TextField(
                key = "COMPANY_EMAIL",
                title = resourcesLoader.getStringOrDefault(R.string.email),
                value = companyEmail,
            ),
            TextField(
                key = "COMPANY_PHONE",
                title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                value = companyPhone,
            )
        )
        return listOf(
            PMAFirstPartyField(
                companyFieldName.orEmpty(),
                resourcesLoader.getStringOrDefault(R.string.Name),
                secondPartyFields,
                true,
                groupKey,
                false
            )
        )
    }

    /**
     * Whether the second party can be entered: always for new applications, for amendments and
     * renewals only when the draft reports it missing (false before the details load), and never
     * for other types.
     */
    private fun isSecondPartEnabled(): Boolean {
        return when (pmaApplicationType) {
            AddPMA -> true
            PMAAmendment, PMARenewal -> applicationDetails?.secondPartyMissing ?: false
            else -> false
        }
    }

    /**
     * Review page built from the user's input and the loaded state. The group list is always the
     * same; a panel is empty when its data is missing, for example when there is no mortgage.
     */
    fun getReviewFields(
        usersInput: Map<String, Any?>,
        fieldsData: Map<String, List<ApplicationField>>,
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Properties marked deleted are left out, and the count shown is the number of remaining
        // units.
        val addedProperties = usersInput.getNotDeletedDataList<PropertyEntity>("ADD_PROPERTIES_FIELD").orEmpty()
        // Second-party mode: PMC agreements always use company, bank agreements use "B", and other
        // types take the party-type input, falling back to company when it is missing.
        val currentDefaultType = when (pmaType) {
            PROPERTY_MANAGEMENT_COMPANY -> "C"
            BANK -> "B"
            else -> usersInput.get<String>("PARTY_TYPE_FIELD") ?: "C"
        }
        // Deleted appendices are dropped; with no APPENDIX input the panel is empty.
        val appendices = usersInput.getNotDeletedDataList<AppendixData>("APPENDIX")?.let {
            listOf(AddedAppendixField("APPENDIX", "APPENDIX_PANEL", it))
        }.orEmpty()
        // Documents are the uploaded document fields from any group.
        val documents = fieldsData.values.flatten().filterIsInstance<UploadedDocumentField>()
        val fieldsGroups = listOf(
            ApplicationFieldGroup("PROPERTIES_DETAILS_PANEL", resourcesLoader.getStringOrDefault(R.string.property_details)),
            ApplicationFieldGroup("FIRST_PARTY_PANEL", resourcesLoader.getStringOrDefault(R.string.first_party)),
            ApplicationFieldGroup("SECOND_PARTY_PANEL", resourcesLoader.getStringOrDefault(R.string.second_party)),
            ApplicationFieldGroup("POSSESSIVE_MORTGAGE_DETAILS", resourcesLoader.getStringOrDefault(R.string.possesive_mortgage_details)),
            ApplicationFieldGroup("AGREEMENT_DETAILS_PANEL", resourcesLoader.getStringOrDefault(R.string.PMA_details)),
            ApplicationFieldGroup("DOCUMENTS_PANEL", resourcesLoader.getStringOrDefault(R.string.documents)),
            ApplicationFieldGroup("APPENDIX_PANEL", resourcesLoader.getStringOrDefault(R.string.appendix)),
        )
        val fieldsGroupMap = mapOf(
            "PROPERTIES_DETAILS_PANEL" to listOf(
                AddedBuildingsField(
                    key = "ADDED_PROPERTIES_FIELD",
                    title = "",
                    groupKey = "PROPERTIES_DETAILS_PANEL",
                    order = 0,
                    values = addedProperties,
                    totalCount = addedProperties.size,
                )
            ),
            "FIRST_PARTY_PANEL" to when {
                // Bank-with-PMC agreements show the bank as first party; all others list the
                // owners, empty when none were loaded.
                pmaType == BANK && involvedParties == BankAndPMC -> getSecondPartyCompanyReviewFields(emptyMap(), "FIRST_PARTY_PANEL", firstPartyBank)
                else -> {
                    val firstPartyPanelFields = owners?.map { contractAgreement ->
                        PMAFirstPartyField(
                            partyName = when (contractAgreement.isCompany()) {
                                true -> contractAgreement.ownerNameEn.orEmpty()
                                else -> contractAgreement.ownerNameAr.ifArabic(resourcesLoader.isAr).then(contractAgreement.ownerNameEn)
                            },
                            partyType = resourcesLoader.getStringOrDefault(R.string.Name),
                            partyDetails = getPartyDetails(contractAgreement),
                            isCompany = contractAgreement.isCompany(),
                            groupKey = "FIRST_PARTY_PANEL"
                        )
                    }.orEmpty()
                    listOf(PMAExpandableFirstPartyField(firstPartyPanelFields, "FIRST_PARTY_PANEL"))
                }
            },
            "SECOND_PARTY_PANEL" to when {
                // Bank with PMC shows the entered company when the bank started it, otherwise the
                // signed-in company. Other bank cases show the signed-in company. Company mode
                // shows typed values over the fetched company, and any other mode shows the
                // person.
                currentDefaultType == "B" && involvedParties == BankAndPMC -> {
                    getSecondPartyCompanyReviewFields(
                        emptyMap(),
                        "SECOND_PARTY_PANEL",
                        if (isBankInitiator) secondPartyCompanyInfo else currentLoggedInCompany
                    )
                }
                currentDefaultType == "B" -> getSecondPartyCompanyReviewFields(emptyMap(), "SECOND_PARTY_PANEL", currentLoggedInCompany)
                currentDefaultType == "C" -> getSecondPartyCompanyReviewFields(usersInput, "SECOND_PARTY_PANEL", secondPartyCompanyInfo)
                else -> getSecondPartyPersonReviewFields(usersInput, secondPartyPersonInfo)
            },
            "POSSESSIVE_MORTGAGE_DETAILS" to getPossessiveMortgageDetailsFields(),
            "AGREEMENT_DETAILS_PANEL" to run {
                // Agreement summary built from the user's input: dates in dd/MM/yyyy, permissions
                // from the checkbox entries, and an AED amount formatted as money when it parses,
                // otherwise shown as typed.
                val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                // The label comes from the constructor's pmaType, whereas the parties step reads
                // the draft's type.
                val rightHoldType = getAgreementType(pmaType)
                val permissions = getAllowedPermissions(usersInput)
                val contractStartDate = usersInput.get<Date>("CONTRACT_START_DATE")?.let { formatter.format(it) }
                val contractEndDate = usersInput.get<Date>("CONTRACT_END_DATE")?.let { formatter.format(it) }
                val amountType = usersInput.get<String>("CONTRACT_AMOUNT_TYPE")
                val amount = usersInput.get<String>("CONTRACT_AMOUNT_VALUE")?.let {
                    when (amountType) {
                        "AED" -> resourcesLoader.getString(R.string.money_amount_format, resourcesLoader.getStringOrDefault(R.string.AED), it.toDoubleOrNull()?.formatCurrency() ?: it)
                        "PERCENTAGE" -> "$it%"
                        else -> it
                    }
                }
                listOf(
                    TextField(title = resourcesLoader.getStringOrDefault(R.string.type_of_agreement), value = rightHoldType, groupKey = "AGREEMENT_DETAILS_PANEL"),
                    TextField(title = resourcesLoader.getStringOrDefault(R.string.contract_amount), value = amount, groupKey = "AGREEMENT_DETAILS_PANEL"),
                    TextField(title = resourcesLoader.getStringOrDefault(R.string.start_date), value = contractStartDate, groupKey = "AGREEMENT_DETAILS_PANEL"),
                    TextField(title = resourcesLoader.getStringOrDefault(R.string.end_date), value = contractEndDate, groupKey = "AGREEMENT_DETAILS_PANEL"),
                    TextField(title = resourcesLoader.getStringOrDefault(R.string.allowed_permissions_v2), value = permissions, groupKey = "AGREEMENT_DETAILS_PANEL"),
                )
            },
            "APPENDIX_PANEL" to appendices,
            "DOCUMENTS_PANEL" to documents,
        )
        return fieldsGroups to fieldsGroupMap
    }
}
