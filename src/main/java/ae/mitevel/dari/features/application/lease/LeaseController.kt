/*
 * Drives the lease registration, renewal and amendment forms by answering the shared application
 * controller's calls: it builds each step's panels and fields, reacts to field changes, runs
 * look-ups and submits step data through the leasing repository. Loading starts in loadInitData,
 * which creates or loads an application, stores it in applicationDetails and fills
 * propertiesDetails, the Onwani address maps and the owners' primary contacts. The later steps
 * read that shared state. getLeaseApplicationStepData writes the chosen tenant and contract types
 * back into it when the property step is submitted. Results from other screens arrive through
 * saved-state LiveData entries, such as picked or deleted properties and chosen addresses, whose
 * observers stay registered until onCleared removes them.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getOnwaniAddress
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.LandUseType
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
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
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.local.entity.application.HintField
import ae.mitevel.dari.core.local.entity.application.InputFieldInputType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration as LeaseRegistrationType
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.MultipleInputApplicationField
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.application.Option
import ae.mitevel.dari.core.local.entity.application.OwnerShipField
import ae.mitevel.dari.core.local.entity.application.OwnersSelectorField
import ae.mitevel.dari.core.local.entity.application.Party
import ae.mitevel.dari.core.local.entity.application.PropertyInfo
import ae.mitevel.dari.core.local.entity.application.RadioGroupField
import ae.mitevel.dari.core.local.entity.application.TextField
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ViewStyle
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.leasing.BusinessFlags
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.local.entity.property.OnwaniAddressWrapper
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyOnwaniWrapper
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestPlotPremise
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequestProperty
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.PaymentMethod
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.PrimaryContactResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ADEWABillPaidBy
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.ContractType
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.NumberOfInstallments
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Panel
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Step
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.LiveDataResultError
import ae.mitevel.dari.core.utils.toPropertyEntity
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnError
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.duration
import ae.mitevel.dari.core.utils.durationDays
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getAs
import ae.mitevel.dari.core.utils.getNotDeletedDataList
import ae.mitevel.dari.core.utils.getSingle
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.properties.list.SelectedProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlin.collections.map
import java.util.Calendar
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.map

/**
 * ApplicationController members that are not overridden here come from
 * DefaultApplicationController by delegation. createPropertiesIds is a var because a clean
 * pre-validation of newly picked plots replaces it before the application restarts. When handle is
 * null, none of the saved-state observers below is registered, so results from other screens are
 * not received.
 */
class LeaseController(
    val leaseRepo: LeasingRepo,
    val propertyRepo: PropertyRepo,
    private val companyRepo: CompanyRepo,
    private var createPropertiesIds: List<Long>?,
    private val municipalityId: Long?,
    private val contractId: Long?,
    val propertySystemType: PropertySystemType,
    val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType,
    val leaseAnalytics: LeaseAnalytics,
    private val leaseUnitSelectionType: LeaseUnitType,
    handle: SavedStateHandle?,
    val serviceRepo: ServiceRepo,
) : ApplicationController by DefaultApplicationController {

    /**
     * Holds the latest users' input map passed to filterAndFillFields, onFieldValueChanged or
     * onLoadMoreData. getOccupantsFields reads it to count the occupants entered for a low income
     * unit before they are saved, so that limit follows what the user has typed rather than only
     * what is stored.
     */
    private var _userInput: Map<String, Any?>? = null

    /**
     * The loaded application request, from which most field builders take their defaults. It stays
     * null until getLeaseApplicationRequest or getApplicationDetails succeeds, and until then the
     * builders fall back to empty, false or default values.
     */
    var applicationDetails: LeaseRegistrationRequest? = null

    /**
     * Set from the submitted contract type when the property details step becomes step data, and
     * reset to null when pre-validation restarts the application. The document, occupant, rent and
     * tenant rules read it later, so those rules follow the last submitted property step rather
     * than unsaved input.
     */
    private var contractType: LeaseRegistration.ContractType? = null

    /**
     * When present, its business flags are consulted only after the individual tenant's flags.
     * They decide whether occupants are mandatory and whether the exceptional occupant document is
     * requested.
     */
    var fetchedCompanyTenantInfo: CompanyInfo? = null

    /**
     * When present, its date of birth is sent with step data and analytics, and its eid and names
     * prefill the add-occupant screen. Its business flags take precedence over the company's.
     */
    var fetchedIndividualTenantInfo: IndividualTenantInfo? = null

    /**
     * The review step's primary lessor panel is built from this value and stays empty while it is
     * null.
     */
    var lessor: PrimaryLessorInfo? = null

    /**
     * Loaded together with the application in getLeaseApplicationRequest and handed with it to
     * LeaseApplicationRequestMapper; an empty list is passed when the look-up left it null.
     */
    var occupantRelationshipLookup: List<OccupantRelationship>? = null

    /**
     * The groups returned by the last filterAndFillFields call; each call replaces them.
     */
    var stepGroups: List<ApplicationFieldGroup>? = null

    /**
     * Set with contractType when the property step is submitted and read by the document, tenant
     * and occupant rules. While it is null, the add-occupant screen is opened for an individual
     * tenant.
     */
    private var tenantType: LeaseRegistration.TenantType? = null

    /**
     * Kept so that onCleared can detach updatePropertiesObserver; each new multiple-unit selection
     * replaces it with a new chain.
     */
    private var updatePropertiesLiveData: LiveData<Result<LeaseRegistrationRequest>>? = null

    /**
     * Kept so that onCleared can detach preValidateApplicationObserver; each new single-unit
     * selection replaces it.
     */
    private var preValidateApplicationLiveData: LiveData<Pair<List<Long>, Result<ApplicationValidationResponse>>>? = null

    /**
     * The selected properties in load order. The first entry is the main property for
     * getPropertyDetails, so the Onwani candidates, land-use checks and premise number all follow
     * it. Screens get a copy through getViewedSelectedPropertyList.
     */
    val propertiesDetails: ArrayList<PropertyEntity> = arrayListOf()

    /**
     * Occupants already saved on the application, keyed by property id, in insertion order.
     * Occupants held here are left out of newly submitted occupants, and removing one goes through
     * the repository instead of staying local.
     */
    val addedOccupants = linkedMapOf<Long, MutableSet<OccupantData>>()

    /**
     * Candidate Onwani addresses per plot id. getTenantInfo replaces the whole map when the
     * address look-up succeeds and keeps the old map when it fails.
     */
    var plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>> = emptyMap()

    /**
     * The chosen Onwani address per plot id. It is rebuilt from the application's stored address
     * details, replaced by the picker's result, and pruned when properties are deleted.
     */
    val plotOnawaniAddressMapSelection: LinkedHashMap<Long, OnwaniAddress> = LinkedHashMap()

    /**
     * Primary contacts per owner id. A single owner's contacts are stored under -1, and contact
     * look-ups also use -1 when no lessor id can be parsed. The lists are mutable so that a newly
     * added contact can be appended.
     */
    val ownersPrimaryContactMap = HashMap<Long, MutableList<PrimaryContact>>()

    /**
     * Receives a pair written under "DELETED_PROPERTIES_KEY": first the ids of the removed
     * properties, then whether the whole application should be cancelled.
     */
    private val showAllSelectedPropertiesObserver = Observer<Pair<List<Long>, Boolean>> {
        val cancelApplication = it.second
        val deletedIds = it.first
        // Both the property and its chosen address are dropped, so the joined Onwani text only
        // considers the properties that remain.
        propertiesDetails.removeAll { property -> property.id in deletedIds }
        for (id in deletedIds) {
            plotOnawaniAddressMapSelection.remove(id)
        }
        // Cancelling passes the repository's current application status. Otherwise, the
        // selected-property field is refreshed with the reduced list.
        if (cancelApplication) {
            sendApplicationEvent(CreateApplicationEvent.CancelApplication(leaseRepo.applicationStatus))
        } else {
            sendApplicationEvent(
                CreateApplicationEvent.NotifyMultipleFieldValueChanged("selected_property", getViewedSelectedPropertyList())
            )
        }
    }

    /**
     * Registered with observeForever, so it receives values without a lifecycle owner until
     * onCleared removes the observer. It stays null without a handle.
     */
    private val showAllSelectedPropertiesLiveData =
        handle?.getLiveData<Pair<List<Long>, Boolean>>("DELETED_PROPERTIES_KEY")?.apply {
            observeForever(showAllSelectedPropertiesObserver)
        }

    /**
     * Turns the multiple-unit premises chain into view states. Only a success pushes the refreshed
     * property list into the "selected_property" field.
     */
    private val updatePropertiesObserver = Observer<Result<*>> { result ->
        when (result) {
            is Result.Error -> sendApplicationState(CreateApplicationViewState.FetchingFieldDataFailed(result))
            // Loading and failure only change the view state; the field itself is not touched.
            Result.Loading -> sendApplicationState(CreateApplicationViewState.FetchingFieldData)
            is Result.Success -> {
                sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
                sendApplicationEvent(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged("selected_property", getViewedSelectedPropertyList())
                )
            }
        }
    }

    /**
     * Handles the pre-validation of newly picked plots for leases that are not multiple-unit. The
     * ids travel with the result, so a clean result can restart the application with exactly those
     * plots.
     */
    private val preValidateApplicationObserver =
        Observer<Pair<List<Long>, Result<ApplicationValidationResponse>>> { (propertyIds, result) ->
            when (result) {
                Result.Loading -> sendApplicationState(CreateApplicationViewState.FetchingFieldData)
                is Result.Error -> sendApplicationState(CreateApplicationViewState.FetchingFieldDataFailed(result))
                is Result.Success -> {
                    sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
                    val data = result.data
                    // If there is an error but pmaOwnershipChanged is null or empty, only the
                    // success state above is sent and no screen opens.
                    if (data.hasError()) {
                        if (!data.pmaOwnershipChanged.isNullOrEmpty()) {
                            // Only the first ownership-change error is examined, and its
                            // validation details decide which screen opens.
                            val error = data.pmaOwnershipChanged!!.first()
                            val validation = error.ownershipValidationError?.ownershipChangedError?.validation
                            val crossValidations = validation?.crossValidations
                            // null when there are no property validations at all
                            val hasVal092Error = validation?.propertyValidations?.any { entry ->
                                entry.value.any { it.failureCode == PreValidationErrorCode.VAL092.key }
                            }
                            // The properties validation screen opens only when there are no cross
                            // validations and hasVal092Error is exactly false. A true value, or
                            // null when no property validations exist, opens the general
                            // validation error screen with the whole response.
                            sendApplicationEvent(
                                if (crossValidations.isNullOrEmpty() && hasVal092Error == false) {
                                    CreateApplicationEvent.ShowPropertiesValidationScreen(
                                        leasingApplicationType,
                                        error.toLocal()
                                    )
                                } else {
                                    CreateApplicationEvent.OpenValidationErrorScreen(leasingApplicationType, data)
                                }
                            )
                        }
                    } else {
                        // A clean result clears everything tied to the previous selection before
                        // the restart: contacts, chosen types, addresses, occupants and property
                        // details. The new plots then load into empty state.
                        ownersPrimaryContactMap.clear()
                        tenantType = null
                        contractType = null
                        plotOnawaniAddressMapSelection.clear()
                        addedOccupants.clear()
                        propertiesDetails.clear()
                        // The new ids are what createNewLeaseApplicationRequest sends when a new
                        // application is created after the restart.
                        createPropertiesIds = propertyIds
                        sendApplicationEvent(CreateApplicationEvent.RestartApplication)
                    }
                }
            }
        }

    /**
     * Takes the selected properties' ids and fetches their details, or pre-validates them when
     * the lease is not for multiple units.
     */
    private val selectedPropertiesObserver = Observer<SelectedProperties> { (properties) ->
        val propertyIds = properties.map { it.id }
        // For multiple units, the fetched premises are appended to propertiesDetails and the
        // application is then reloaded, so that owners and stored addresses match the larger
        // selection.
        if (leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS) {
            // asLiveData starts collecting only once the chain has an active observer, and
            // observeForever below provides it, so the fetch begins as soon as the chain is built.
            updatePropertiesLiveData = flowOF { getPremisesInfo(propertyIds) }
                .asLiveData()
                .switchMapOnSuccess { premises ->
                    propertiesDetails.addAll(premises)
                    // Reloading through getApplicationDetails also rebuilds the plot address
                    // selection from the reloaded request. A failure anywhere in the chain clears
                    // every property, not only the ones just appended.
                    getApplicationDetails(leaseRepo.applicationId)
                }
                .doOnError { propertiesDetails.clear() }
                .apply { observeForever(updatePropertiesObserver) }
        } else {
            // Other selection types pre-validate the picked plots instead of adding them; the
            // result is paired with the ids so the observer can restart with them.
            preValidateApplicationLiveData = flowOF { preValidatePlots(propertyIds) }
                .asLiveData()
                .map { propertyIds to it }
                .apply { observeForever(preValidateApplicationObserver) }
        }
    }

    /**
     * Feeds the SelectedProperties stored under "selected_properties" into
     * selectedPropertiesObserver; it stays null without a handle.
     */
    private val selectedPropertiesLiveData =
        handle?.getLiveData<SelectedProperties>("selected_properties")?.apply {
            observeForever(selectedPropertiesObserver)
        }

    /**
     * Replaces the whole plot address selection with the map written under
     * "SELECTED_ONWANI_ADDRESSES", then pushes the joined text into the Onwani field.
     */
    private val selectedOnwaniAddressesObserver = Observer<Map<Long, OnwaniAddress>> {
        plotOnawaniAddressMapSelection.clear()
        plotOnawaniAddressMapSelection.putAll(it)
        sendApplicationEvent(
            CreateApplicationEvent.NotifySingleFieldValueChanged(
                LeaseRegistration.Field.ONWANI_ADDRESS.key,
                multipleOnwaniAddressValue
            )
        )
    }

    /**
     * Registered the same way as the other saved-state entries and detached in onCleared.
     */
    private val selectedOnwaniAddressesLiveData =
        handle?.getLiveData<Map<Long, OnwaniAddress>>("SELECTED_ONWANI_ADDRESSES")?.apply {
            observeForever(selectedOnwaniAddressesObserver)
        }

    /**
     * Reports a tenant look-up outcome with the current application data for the given step.
     * fetchFieldData calls it once for each non-loading result of the eid and trade license
     * look-ups.
     */
    fun fetchTenantAnalytics(tenantId: String, step: String, result: Result<*>) {
        leaseAnalytics.fetchTenant(getCommonApplicationData(step), tenantId, result)
    }

    /**
     * Loads the application, stores it, then rebuilds the plot address selection from its stored
     * Onwani details. The repository's result passes through unchanged, so callers can chain on
     * it.
     */
    private fun getApplicationDetails(applicationId: Long) =
        leaseRepo.getLeasingApplication(applicationId).doOnSuccess { details ->
            applicationDetails = details
            updateMultipleOnwaniAddressesSelectionFromProperties()
        }

    /**
     * A snapshot of the repository's current application id, number and status plus the given step
     * name. Values read later are not reflected in it.
     */
    fun getCommonApplicationData(step: String): CommonApplicationData {
        return CommonApplicationData(
            leaseRepo.applicationId,
            leasingApplicationType,
            leaseRepo.applicationNumber,
            leaseRepo.applicationStatus,
            step
        )
    }

    /**
     * Fetches every property's details in parallel inside one coroutineScope. Failed look-ups are
     * skipped, so the method returns nothing but Result.Success, possibly with fewer entries than
     * ids, or none for an empty id list. awaitAll keeps the input order among the successes.
     */
    private suspend fun getPremisesInfo(propertyIds: List<Long>): Result<List<PropertyEntity>> {
        val premises = ArrayList<PropertyEntity>()
        coroutineScope {
            propertyIds.map { id -> async { propertyRepo.getPropertyDetailsResult(id, propertySystemType) } }
                .awaitAll()
                .forEach { if (it is Result.Success) premises.add(it.data.toPropertyEntity()) }
        }
        return Result.Success(premises)
    }

    /**
     * Clears the selection first, so plots without a stored address detail end up with no choice.
     * A null applicationDetails leaves the selection empty.
     */
    fun updateMultipleOnwaniAddressesSelectionFromProperties() {
        plotOnawaniAddressMapSelection.clear()
        applicationDetails?.onwaniAddressDetail?.forEach { request ->
            plotOnawaniAddressMapSelection[request.plotID] = OnwaniAddress(request.id, request.ar, request.en)
        }
    }

    /**
     * Offers every owner as a lessor choice, with names and nationality in Arabic or English
     * according to the resource loader. Owners with a trade license are marked as companies and
     * show their license number.
     */
    private fun fillOwnersField(ownersField: OwnersSelectorField, ownerId: String?) {
        val areCards = resourcesLoader.isAr
        ownersField.parties = getOwners().map {
            Party(
                id = it.ownerId.toString(),
                partyName = it.nameAr.ifArabic(areCards) then it.name,
                infoText = resourcesLoader.getStringOrDefault(R.string.Owner_Number),
                nationality = it.nationalityAr.ifArabic(areCards) then it.nationalityEn,
                eid = it.eidOrUnified,
                isCompany = it.tradeLicenseNumber != null,
                licenceNumber = it.tradeLicenseNumber,
                phoneNumber = it.mobileNumber,
            )
        }
        // The value is the user's pick or the stored primary lessor id. With fewer than two owners
        // the selector is hidden.
        ownersField.value = ownerId
        ownersField.isHidden = getOwners().size < 2
    }

    /**
     * Builds the appendix and documents step: five panels, each filled only when its rule holds.
     * Already uploaded documents are moved under the panel of their upload field by setting their
     * groupKey.
     */
    private fun getAppendixesAndDocumentsFields(fields: List<ApplicationField>): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val groups = listOf(
            ApplicationFieldGroup(key = Panel.APPENDIX.key, title = resourcesLoader.getStringOrDefault(R.string.appendix)),
            ApplicationFieldGroup(
                key = Panel.DIPLOMAT_DOCUMENTS.key,
                title = resourcesLoader.getStringOrDefault(R.string.DIPLOMAT_DOCUMENT),
                isCollapsible = true,
            ),
            ApplicationFieldGroup(
                key = Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key,
                title = resourcesLoader.getStringOrDefault(R.string.PUBLIC_BENEFIT_ASSOCIATION),
                isCollapsible = true,
            ),
            ApplicationFieldGroup(
                key = Panel.LOW_INCOME_DOCUMENTS.key,
                title = Panel.LOW_INCOME_DOCUMENTS.key,
                isCollapsible = true,
            ),
            ApplicationFieldGroup(key = Panel.DOCUMENTS.key, title = resourcesLoader.getStringOrDefault(R.string.documents)),
        )
        // These are the same field objects the step already shows, so the groupKey changes below
        // alter them in place.
        val fetchedDocumentFields = fields.filterIsInstance<UploadedDocumentField>()

        val appendexesAndDocumentsFields = buildMap<String, List<ApplicationField>> {
            put(
                Panel.APPENDIX.key,
                listOf(
                    AppendixField(
                        key = Field.APPENDIX.key,
                        groupKey = Panel.APPENDIX.key,
                        isMandatory = false,
                        values = applicationDetails?.appendixes?.map {
                            // Each stored appendix becomes Arabic and English text; an application
                            // without appendixes yields an empty list.
                            AppendixData(it.appendixAr, it.appendixEn)
                        }.orEmpty()
                    )
                )
            )
            put(
                Panel.DIPLOMAT_DOCUMENTS.key,
                if (tenantType == TenantType.DIPLOMAT) {
                    // Only diplomat tenants get this panel. The mandatory upload field comes
                    // first, then any diplomat documents already uploaded.
                    val diplomatDocs = fetchedDocumentFields.filter { it.key == Field.DIPLOMAT_DOCUMENT.key }
                    diplomatDocs.forEach { it.groupKey = Panel.DIPLOMAT_DOCUMENTS.key }
                    listOf(
                        DocumentUploadField(
                            key = Field.DIPLOMAT_DOCUMENT.key,
                            title = resourcesLoader.getStringOrDefault(R.string.LEASE_DIPLOMAT),
                            groupKey = Panel.DIPLOMAT_DOCUMENTS.key,
                            isMandatory = true,
                        )
                    ) + diplomatDocs
                } else emptyList()
            )
            // A public benefit association contract requires its own document, in the same
            // upload-then-uploaded order.
            put(
                Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key,
                if (contractType == ContractType.PUBLIC_BENEFIT_ASSOCIATION) {
                    val publicBenefitDocs = fetchedDocumentFields.filter { it.key == Field.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENT.key }
                    publicBenefitDocs.forEach { it.groupKey = Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key }
                    listOf(
                        DocumentUploadField(
                            key = Field.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENT.key,
                            title = resourcesLoader.getStringOrDefault(R.string.PUBLIC_BENEFIT_ASSOCIATION),
                            groupKey = Panel.PUBLIC_BENEFIT_ASSOCIATION_DOCUMENTS.key,
                            isMandatory = true,
                        )
                    ) + publicBenefitDocs
                } else emptyList()
            )
            // Low income units, per the application's budget unit flag, require a labour contract
            // document.
            put(
                Panel.LOW_INCOME_DOCUMENTS.key,
                if (isLowIncome()) {
                    val contractDocs = fetchedDocumentFields.filter { it.key == Field.LABOR_CONTRACT_DOCUMENT.key }
                    contractDocs.forEach { it.groupKey = Panel.LOW_INCOME_DOCUMENTS.key }
                    listOf(
                        DocumentUploadField(
                            key = Field.LABOR_CONTRACT_DOCUMENT.key,
                            title = Field.LABOR_CONTRACT_DOCUMENT.key,
                            groupKey = Panel.LOW_INCOME_DOCUMENTS.key,
                            isMandatory = true,
                        )
                    ) + contractDocs
                } else emptyList()
            )
            // The general panel lists the conditional uploads first, then the optional lease
            // document, then every already uploaded general document.
            put(
                Panel.DOCUMENTS.key,
                buildList<ApplicationField> {
                    val generalDocs = fetchedDocumentFields.filter {
                        it.key in
                            setOf(
                                Field.LEASE_DOCUMENT.key,
                                Field.COMMERCIAL_ACTIVITY_PERMIT_DOCUMENT.key,
                                Field.TOWN_PLANNING_APPROVAL_DOCUMENT.key,
                                Field.EXCEPTIONAL_ADDING_OCCUPANT_DOCUMENT.key,
                            )
                    }
                    generalDocs.forEach { it.groupKey = Panel.DOCUMENTS.key }

                    if (contractType == ContractType.RESIDENTIAL) {
                        // The exceptional occupant document is requested only on a residential
                        // contract that has at least one saved occupant and whose tenant's
                        // business flags include the back-office approval flag. The individual's
                        // flags are checked before the company's.
                        if (addedOccupants.values.any { it.isNotEmpty() }) {
                            val backOfficeOccupants = fetchedIndividualTenantInfo?.businessFlags ?: fetchedCompanyTenantInfo?.businessFlags
                            if (backOfficeOccupants?.contains(BusinessFlags.OccupantWithBackOfficeApproval.key) == true) {
                                add(
                                    DocumentUploadField(
                                        key = Field.EXCEPTIONAL_ADDING_OCCUPANT_DOCUMENT.key,
                                        title = resourcesLoader.getStringOrDefault(R.string.EXCEPTIONAL_ADDING_OCCUPANT),
                                        groupKey = Panel.DOCUMENTS.key,
                                        isMandatory = true,
                                    )
                                )
                            }
                        }
                    }
                    // The two commercial documents are required when the main property's parent
                    // land use is residential or investment, its unit usage is known and is not
                    // commercial (ignoring case), and the application is a registration or
                    // renewal. A null unit usage fails, because the comparison must be exactly
                    // false.
                    if (contractType == ContractType.COMMERCIAL &&
                        getPropertyDetails()?.parentLandUseNameEn in arrayOf(LandUseType.RESIDENTIAL.key, LandUseType.INVESTMENT.key) &&
                        getPropertyDetails()?.unitUsageNameEn?.contentEquals(ContractType.COMMERCIAL.key, true) == false &&
                        leasingApplicationType in arrayOf(LeaseRegistrationType, LeaseRenewal)
                    ) {
                        add(
                            DocumentUploadField(
                                key = Field.COMMERCIAL_ACTIVITY_PERMIT_DOCUMENT.key,
                                title = resourcesLoader.getStringOrDefault(R.string.COMMERCIAL_ACTIVITY_PERMIT),
                                groupKey = Panel.DOCUMENTS.key,
                                isMandatory = true,
                            )
                        )
                        add(
                            DocumentUploadField(
                                key = Field.TOWN_PLANNING_APPROVAL_DOCUMENT.key,
                                title = resourcesLoader.getStringOrDefault(R.string.TOWN_PLANNING_APPROVAL),
                                groupKey = Panel.DOCUMENTS.key,
                                isMandatory = true,
                            )
                        )
                    }
                    // The lease document is always offered here and is optional.
                    add(
                        DocumentUploadField(
                            key = Field.LEASE_DOCUMENT.key,
                            title = resourcesLoader.getStringOrDefault(R.string.LEASE_DOCUMENT),
                            groupKey = Panel.DOCUMENTS.key,
                            isMandatory = false,
                        )
                    )
                    // groupBy keeps keys in the order they are first seen, so flattening places
                    // each uploaded document right after the upload field with the same key. For
                    // example, [occupant upload, lease upload, uploaded lease file, uploaded
                    // occupant file] becomes [occupant upload, uploaded occupant file, lease
                    // upload, uploaded lease file].
                    addAll(generalDocs)
                }.groupBy { it.key }
                    .values
                    .flatten()
            )
        }
        // The groups are returned in display order, with the fields keyed by panel key.
        return groups to appendexesAndDocumentsFields
    }

    // Loads the application and the occupant relations lookup together, then builds the lease request from them.
    fun getLeaseApplicationRequest(applicationId: Long) =
        leaseRepo.getLeasingApplication(applicationId)
            .doOnSuccess { applicationDetails = it }
            .join(leaseRepo.getOccupantRelationsLookup().doOnSuccess { occupantRelationshipLookup = it }) { application, _ -> application }
            .doOnSuccess { LeaseApplicationRequestMapper(this)(it to occupantRelationshipLookup.orEmpty()) }
            .switchMapOnSuccess { getTenantInfo(it) }
            .switchMapOnSuccess { getLeaseRequest(it, applicationId) }

    // The selected plots' details and their Onwani addresses (as LeaseApplicationRequestPropertiesLoader loads them)
    private fun getTenantInfo(request: LeaseRegistrationRequest) = flowOF {
        // A multiple-unit request takes every selected plot id, skipping nulls. Any other request
        // takes the single property's plot id, or no id at all.
        val plotIds = if (request.multipleUnit == true) request.selectedPlotIds?.mapNotNull { it.plotId }.orEmpty()
        else listOfNotNull(request.property?.plotId)
        // getPremisesInfo returns only Result.Success, so this cast holds. Premise look-up
        // failures only shorten the list.
        val premises = getPremisesInfo(plotIds) as Result.Success
        // The list is replaced rather than appended to, so reloading an application does not
        // duplicate properties.
        propertiesDetails.clear()
        propertiesDetails.addAll(premises.data)
        // The addresses are looked up for the same plot ids as the premises.
        val addresses = getPlotsOnwaniAddresses(plotIds)
        // A failed address look-up keeps the previous address map and does not fail the chain; the
        // request is passed on either way.
        if (addresses is Result.Success) plotOnawaniAddressMap = addresses.data.toPlotOnwaniAddressMap()
        Result.Success(request)
    }.asLiveData()

    // Each owner's primary contacts (as LeaseApplicationOwnersLoader stores them): one owner's under -1
    private fun getLeaseRequest(request: LeaseRegistrationRequest, applicationId: Long) = flowOF {
        // The selection can be rebuilt here because an earlier step of the same chain has already
        // set applicationDetails.
        updateMultipleOnwaniAddressesSelectionFromProperties()
        val owners = getOwners()
        for (owner in owners) {
            // Contacts are fetched one owner at a time. The first error stops the loop and becomes
            // the chain's result, but contacts already stored for earlier owners stay in the map.
            val contacts = getOwnersPrimaryContacts(owners, owner, applicationId)
            if (contacts is Result.Error) return@flowOF contacts
            if (contacts is Result.Success)
                // With two or more owners, each list is keyed by owner id, or -1 if that id is
                // null. A single owner's list goes under -1. A result that is neither an error nor
                // a success stores nothing.
                ownersPrimaryContactMap[(if (owners.size > 1) owner.ownerId else null) ?: -1L] = contacts.data.toMutableList()
        }
        // The request is passed on untyped as the final success of the load chain.
        Result.Success<Any>(request)
    }.asLiveData()

    // Builds the step data from the submitted field values, the already added
    // occupants and the chosen primary contact.
    @Suppress("UNCHECKED_CAST")

    private fun getLeaseApplicationStepData(
        stepName: String,
        fieldValues: Map<String, List<Any?>>
    ): LeaseApplicationStepData {
        // Only the occupants that are new in this submission, per property id.
        val occupantDetailsMap = LinkedHashMap<Long, List<OccupantData>>()
        // An unknown step name gives null, which makes step!! below throw.
        val step = LeaseRegistration.Step.getStep(stepName)
        var primaryContactDetail: PrimaryContactResponse? = null

        when (step) {
            LeaseRegistration.Step.PROPERTY_DETAILS -> {
                // These assignments overwrite the controller's stored types. That is why
                // submitApplicationStepForm reads the previous values before calling this method.
                tenantType = LeaseRegistration.TenantType.getType(
                    fieldValues.getSingle<Any?>(LeaseRegistration.Field.TENANT_TYPE.key) as String?
                )
                contractType = LeaseRegistration.ContractType.getType(
                    fieldValues.getSingle<Any?>(LeaseRegistration.Field.CONTRACT_TYPE.key) as String?
                )
                // A missing checkbox value counts as unchecked.
                val isSamePrimaryContact = fieldValues.getSingle<Any?>(LeaseRegistration.Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key) as Boolean? ?: false

                // When the lessor is also the primary contact, an empty contact response is sent.
                primaryContactDetail = if (isSamePrimaryContact) {
                    PrimaryContactResponse()
                } else {
                    // The selected value is parsed as a number and matched against every owner's
                    // contacts. Non-numeric text, or an id that matches no contact, gives a null
                    // primary contact.
                    val selectedNumber = fieldValues.getSingle<Any?>(LeaseRegistration.Field.PRIMARY_CONTACT.key) as String?

                    val selectedEid = selectedNumber?.toLongOrNull()

                    ownersPrimaryContactMap.values.toList().flatten()
                        .find { it.id == selectedEid }?.let { selectedContact ->
                            PrimaryContactResponse(
                                emirateId = selectedContact.eid,
                                type = selectedContact.type
                            )
                        }
                }

            }

            LeaseRegistration.Step.TENANT_DETAILS -> {
                // The eids of saved occupants per property. Despite its name, the map is keyed by
                // property id.
                val eidToPropertyIdMap: Map<Any, List<Any?>> =
                    this.addedOccupants.mapValues {
                        it.value.map { occupant -> occupant.eid }.toList()
                    }

                for (propertyId in propertiesDetails.map { it.id }) {
                    val occupants: List<OccupantData>? =
                        @Suppress("UNCHECKED_CAST")
                        (fieldValues.getAs(generatePlotOccupantFieldKey(propertyId)) as List<OccupantData>?)
                    // Entered occupants whose eid is already saved for the same property are
                    // dropped, so only new ones are submitted. A property with no occupant input
                    // gets an empty list.
                    val displayedOccupants =
                        occupants?.filter { occupant ->
                            eidToPropertyIdMap[propertyId].orEmpty().contains(occupant.eid).not()
                        } ?: emptyList()
                    occupantDetailsMap[propertyId] = displayedOccupants

                }
                // Properties left with no new occupants are removed, so an empty map means there
                // is nothing new to send.
                occupantDetailsMap.entries.removeAll { (it.value as List<*>).isEmpty() }
            }

            else -> {}
        }

        // tenantType and contractType here are the controller's fields. A later step therefore
        // carries the values stored by the last property-step submission.
        return LeaseApplicationStepData(
            step!!,
            tenantType,
            contractType,
            occupantDetailsMap,
            primaryContactDetail
        )
    }

    /**
     * Builds the rent step from the stored rent details: a rent panel, an amenities panel with the
     * pets flag, and a panel for who pays the ADEWA bill. Without rent details, the rent panel is
     * empty.
     */
    private fun getLeaseDetailsFields(): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val panels = listOf(
            ApplicationFieldGroup(
                key = Panel.RENT_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(R.string.rent_details)),
            ApplicationFieldGroup(
                key = Panel.AMENITIES.key,
                title = resourcesLoader.getStringOrDefault(R.string.amenities)),
            ApplicationFieldGroup(
                key = Panel.ADEWA_TYPE.key,
                title = resourcesLoader.getStringOrDefault(R.string.adwea_bill_paid_by))
        )

        val rentDetails = mutableMapOf<String, List<ApplicationField>>()
        rentDetails[Panel.RENT_DETAILS.key] = applicationDetails?.rentDetails?.let { details ->
            val isMultiOwnedProperties = applicationDetails?.showMultipleLicenseOption ?: false
            // The grace days in milliseconds. For example, "10" gives 10 × 86,400,000 =
            // 864,000,000, and missing or non-numeric text gives 0.
            val gracePeriod = (details.gracePeriod?.toIntOrNull() ?: 0)
                .times(24L)
                .times(60)
                .times(60)
                .times(1000)
            // Missing dates count as 0, so two missing dates compare as equal in the renewal
            // checks below.
            val contractEndDate = details.contractEndDate?.time ?: 0L
            val actualContractEndDate = details.actualContractEndDate?.time ?: 0L

            var minContractStartDate: Date? = null
            // A renewal may not start before the day after the old contract's actual end.
            if (leasingApplicationType == LeaseRenewal) {
                minContractStartDate = Date(actualContractEndDate + 24L * 60L * 60L * 1000L)
            }

            // A renewal whose end equals its actual end starts one day after the grace period
            // ends. With a 10-day grace period, it starts 11 days after that end. Every other case
            // shows the stored start date.
            val contractStartDate =
                if (leasingApplicationType is LeaseRenewal && contractEndDate == actualContractEndDate) {
                    Date(contractEndDate + gracePeriod + (24L * 60L * 60L * 1000L)) // next day
                } else {
                    details.contractStartDate

                }

            // Today, used as the start date's lower bound when no renewal bound applies.
            var contractStartDateMinDate = Calendar.getInstance()
                .time

            val fields = listOf(
                CurrencyEditField(
                    key = Field.TOTAL_AMOUNT.key,
                    title = resourcesLoader.getStringOrDefault(R.string.total_rent_amount),
                    hint = resourcesLoader.getStringOrDefault(R.string.currency_field_hint),
                    value = details.totalAmount?.toDoubleOrNull()?.formatCurrency(),
                    isMandatory = true,
                    groupKey = Panel.RENT_DETAILS.key,
                    currency = resourcesLoader.getStringOrDefault(R.string.currency)
                ),
                DateSelectionField(
                    key = Field.CONTRACT_START_DATE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.contract_start_date),
                    isMandatory = true,
                    groupKey = Panel.RENT_DETAILS.key,
                    minDate = Calendar.getInstance().apply {

                        // A renewal is bounded by the day after the actual end; every other type
                        // is bounded by today.
                        time = minContractStartDate ?: contractStartDateMinDate
                        // Only registrations, and amendments where lessThanSevenDays is true, get
                        // this shift. Renewals and other amendments keep the bound set above.
                        if (leasingApplicationType == LeaseRegistrationType || ((leasingApplicationType == LeaseAmendment) && lessThanSevenDays)) {
                            add(
                                Calendar.DAY_OF_YEAR,
                                -5000
                            ) // Effectively lifts the lower bound of the start date
                        }
                    }.time,
                    selectedDate = contractStartDate,
                ),
                DateSelectionField(
                    key = Field.CONTRACT_END_DATE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                    isMandatory = true,
                    groupKey = Panel.RENT_DETAILS.key,
                    description = resourcesLoader.getStringOrDefault(
                        if (leasingApplicationType == LeaseRenewal && contractType == ContractType.COMMERCIAL) {
                            // Commercial renewals show their own end-date description;
                            // setMinContractEndDate applies no minimum length to them.
                            R.string.minimum_duration_lease_renewal
                        } else {
                            R.string.contract_end_date_desc
                        }
                    ),
                    minDate = Calendar.getInstance().apply {
                        // The end date's lower bound starts from the start date, else the
                        // renewal's earliest start, else the calendar's own current time. It is
                        // then moved forward by the minimum contract length.
                        time = contractStartDate ?: minContractStartDate ?: time
                        setMinContractEndDate(this)

                    }.time,
                    selectedDate = if (leasingApplicationType is LeaseRenewal && contractEndDate == actualContractEndDate) {
                        // In the renewal case where the start was derived from the old end, the
                        // end date is left for the user to choose.
                        null
                    } else {
                        details.contractEndDate
                    },
                ),
                EditTextField(
                    key = Field.CONTRACT_LENGTH.key,
                    title = resourcesLoader.getStringOrDefault(R.string.contract_length),
                    hint = null,
                    inputType = InputFieldInputType.TEXT,
                    groupKey = Panel.RENT_DETAILS.key,

                    ),
                CurrencyEditField(
                    key = Field.ANNUAL_RENT_AMOUNT.key,
                    title = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount_based_on_your_input),
                    groupKey = Panel.RENT_DETAILS.key,
                    isMandatory = false,
                    value = null,
                    hint = null,
                    inputType = InputFieldInputType.TEXT,
                    description = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount_based_on_your_input_desc),
                    isEnabled = false,
                    currency = resourcesLoader.getStringOrDefault(R.string.currency)
                ),
                DropdownField(
                    key = Field.PAYMENT_METHOD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.payment_method),
                    hint = resourcesLoader.getStringOrDefault(R.string.select_method),
                    options = listOf(
                        Option(
                            key = PaymentMethod.CHEQUE.key,
                            value = resourcesLoader.getStringOrDefault(R.string.CHEQUE)
                        ),
                        Option(
                            key = PaymentMethod.CASH.key,
                            value = resourcesLoader.getStringOrDefault(R.string.CASH)
                        ),
                        Option(
                            key = PaymentMethod.BANK.key,
                            value = resourcesLoader.getStringOrDefault(R.string.BANK)
                        ),
                        Option(
                            key = PaymentMethod.OTHER.key,
                            value = resourcesLoader.getStringOrDefault(R.string.OTHER)
                        ),
                    ),
                    groupKey = Panel.RENT_DETAILS.key,
                    isMandatory = true,
                    value = details.paymentMethod
                ),
                CurrencyEditField(
                    key = Field.DEPOSIT.key,
                    title = resourcesLoader.getStringOrDefault(R.string.deposit),
                    isMandatory = false,
                    hint = resourcesLoader.getStringOrDefault(R.string.currency_field_hint),
                    groupKey = Panel.RENT_DETAILS.key,
                    value = details.deposit?.toDoubleOrNull()?.formatCurrency(),
                    currency = resourcesLoader.getStringOrDefault(R.string.currency)
                ),
                DropdownField(
                    key = Field.NUMBER_OF_INSTALLMENTS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.number_of_installments),
                    hint = resourcesLoader.getStringOrDefault(R.string.select_installment),
                    options = NumberOfInstallments.values().map {
                        // Each installment option uses its enum name as the key and as the
                        // resource name, falling back to the name itself.
                        Option(
                            key = it.name,
                            value = resourcesLoader.getStringOrDefault(
                                it.name,
                                it.name
                            )
                        )
                    },
                    groupKey = Panel.RENT_DETAILS.key,
                    isMandatory = true,
                    value = details.noOfInstallments
                ),
                EditTextField(
                    key = Field.GRACE_PERIOD.key,
                    title = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_days),
                    hint = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_days_hint),
                    errorMsg = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_error),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = Panel.RENT_DETAILS.key,
                    value = details.gracePeriod,
                    description = resourcesLoader.getStringOrDefault(R.string.rent_free_grace_period_desc)
                )
            ).toMutableList<ApplicationField>()

            // The multiple-license option appears only when the application reports
            // showMultipleLicenseOption.
            if (isMultiOwnedProperties) {
                fields.add(
                    BooleanField(
                        key = Field.IS_MULTI_LICENSE_ALLOWED.key,
                        title = resourcesLoader.getStringOrDefault(R.string.multiple_license_allowed),
                        groupKey = Panel.RENT_DETAILS.key,
                        hint = resourcesLoader.getStringOrDefault(R.string.multiple_license_allowed_hint),
                        isMandatory = false,
                        isChecked = applicationDetails?.rentDetails?.isMultiLicenseAllowed
                            ?: false
                    ))
            }
            // Runs the same recalculation used on field changes, so the fresh fields already show
            // their derived values. The start-date pass sets the end bound, the contract length
            // and the grace visibility; the total-amount pass fills in the annual rent.
            // fields.toList() holds the same field objects, so their changes stick, while the
            // throwaway map and list are discarded.
            updateRelatedContactLengthFields(
                Field.CONTRACT_START_DATE.key,
                fields.toList(),
                mutableMapOf(),
                mutableListOf()
            )
            updateRelatedContactLengthFields(
                Field.TOTAL_AMOUNT.key,
                fields.toList(),
                mutableMapOf(),
                mutableListOf()
            )
            // The rent panel gets a snapshot of the list; without rent details it is empty.
            return@let fields.toList()
        } ?: listOf()
        // The pets flag defaults to not allowed when unset.
        rentDetails[Panel.AMENITIES.key] = listOf(
            BooleanField(
                key = Field.IS_PETS_ALLOWED.key,
                title = resourcesLoader.getStringOrDefault(R.string.pets_allowed),
                groupKey = Panel.AMENITIES.key,
                isMandatory = false,
                isChecked = applicationDetails?.rentDetails?.isPetAllowed ?: false
            )
        )
        // When the premise number is shared, the tenant option is disabled and the lessor is
        // forced as the payer. Otherwise the stored choice, if any, is shown.
        rentDetails[Panel.ADEWA_TYPE.key] = listOf(
            RadioGroupField(
                key = Field.ADEWA_TYPE.key,
                groupKey = Panel.ADEWA_TYPE.key,
                options = listOf(
                    Option(
                        key = ADEWABillPaidBy.TENANT.key,
                        value = resourcesLoader.getStringOrDefault(R.string.TENANT),
                        isEnabled = !leaseRepo.isSharedPremiseNumber()
                    ),
                    Option(
                        key = ADEWABillPaidBy.LESSOR.key,
                        value = resourcesLoader.getStringOrDefault(R.string.LESSOR)
                    )
                ),
                value = if (leaseRepo.isSharedPremiseNumber()) {
                    ADEWABillPaidBy.LESSOR.key
                } else {
                    applicationDetails?.rentDetails?.adwaType
                },
                isMandatory = true
            )
        )
        return panels to rentDetails
    }

    private val leasedProperty: LeaseRegistrationRequestProperty?
        get() = applicationDetails?.property

    /**
     * A missing application or flag reads as false, which keeps the stricter amendment rules.
     */
    private val lessThanSevenDays: Boolean
        get() = applicationDetails?.lessThanSevenDays ?: false

    /**
     * Joins the chosen addresses of all selected properties with ", ", in Arabic or English. If
     * any property lacks a choice, the result is empty. For example, three properties with only
     * two choices give "".
     */
    private val multipleOnwaniAddressValue: String
        get() {
            return getViewedSelectedPropertyList().map { property ->
                plotOnawaniAddressMapSelection[property.id.toString().toLong()]
            }.filterNotNull().let {
                if (it.size == getViewedSelectedPropertyList().size) it else null
            }?.joinToString(", ") { address ->
                address.ar.ifArabic(resourcesLoader.isAr()).then(address.en)
            }.orEmpty()
        }

    // region input fields

    fun getOccupantsFields(
        contractType: LeaseRegistration.ContractType,
        isVisible: Boolean = true,
        isDynamic: Boolean = false,
        label: String? = LeaseRegistration.Panel.OCCUPANT_DETAILS.key
    ): List<MultipleInputApplicationField<OccupantData>> {
        // Only residential contracts get occupant fields: one per selected property, keyed by that
        // property's id.
        return if (contractType != LeaseRegistration.ContractType.RESIDENTIAL)
            emptyList()
        else
            propertiesDetails.mapIndexed { i, it ->
                val key = generatePlotOccupantFieldKey(it.id)
                // The saved occupants of that property, or none.
                val dataList = addedOccupants[it.id].orEmpty().toList()

                // Every occupant field except the last is mandatory, so with a single property
                // none is. For low income units the count prefers the latest input, without
                // deleted entries, over the saved occupants.
                OccupantField(
                    key = key,
                    groupKey = label.orEmpty(),
                    values = dataList,
                    propertyInfo = PropertyInfo(it.id, it.unitRegNum.orEmpty(), it.unitNumber.orEmpty()),
                    canAddRemove = isDynamic,
                    isMandatory = i < propertiesDetails.lastIndex,
                    isMultiUnits = propertiesDetails.size > 1
                ).apply {
                    // Low income contracts allow at most two occupants per property
                    isEnabled = if (isLowIncome())
                        ((_userInput?.let { input -> input.getNotDeletedDataList<OccupantData>(generatePlotOccupantFieldKey(it.id)) } ?: addedOccupants[it.id])?.size ?: 0) < 2
                    else
                        true
                }
            }

    }

    // Helper functions

    internal fun getOpenAddUnitsData(): CreateApplicationEvent.OpenAddUnitsData {
        // Uses the first selected property; an empty selection makes first() throw.
        val property = getViewedSelectedPropertyList().first()
        // A unit passes its own id and building registration number. Anything else passes -1 and
        // null and relies on search filters instead.
        val (objRegId, objRegNo) = if (getPropertyType() == PropertyType.UNIT) property.id to property.buildingRegNum else -1L to null
        val selectedUnits = getViewedSelectedPropertyList().map { it }

        // For non-unit properties, the search is preset to the same plot number, the unit type and
        // the property's municipality, district and community. An id of -1 becomes a null
        // preselection.
        val preselection = if (getPropertyType() == PropertyType.UNIT)
            emptyList()
        else listOf(
            FilterPreSelection(FilterConstants.Key.PLOT_NUMBER, property.plotNumber, false),
            FilterPreSelection(FilterConstants.Key.PROPERTY_TYPE, PropertyType.UNIT, false),
            FilterPreSelection(
                FilterConstants.Key.MUNICIPALITY,
                takeIf { property.municipalityID != -1L }?.let { property.municipalityID },
                false
            ),
            FilterPreSelection(
                FilterConstants.Key.DISTRICT,
                takeIf { property.districtID != -1L }?.let { property.districtID },
                false
            ),
            FilterPreSelection(
                FilterConstants.Key.COMMUNITY,
                takeIf { property.commUnityID != -1L }?.let { property.commUnityID },
                false
            ),
        )

        // The system type sent is fixed to TAWTHEEQ, whatever propertySystemType holds, and all
        // currently selected ids are passed along.
        return CreateApplicationEvent.OpenAddUnitsData(
            propertyId = objRegId,
            buildingRegNum = objRegNo,
            selectedProperties = selectedUnits.map { it.id },
            propertySystemType = PropertySystemType.TAWTHEEQ,
            applicationType = leasingApplicationType,
            preSelectedFilters = preselection,
            applicationId = leaseRepo.applicationId,
        )
    }

    /**
     * The candidate addresses of the main, first, property only.
     */
    private fun getOnwaniAddresses() = plotOnawaniAddressMap[getPropertyDetails()?.id]

    private fun getPrimaryLessorId() = applicationDetails?.primaryLessor?.ownerId

    /**
     * The loaded application's owners, or none before it loads.
     */
    internal fun getOwners() = applicationDetails?.owners.orEmpty()

    private fun getPropertyDetails() = propertiesDetails.firstOrNull()

    /**
     * One premise entry per selected property, read from that property's generated premise number
     * and address keys. Missing input gives null values.
     */
    private fun getPremisesFromFieldsInput(userInput: Map<String, Any>): ArrayList<LeaseRegistrationRequestPlotPremise> {
        return getViewedSelectedPropertyList().map {
            val propertyNoValue = userInput.getSingle<Any?>(generatePlotPremiseNumberFieldKey(it.id)) as String?
            val onwaniAddressId = userInput.getSingle<Any?>(generatePlotPremiseAddressFieldKey(it.id)) as String?

            LeaseRegistrationRequestPlotPremise(
                plotId = it.id,
                premiseNumber = propertyNoValue,
                premiseAddress = onwaniAddressId
            )
        } as ArrayList<LeaseRegistrationRequestPlotPremise>
    }

    // Only a known classification without "VILLA" counts as a unit
    private fun getPropertyType() = if (applicationDetails?.selectedPlotIds?.firstOrNull()?.buildingClassificationEn?.contains("VILLA", true) == false)

        PropertyType.UNIT
    else PropertyType.VILLA

    // endregion

    // region review fields

    fun getRentInfoReviewFields(userInput: Map<String, Any?>): List<TextField> {
        // A read-only rent summary for the review step, built from the raw input map rather than
        // from the field objects.
        val panel = LeaseRegistration.Panel.RENT_DETAILS
        val label = panel.key

        // The end date stays as the user picked it. The actual end date below adds the grace days
        // to it.
        val endDate = userInput.get(LeaseRegistration.Field.CONTRACT_END_DATE.key) as Date?
        val gracePeriodInt = (userInput.get(LeaseRegistration.Field.GRACE_PERIOD.key) as String?)?.toIntOrNull() ?: 0

        // Codes such as contract type, payment method, installments and bill payer are shown
        // through their string resources, falling back to the raw code. Amounts are parsed,
        // formatted and prefixed with the currency, and an unparsable amount shows nothing.
        return listOf(
            TextField(
                key = LeaseRegistration.Field.CONTRACT_TYPE.key,
                title = resourcesLoader.getStringOrDefault(R.string.contract_type),
                value = (userInput.get(LeaseRegistration.Field.CONTRACT_TYPE.key) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.TOTAL_AMOUNT.key,
                title = resourcesLoader.getStringOrDefault(R.string.total_amount_for_whole_rent_duration),
                value = (userInput.get(LeaseRegistration.Field.TOTAL_AMOUNT.key) as String?)?.toDoubleOrNull()?.formatCurrency()
                    ?.let { resourcesLoader.appendCurrencyAtStart(it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.ANNUAL_RENT_AMOUNT.key,
                title = resourcesLoader.getStringOrDefault(R.string.annual_rent_amount),
                value = (userInput.get(LeaseRegistration.Field.ANNUAL_RENT_AMOUNT.key) as String?)?.toDoubleOrNull()?.formatCurrency()
                    ?.let { resourcesLoader.appendCurrencyAtStart(it) },
                groupKey = label,
            ),

            TextField(
                key = "",
                title = resourcesLoader.getStringOrDefault(R.string.contract_number),
                value = takeIf {
                    // The contract number is shown only for amendments and renewals; registrations
                    // get a null value.
                    listOf(
                        LeaseAmendment,
                        LeaseRenewal
                    ).contains(leasingApplicationType)
                }?.let { applicationDetails?.contractNo },
                groupKey = label,
                0,
            ),
            TextField(
                key = LeaseRegistration.Field.CONTRACT_START_DATE.key,
                title = resourcesLoader.getStringOrDefault(R.string.contract_start_date),
                value = (userInput.get(LeaseRegistration.Field.CONTRACT_START_DATE.key) as Date?)?.let { DefaultApplicationController.getDateFormatted(it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.CONTRACT_END_DATE.key,
                title = resourcesLoader.getStringOrDefault(R.string.contract_end_date),
                value = endDate?.let { DefaultApplicationController.getDateFormatted(it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.ACTUAL_END_DATE.key,
                title = resourcesLoader.getStringOrDefault(R.string.actual_end_date),
                value = if (gracePeriodInt > 0 && endDate != null)
                    DefaultApplicationController.getDateFormatted(Date(endDate.time + (gracePeriodInt * 24L * 60L * 60L * 1000L)))
                else
                    null,
                hint = if (gracePeriodInt > 0)
                    resourcesLoader.getString(R.string.contract_end_date_hint, resourcesLoader.getQuantityString(R.plurals.days, gracePeriodInt, gracePeriodInt.toString()).orEmpty())
                else null,
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.CONTRACT_LENGTH.key,
                title = resourcesLoader.getStringOrDefault(R.string.contract_length),
                value = userInput.get(LeaseRegistration.Field.CONTRACT_LENGTH.key) as String?,
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.PAYMENT_METHOD.key,
                title = resourcesLoader.getStringOrDefault(R.string.payment_method),
                value = (userInput.get(LeaseRegistration.Field.PAYMENT_METHOD.key) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.DEPOSIT.key,
                title = resourcesLoader.getStringOrDefault(R.string.deposit),
                value = (userInput.get(LeaseRegistration.Field.DEPOSIT.key) as String?)?.toDoubleOrNull()?.formatCurrency()
                    ?.let { resourcesLoader.appendCurrencyAtStart(it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.NUMBER_OF_INSTALLMENTS.key,
                title = resourcesLoader.getStringOrDefault(R.string.number_of_installments),
                value = (userInput.get(LeaseRegistration.Field.NUMBER_OF_INSTALLMENTS.key) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.ADEWA_TYPE.key,
                title = resourcesLoader.getStringOrDefault(R.string.adwea_bill_paid_by),
                value = (userInput.get(LeaseRegistration.Field.ADEWA_TYPE.key) as String?).let { resourcesLoader.getStringOrDefault(it, it) },
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.IS_PETS_ALLOWED.key,
                title = resourcesLoader.getStringOrDefault(R.string.pets_allowed),
                value = resourcesLoader.getStringOrDefault(if (userInput.get(LeaseRegistration.Field.IS_PETS_ALLOWED.key) == true) R.string.True else R.string.False),
                groupKey = label,
            ),
            TextField(
                key = LeaseRegistration.Field.IS_MULTI_LICENSE_ALLOWED.key,
                title = resourcesLoader.getStringOrDefault(R.string.multiple_license_allowed),
                value = resourcesLoader.getStringOrDefault(if (userInput.get(LeaseRegistration.Field.IS_MULTI_LICENSE_ALLOWED.key) == true) R.string.True else R.string.False),
                groupKey = label,
            ),
        )
    }

    // endregion

    private fun getReviewFields(
        fieldList: List<ApplicationField>,
        values: Map<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Builds the review step as read-only fields under each panel: units, Onwani address,
        // tenant, company, occupants, lessor, primary contact, rent, appendix and documents. The
        // groups are listed in display order.
        val groups = listOf(
            ApplicationFieldGroup(
                LeaseRegistration.Panel.TENANT_INFO.key,
                resourcesLoader.getStringOrDefault(R.string.tenant_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.OCCUPANT_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.occupant_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.PRIMARY_LESSOR.key,
                resourcesLoader.getStringOrDefault(R.string.lessor_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.PRIMARY_CONTACT.key,
                resourcesLoader.getStringOrDefault(R.string.primary_contact_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.RENT_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.rent_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.DOCUMENTS.key,
                resourcesLoader.getStringOrDefault(R.string.application_documents)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.APPENDIX.key,
                resourcesLoader.getStringOrDefault(R.string.appendix)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.ONWANI_ADDRESS.key,
                resourcesLoader.getStringOrDefault(R.string.onwani_address)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.COMPANY_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.company_details)
            ),
            ApplicationFieldGroup(
                LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                resourcesLoader.getStringOrDefault(R.string.representative_details)
            )
        )
        // These are parsed from the review input and shadow the controller's stored types within
        // this method.
        val contractType = LeaseRegistration.ContractType.getType(
            values.get(LeaseRegistration.Field.CONTRACT_TYPE.key) as String?
        )
        val tenantType = LeaseRegistration.TenantType.getType(
            values.get(LeaseRegistration.Field.TENANT_TYPE.key) as String?
        )
        val fields = mutableMapOf<String, List<ApplicationField>>()
        // The unit summary sits under the empty key, outside any panel.
        fields[""] = if (leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS) {
            listOf(
                AddUnitsField(
                    LeaseRegistration.Field.PROPERTY.key,
                    values = getViewedSelectedPropertyList(),
                    canRemove = false,
                    canAdd = true
                )
            )
        } else {
            // Single-unit leases add the premise id and address under every listed property. Both
            // come from the single-unit input keys, so every property shows the same two values.
            listOf(
                AddUnitsField(
                    LeaseRegistration.Field.PROPERTY.key,
                    values = getViewedSelectedPropertyList(),
                    canRemove = false,
                    
                    propertiesExtraInfo = getViewedSelectedPropertyList().associate {
                        it.id to listOf(
                            TextField(
                                key = LeaseRegistration.Field.PREMISE_ID.key,
                                title = resourcesLoader.getStringOrDefault(R.string.premise_id),
                                value = values.get(LeaseRegistration.Field.PREMISE_ID.key) as String?
                            ),
                            TextField(
                                key = LeaseRegistration.Field.PREMISE_ADDRESS.key,
                                title = resourcesLoader.getStringOrDefault(R.string.premise_address),
                                value = values.get(LeaseRegistration.Field.PREMISE_ADDRESS.key) as String?
                            ),
                        )
                    }
                )
            )
        }
        fields[LeaseRegistration.Panel.ONWANI_ADDRESS.key] =
            when {
                // Applies to single units, or to multiple units of unit type. The selected address
                // id is looked up among the main property's candidates; if it is not found, the
                // property's own Onwani text is used. With neither, the panel is empty. All other
                // cases show the joined per-plot selection.
                leaseUnitSelectionType == LeaseUnitType.SINGLE_UNIT ||
                    leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS && getPropertyType() == PropertyType.UNIT -> {
                    val onwaniAddressId =
                        values.get(LeaseRegistration.Field.ONWANI_ADDRESS.key) as String?
                    val onwaniAddress =
                        onwaniAddressId?.let { getOnwaniAddresses()?.firstOrNull { it.id == onwaniAddressId } }
                    val ar = resourcesLoader.isAr
                    val mapOnwaniAddress = if (onwaniAddress != null) {
                        (onwaniAddress.ar.ifArabic(ar)).then(onwaniAddress.en)
                    } else {
                        getPropertyDetails()?.getOnwaniAddress(ar)
                    }
                    if (mapOnwaniAddress != null) {
                        listOf(
                            TextField(
                                key = LeaseRegistration.Field.ONWANI_ADDRESS.key,
                                title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                                value = mapOnwaniAddress,
                                groupKey = LeaseRegistration.Panel.ONWANI_ADDRESS.key
                            )
                        )
                    } else emptyList()
                }

                else -> listOf(
                    TextField(
                        key = LeaseRegistration.Field.ONWANI_ADDRESS.key,
                        title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        value = multipleOnwaniAddressValue,
                        groupKey = LeaseRegistration.Panel.ONWANI_ADDRESS.key)
                )
            }

        val tenantTypeValue = values.get(LeaseRegistration.Field.TENANT_TYPE.key) as String?
        val diplomatType = LeaseRegistration.DiplomatType.getType(
            values.get(LeaseRegistration.Field.DIPLOMAT_TYPE.key) as String?
        )
        // Diplomatic tenants are shown as a company for embassies and as an individual otherwise
        val mappedTenantType = when (val fieldTenantType = LeaseRegistration.TenantType.getType(tenantTypeValue)) {
            LeaseRegistration.TenantType.DIPLOMAT -> when (diplomatType) {
                LeaseRegistration.DiplomatType.EMBASSY -> LeaseRegistration.TenantType.COMPANY
                else -> LeaseRegistration.TenantType.INDIVIDUAL
            }

            LeaseRegistration.TenantType.COMPANY -> LeaseRegistration.TenantType.COMPANY

            else -> fieldTenantType
        }
        // The raw tenant type code is shown through its string resource, falling back to the code.
        val tenantTypeField = TextField(
            key = LeaseRegistration.Field.TENANT_TYPE.key,
            title = resourcesLoader.getStringOrDefault(R.string.tenant_type),
            value = resourcesLoader.getStringOrDefault(tenantTypeValue, default = tenantTypeValue),
            groupKey = LeaseRegistration.Panel.TENANT_INFO.key
        )
        // The diplomat id is added only for diplomats who register as individuals.
        val tenantTypeFields =
            if (tenantType == LeaseRegistration.TenantType.DIPLOMAT && mappedTenantType == LeaseRegistration.TenantType.INDIVIDUAL) {
                listOf(
                    tenantTypeField,
                    TextField(
                        key = LeaseRegistration.Field.DIPLOMAT_ID.key,
                        title = resourcesLoader.getStringOrDefault(R.string.diplomat_id),
                        value = values.get(LeaseRegistration.Field.DIPLOMAT_ID.key) as String?,
                        groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                    )
                )
            } else {
                listOf(tenantTypeField)
            }
        // Individuals, including diplomats mapped to individual, show eid, phone and email. Every
        // other mapped type shows the trade license, company contact and representative fields.
        val identityFields = if (mappedTenantType == LeaseRegistration.TenantType.INDIVIDUAL) {
            listOf(
                TextField(
                    key = LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(R.string.un_eid_number),
                    value = values.get(LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    key = LeaseRegistration.Field.INDIVIDUAL_PHONE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    value = values.get(LeaseRegistration.Field.INDIVIDUAL_PHONE.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    key = LeaseRegistration.Field.INDIVIDUAL_EMAIL.key,
                    title = resourcesLoader.getStringOrDefault(R.string.email),
                    value = values.get(LeaseRegistration.Field.INDIVIDUAL_EMAIL.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                )
            )
        } else {
            listOf(
                TextField(
                    key = LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                    value = values.get(LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    key = LeaseRegistration.Field.COMPANY_PHONE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    value = values.get(LeaseRegistration.Field.COMPANY_PHONE.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    key = LeaseRegistration.Field.COMPANY_EMAIL.key,
                    title = resourcesLoader.getStringOrDefault(R.string.email),
                    value = values.get(LeaseRegistration.Field.COMPANY_EMAIL.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    key = LeaseRegistration.Field.REPRESENTATIVE_NAME.key,
                    title = resourcesLoader.getStringOrDefault(R.string.representative_name),
                    value = values.get(LeaseRegistration.Field.REPRESENTATIVE_NAME.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    key = LeaseRegistration.Field.REPRESENTATIVE_ID.key,
                    title = resourcesLoader.getStringOrDefault(R.string.representative_id),
                    value = values.get(LeaseRegistration.Field.REPRESENTATIVE_ID.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                )
            )
        }
        // Reserved company fields appear for individual tenants on commercial or industrial
        // contracts.
        val reservedFields = if ((contractType == LeaseRegistration.ContractType.COMMERCIAL
                || contractType == LeaseRegistration.ContractType.INDUSTRIAL)
            && tenantType == LeaseRegistration.TenantType.INDIVIDUAL
        ) {
            listOf(
                TextField(
                    key = LeaseRegistration.Field.RESERVED_NAME.key,
                    title = resourcesLoader.getStringOrDefault(R.string.reserved_company_name),
                    value = values.get(LeaseRegistration.Field.RESERVED_NAME.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                ),
                TextField(
                    key = LeaseRegistration.Field.RESERVED_TRADE_LICENSE_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                    value = values.get(LeaseRegistration.Field.RESERVED_TRADE_LICENSE_NUMBER.key) as String?,
                    groupKey = LeaseRegistration.Panel.TENANT_INFO.key
                )
            )
        } else {
            emptyList()
        }
        // The displayed name follows the mapped type, so embassy diplomats show the company name.
        val tenantName = if (mappedTenantType == LeaseRegistration.TenantType.INDIVIDUAL) {
            values.get(LeaseRegistration.Field.INDIVIDUAL_NAME.key) as String?
        } else {
            values.get(LeaseRegistration.Field.COMPANY_NAME.key) as String?
        }
        // The details are listed in this order: reserved fields, then identity fields, then tenant
        // type fields.
        fields[LeaseRegistration.Panel.TENANT_INFO.key] = listOf(
            OwnerShipField(
                ownerName = tenantName ?: "",
                ownerOrder = resourcesLoader.getStringOrDefault(R.string.Name),
                hasShowMore = mappedTenantType == LeaseRegistration.TenantType.COMPANY,
                ownerDetails = reservedFields + identityFields + tenantTypeFields,
                groupKey = LeaseRegistration.Panel.TENANT_INFO.key
            )
        )

        // This check reads the controller's stored types, not the review input, so it follows the
        // last submitted property step.
        if (isIndividualAndCommercialOrIndustrial() && listOf(
                LeaseRenewal,
                LeaseAmendment
            ).contains(leasingApplicationType)
        ) {

            fields[LeaseRegistration.Panel.COMPANY_DETAILS.key] = listOf(
                TextField(
                    key = LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(R.string.trade_license_number),
                    value = values.get(LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
                TextField(
                    key = LeaseRegistration.Field.COMPANY_NAME.key,
                    title = resourcesLoader.getStringOrDefault(R.string.company_name),
                    value = values.get(LeaseRegistration.Field.COMPANY_NAME.key) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
                TextField(
                    key = LeaseRegistration.Field.COMPANY_PHONE.key,
                    title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                    value = values.get(LeaseRegistration.Field.COMPANY_PHONE.key) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
                TextField(
                    key = LeaseRegistration.Field.COMPANY_EMAIL.key,
                    title = resourcesLoader.getStringOrDefault(R.string.email),
                    value = values.get(LeaseRegistration.Field.COMPANY_EMAIL.key) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key
                ),
            )

            fields[LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key] = listOf(
                TextField(
                    key = LeaseRegistration.Field.REPRESENTATIVE_NAME.key,
                    title = resourcesLoader.getStringOrDefault(R.string.representative_name),
                    value = values.get(LeaseRegistration.Field.REPRESENTATIVE_NAME.key) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key
                ),
                TextField(
                    key = LeaseRegistration.Field.REPRESENTATIVE_ID.key,
                    title = resourcesLoader.getStringOrDefault(R.string.representative_id),
                    value = values.get(LeaseRegistration.Field.REPRESENTATIVE_ID.key) as String?,
                    groupKey = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key
                ),
            )
        } else {
            // These panels are set to empty lists so that they render with nothing in them.
            fields[LeaseRegistration.Panel.COMPANY_DETAILS.key] = emptyList()
            fields[LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key] = emptyList()
        }

        // Occupant fields appear only when some property has saved occupants. They are built from
        // those saved occupants with adding and removing turned off.
        fields[LeaseRegistration.Panel.OCCUPANT_DETAILS.key] =
            if (addedOccupants.any { it.value.isNotEmpty() }) getOccupantsFields(
                contractType,
                false
            ) else emptyList()

        // hasShowMore and the last detail depend on whether the lessor has an eid: with one, the
        // eid is shown; without one, the trade license number.
        fields[LeaseRegistration.Panel.PRIMARY_LESSOR.key] =
            lessor?.let {
                val ar = resourcesLoader.isAr
                listOf(
                    OwnerShipField(
                        ownerName = (it.nameAr.ifArabic(ar)).then(it.name),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.lessor_name),
                        hasShowMore = it.eidOrUnified == null,
                        groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key,
                        ownerDetails = listOf(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.Phone_Number),
                                value = it.mobileNumber,
                                groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.email),
                                value = it.email,
                                groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key
                            ),
                            run {
                                val eidOrUnified = it.eidOrUnified
                                TextField(
                                    title = resourcesLoader.getStringOrDefault(
                                        if (eidOrUnified == null) R.string.trade_license_number else R.string.un_eid_number
                                    ),
                                    value = eidOrUnified ?: it.tradeLicenseNumber,
                                    groupKey = LeaseRegistration.Panel.PRIMARY_LESSOR.key
                                )
                            }
                        )
                    )
                )
            } ?: emptyList()

        // The primary contact comes from the loaded application, not from the review input, so
        // unsaved changes do not show here.
        fields[LeaseRegistration.Panel.PRIMARY_CONTACT.key] =
            applicationDetails?.primaryContact?.let {
                listOf(
                    OwnerShipField(
                        ownerName = (it.nameAr.ifArabic(resourcesLoader.isAr)).then(it.nameEn),
                        ownerOrder = resourcesLoader.getStringOrDefault(R.string.Name),
                        groupKey = LeaseRegistration.Panel.PRIMARY_CONTACT.key,
                        ownerDetails = listOf(
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.email),
                                value = it.email,
                                groupKey = LeaseRegistration.Panel.PRIMARY_CONTACT.key
                            ),
                            TextField(
                                title = resourcesLoader.getStringOrDefault(R.string.Phone_Number),
                                value = it.mobile,
                                groupKey = LeaseRegistration.Panel.PRIMARY_CONTACT.key
                            )
                        )
                    )
                )
            } ?: emptyList()

        fields[LeaseRegistration.Panel.RENT_DETAILS.key] = getRentInfoReviewFields(values)

        // Only appendix entries not marked as deleted are listed; when no list is found, the panel
        // is empty.
        fields[LeaseRegistration.Panel.APPENDIX.key] =
            values.getNotDeletedDataList<AppendixData>(LeaseRegistration.Part.APPENDIX.key)?.let {
                listOf(
                    AddedAppendixField(
                        LeaseRegistration.Field.APPENDIX.key,
                        groupKey = LeaseRegistration.Panel.APPENDIX.key,
                        values = it
                    )
                )
            } ?: emptyList()
        // All uploaded document fields of the step are moved under the documents panel. onEach
        // returns the same list after setting each groupKey.
        fields[LeaseRegistration.Panel.DOCUMENTS.key] = fieldList.filterIsInstance<UploadedDocumentField>().onEach {
            it.groupKey = LeaseRegistration.Panel.DOCUMENTS.key
        }

        return Pair(groups, fields)
    }

    /**
     * Builds the tenant step. Choices come from the current input first and from the stored
     * application second, so onFieldValueChangedRefresh can rebuild the step after the diplomat
     * type changes.
     */
    private fun getTenantDetailsFields(fieldValues: Map<String, Any?>): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        // Without an input value, a stored company means embassy and anything else means
        // individual.
        val diplomatType = fieldValues.get<String>(LeaseRegistration.Field.DIPLOMAT_TYPE.key)?.let {
            LeaseRegistration.DiplomatType.getType(it)
        } ?: if (applicationDetails?.company != null) LeaseRegistration.DiplomatType.EMBASSY else LeaseRegistration.DiplomatType.INDIVIDUAL
        // The tenant type input wins over the stored lease's tenant type.
        val typeValue = fieldValues.get<String>(LeaseRegistration.Field.TENANT_TYPE.key) ?: applicationDetails?.property?.tenantType
        val tenantType = LeaseRegistration.TenantType.getType(typeValue)
        val businessFlags = fetchedIndividualTenantInfo?.businessFlags ?: fetchedCompanyTenantInfo?.businessFlags
        // The occupant panel's mandatory flag follows the tenant's business flags, with the
        // individual's flags checked first.
        val isRequired = BusinessFlags.isOccupantMandatory(businessFlags)

        val applicationFieldGroups = listOf(
            ApplicationFieldGroup(
                key = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(stringResId = R.string.tenant_details)
            ),
            ApplicationFieldGroup(
                key = LeaseRegistration.Panel.DIPLOMAT_TYPE.key,
                title = resourcesLoader.getStringOrDefault(stringResId = R.string.diplomat_type)
            ),
            ApplicationFieldGroup(
                key = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(stringResId = R.string.company_details)
            ),
            ApplicationFieldGroup(
                key = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(stringResId = R.string.representative_details),
                description = resourcesLoader.getStringOrDefault(stringResId = R.string.this_information_won_t_be_shown_on_the_final_contract)
            ),
            ApplicationFieldGroup(
                key = LeaseRegistration.Panel.RESERVED_NAME.key,
                title = resourcesLoader.getStringOrDefault(stringResId = R.string.reserved_name_details)
            ),
            ApplicationFieldGroup(
                key = LeaseRegistration.Panel.OCCUPANT_DETAILS.key,
                title = resourcesLoader.getStringOrDefault(stringResId = R.string.occupant_details),
                isMandatory = isRequired
            )
        )
        // The linked map keeps the panels in this order. Panels whose rule fails map to empty
        // lists rather than being left out.
        val applicationFields = linkedMapOf<String, List<ApplicationField>>(
            LeaseRegistration.Panel.DIPLOMAT_TYPE.key to if (tenantType == LeaseRegistration.TenantType.DIPLOMAT) listOf(
                RadioGroupField(
                    LeaseRegistration.Field.DIPLOMAT_TYPE.key,
                    "",
                    listOf(
                        Option(
                            key = LeaseRegistration.DiplomatType.INDIVIDUAL.key,
                            value = resourcesLoader.getStringOrDefault(stringResId = R.string.Person)
                        ),
                        Option(
                            key = LeaseRegistration.DiplomatType.EMBASSY.key,
                            value = resourcesLoader.getStringOrDefault(stringResId = R.string.embassy)
                        )
                    ),
                    LeaseRegistration.Panel.DIPLOMAT_TYPE.key,
                    isMandatory = true,
                    value = diplomatType.key
                ).apply {
                    // Changing the diplomat type rebuilds the panels through
                    // onFieldValueChangedRefresh.
                    setRefreshOnChange()
                }
            ) else {
                emptyList()
            },

            // Diplomats registering as a person get the diplomat ID field ahead of the individual fields
            LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key to if (tenantType == LeaseRegistration.TenantType.INDIVIDUAL || (tenantType == LeaseRegistration.TenantType.DIPLOMAT && diplomatType == LeaseRegistration.DiplomatType.INDIVIDUAL)) (if (tenantType == LeaseRegistration.TenantType.DIPLOMAT) listOf(
                EditTextField(
                    key = LeaseRegistration.Field.DIPLOMAT_ID.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.diplomat_id_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.UN_EID_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isMandatory = true,
                    value = applicationDetails?.individual?.diplomatId
                )

            ) else {
                // For tenants that need the individual panel, the eid fetch, phone and email are
                // mandatory, while the name field below is disabled.
                emptyList()
            }) + listOf(
                FetchEditField(
                    key = LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.un_eid_number),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isMandatory = true,
                    value = applicationDetails?.individual?.eID,
                    fetchText = resourcesLoader.getString(R.string.fetch),
                    errorMsg = resourcesLoader.getStringOrDefault(R.string.enter_un_eid_number_to_fetch_the_person_s_details)
                ),
                EditTextField(
                    key = LeaseRegistration.Field.INDIVIDUAL_NAME.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.ten_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.ten_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isMandatory = true,
                    value = applicationDetails?.individual?.name,
                    isEnabled = false
                ),
                EditTextField(
                    key = LeaseRegistration.Field.INDIVIDUAL_PHONE.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.phone_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.mobile_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isMandatory = true,
                    value = applicationDetails?.individual?.phone
                ),
                EditTextField(
                    key = LeaseRegistration.Field.INDIVIDUAL_EMAIL.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.email),
                    hint = resourcesLoader.getStringOrDefault(R.string.email_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.INDIVIDUAL_DETAILS.key,
                    isMandatory = true,
                    value = applicationDetails?.individual?.email
                )

            ) else emptyList(),

            // Renewals and amendments of individual commercial or industrial leases also show the company fields
            LeaseRegistration.Panel.COMPANY_DETAILS.key to if ((isIndividualAndCommercialOrIndustrial() && leasingApplicationType in arrayOf<ApplicationType>(LeaseRenewal, LeaseAmendment)) || tenantType == LeaseRegistration.TenantType.COMPANY || tenantType == LeaseRegistration.TenantType.GOVERNMENT || (tenantType == LeaseRegistration.TenantType.DIPLOMAT && diplomatType == LeaseRegistration.DiplomatType.EMBASSY)
            ) listOf(
                FetchEditField(
                    key = LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.trade_license_number),
                    hint = resourcesLoader.getString(R.string.trade_license_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isMandatory = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.tradeLicenseNumber,
                    fetchText = resourcesLoader.getString(R.string.fetch),
                    errorMsg = resourcesLoader.getStringOrDefault(R.string.enter_trade_license_number_to_fetch_company_details),
                ),
                EditTextField(
                    key = LeaseRegistration.Field.COMPANY_NAME.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.company_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isMandatory = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.companyName
                ),
                EditTextField(
                    key = LeaseRegistration.Field.COMPANY_PHONE.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.phone_number),
                    hint = resourcesLoader.getStringOrDefault(R.string.mobile_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isMandatory = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.companyPhone
                ),
                EditTextField(
                    key = LeaseRegistration.Field.COMPANY_EMAIL.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.email),
                    hint = resourcesLoader.getStringOrDefault(R.string.email_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.COMPANY_DETAILS.key,
                    isMandatory = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.companyEmail
                )
            ) else emptyList(),

            LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key to if ((isIndividualAndCommercialOrIndustrial() && leasingApplicationType in arrayOf<ApplicationType>(LeaseRenewal, LeaseAmendment)) || tenantType == LeaseRegistration.TenantType.COMPANY || tenantType == LeaseRegistration.TenantType.GOVERNMENT || (tenantType == LeaseRegistration.TenantType.DIPLOMAT && diplomatType == LeaseRegistration.DiplomatType.EMBASSY)
            ) listOf(
                EditTextField(
                    key = LeaseRegistration.Field.REPRESENTATIVE_NAME.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.representative_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.ten_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                    isMandatory = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.representativeName
                ),
                EditTextField(
                    key = LeaseRegistration.Field.REPRESENTATIVE_ID.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.representative_id),
                    hint = resourcesLoader.getStringOrDefault(R.string.UN_EID_number_hint),
                    inputType = InputFieldInputType.NUMBER,
                    groupKey = LeaseRegistration.Panel.COMPANY_REPRESENTATIVE_DETAILS.key,
                    isMandatory = !(isIndividualAndCommercialOrIndustrial() && applicationDetails?.moreThanOneYear == false),
                    value = applicationDetails?.company?.representativeEID
                )
            ) else emptyList(),
            LeaseRegistration.Panel.RESERVED_NAME.key to if ((tenantType == LeaseRegistration.TenantType.INDIVIDUAL) && (contractType == LeaseRegistration.ContractType.COMMERCIAL || contractType == LeaseRegistration.ContractType.INDUSTRIAL)) listOf(
                FetchEditField(
                    key = LeaseRegistration.Field.RESERVED_TRADE_LICENSE_NUMBER.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.trade_license_number),
                    hint = resourcesLoader.getString(R.string.trade_license_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.RESERVED_NAME.key,
                    isMandatory = true,
                    value = applicationDetails?.reservedCompanyDetails?.tradeLicenseNo,
                    fetchText = resourcesLoader.getString(R.string.fetch),
                ),
                EditTextField(
                    key = LeaseRegistration.Field.RESERVED_NAME.key,
                    title = resourcesLoader.getStringOrDefault(stringResId = R.string.reserved_company_name),
                    hint = resourcesLoader.getStringOrDefault(R.string.company_name_hint),
                    inputType = InputFieldInputType.TEXT,
                    groupKey = LeaseRegistration.Panel.RESERVED_NAME.key,
                    isMandatory = true,
                    value = applicationDetails?.reservedCompanyDetails?.reserveName
                )
            ) else emptyList(),
            LeaseRegistration.Panel.OCCUPANT_DETAILS.key to contractType?.let { getOccupantsFields(contractType = it, isDynamic = true) }.orEmpty()
        )

        // The groups are returned together with the per-panel field map.
        return applicationFieldGroups to applicationFields
    }

    /**
     * A shallow copy, so callers can change the list without touching propertiesDetails, although
     * the property objects are shared.
     */
    internal fun getViewedSelectedPropertyList() = java.util.ArrayList(propertiesDetails)

    /**
     * Uses the types stored by the last property-step submission. Both must match, and a null type
     * gives false.
     */
    private fun isIndividualAndCommercialOrIndustrial(): Boolean {
        val extraConditions = (contractType in arrayOf(ContractType.INDUSTRIAL, ContractType.COMMERCIAL) &&
                tenantType == TenantType.INDIVIDUAL)
        return extraConditions
    }

    /**
     * A missing application or flag counts as not low income.
     */
    private fun isLowIncome(): Boolean {
        return applicationDetails?.isBudgetUnit ?: false
    }

    /**
     * Recomputes the primary contact fields after the lessor or the same-as-contact checkbox
     * changes. It returns the three keys to refresh, whether or not anything changed.
     */
    private fun onPrimaryLessorChanged(fields: ArrayList<ApplicationField>): ArrayList<String> {
        val updatedFields = arrayListOf<String>()
        val primaryLessor =
            fields.firstOrNull { it.key == Field.PRIMARY_LESSOR.key && it is OwnersSelectorField } as? OwnersSelectorField
        val lessorId = primaryLessor?.value?.toLongOrNull()
        val isSameAsPrimaryContact =
            fields.firstOrNull { it.key == Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key && it is BooleanField } as? BooleanField
        val isChecked = isSameAsPrimaryContact?.isChecked == true
        val primaryContactField =
            fields.firstOrNull { it.key == Field.PRIMARY_CONTACT.key && it is OwnersSelectorField } as? OwnersSelectorField
        // Contacts come from the selected lessor's list, or from the -1 list when no lessor id can
        // be parsed.
        val primaryContactOptions = ownersPrimaryContactMap[lessorId ?: -1L]
        // A contact flagged as selected in that list wins; otherwise the application's stored
        // primary contact id is kept.
        val primaryContact =
            (primaryContactOptions?.firstOrNull { it.isSelected }?.id?.toString())
                ?: applicationDetails?.primaryContact?.id?.toString()
        val addNewPrimaryContactField =
            fields.firstOrNull { it.key == Field.ADD_PRIMARY_CONTACT.key && it is AddPrimaryContactField } as? AddPrimaryContactField
        updatePrimaryContactFields(
            validateSamePrimaryContact = isSameAsPrimaryContact,
            primaryContact = primaryContactField,
            addPrimaryContact = addNewPrimaryContactField,
            lessorId = lessorId,
            isChecked = isChecked,
            primaryContactId = primaryContact
        )
        updatedFields.add(Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key)
        updatedFields.add(Field.PRIMARY_CONTACT.key)
        updatedFields.add(Field.ADD_PRIMARY_CONTACT.key)

        return updatedFields
    }

    /**
     * Moves the calendar to the earliest allowed end date. Low income leases need one year minus a
     * day; others need three months minus a day. From a start on the 10th, that gives the 9th
     * three months later, or the 9th of the same month a year later. Commercial renewals are left
     * unchanged.
     */
    private fun setMinContractEndDate(calendar: Calendar) {
        if (!(leasingApplicationType == LeaseRenewal && contractType == ContractType.COMMERCIAL)) {
            if (isLowIncome()) {
                calendar.add(YEAR, 1)
                calendar.add(DAY_OF_YEAR, -1)
            } else {
                calendar.add(MONTH, 3)
                calendar.add(DAY_OF_YEAR, -1)
            }
        }
    }

    /**
     * Sets the checkbox, contact selector and add-contact button from the chosen lessor. For
     * example, a lessor with a trade license leaves the checkbox unchecked and disabled, so the
     * selector and the add button are enabled and the selector is mandatory.
     */
    private fun updatePrimaryContactFields(
        validateSamePrimaryContact: BooleanField?,
        primaryContact: OwnersSelectorField?,
        addPrimaryContact: AddPrimaryContactField?,
        lessorId: Long?,
        isChecked: Boolean,
        primaryContactId: String?,
    ) {
        val isAr = resourcesLoader.isAr
        val isCompany =
            lessorId?.let { id -> getOwners().find { id == it.ownerId }?.let { it.tradeLicenseNumber != null } } ?: false
        // The checkbox can only be used once a lessor without a trade license is selected.
        val editEnabled = !isCompany && lessorId != null
        val samePrimaryContactChecked = if (editEnabled) isChecked else false
        // An unchecked box, whether chosen or forced, enables contact selection.
        val linkPrimaryContactAction = !samePrimaryContactChecked
        // Without a selected lessor, every distinct contact of all owners is offered
        val options = if (lessorId != null) {
            // A selected lessor offers only that lessor's list; a lessor with no stored list
            // offers nothing.
            ownersPrimaryContactMap[lessorId] ?: emptyList()
        } else {
            // Without a selected lessor, duplicates across owners are removed by equality.
            ownersPrimaryContactMap.values.flatten().distinct().filterNotNull()
        }

        validateSamePrimaryContact?.apply {
            this.isChecked = samePrimaryContactChecked
            isEnabled = editEnabled
        }
        primaryContact?.apply {
            this.parties = options.map { primaryContact ->
                Party(
                    id = primaryContact.id.toString(),
                    partyName = (primaryContact.nameAr.ifArabic(isAr)).then(primaryContact.nameEn))
            }
            // A checked box clears the selected contact.
            this.value = if (linkPrimaryContactAction) primaryContactId else null
            // Each option carries its email and phone as extra rows, keyed by the contact id as
            // text.
            partiesExtraInfo = options.associate { primaryContact ->
                primaryContact.id.toString() to listOf(
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.email),
                        value = primaryContact.email
                    ),
                    TextField(
                        title = resourcesLoader.getStringOrDefault(R.string.phone_number),
                        value = primaryContact.phone
                    )
                )
            }
            this.isEnabled = linkPrimaryContactAction
            isMandatory = linkPrimaryContactAction
        }

        addPrimaryContact?.apply {
            isEnabled = linkPrimaryContactAction
        }
    }

    /**
     * Recalculates the dependent rent fields after the start date, end date or total amount
     * changes. It edits the given field objects in place, writes the total amount's valid flag
     * into enableFields for low income units, and appends the key of every field it touched to
     * fieldsToUpdate.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")

    private fun updateRelatedContactLengthFields(
        key: String,
        allFields: List<ApplicationField>,
        enableFields: MutableMap<String, Boolean>,
        fieldsToUpdate: MutableList<String>
    ) {
        // Each field is found by key and type. A field that is absent, or of another type, is
        // null, and the steps that need it are skipped.
        val startDateField =
            allFields.find { it.key == Field.CONTRACT_START_DATE.key && it is DateSelectionField }
                ?.let { it as DateSelectionField }
        var startDate = startDateField?.selectedDate
        val endDateField =
            allFields.find { it.key == Field.CONTRACT_END_DATE.key && it is DateSelectionField }
                ?.let { it as DateSelectionField }
        var endDate = endDateField?.selectedDate
        val totalRentField =
            allFields.find { it.key == Field.TOTAL_AMOUNT.key && it is EditTextField }
                ?.let { it as EditTextField }
        // A total that does not parse as a number is treated as missing.
        val totalRent = totalRentField?.value?.toDoubleOrNull()
        val rentField =
            allFields.find { it.key == Field.ANNUAL_RENT_AMOUNT.key && it is EditTextField }
                ?.let { it as EditTextField }
        val contractLengthField =
            allFields.find { it.key == Field.CONTRACT_LENGTH.key && it is EditTextField }
                ?.let { it as EditTextField }
        val gracePeriodField =
            allFields.find { it.key == Field.GRACE_PERIOD.key && it is EditTextField }
                ?.let { it as EditTextField }
        // An end date without a start date makes the start today, and that change is reported too.
        if (endDate != null && startDate == null) {
            startDate = Calendar.getInstance().time
            startDateField?.selectedDate = startDate
            fieldsToUpdate.add(Field.CONTRACT_START_DATE.key)
        }
        // Only a start-date change moves the end date's lower bound. A chosen end date earlier
        // than the new bound is raised to it, and the end date is reported even if it did not
        // change.
        if ((key == Field.CONTRACT_START_DATE.key) && startDate != null) {
            if (endDateField != null) {
                val minDate = Calendar.getInstance()
                minDate.time = startDate
                setMinContractEndDate(minDate)
                endDateField.minDate = minDate.time
            }
            if (endDateField?.selectedDate != null) {
                if ((endDateField.selectedDate?.time ?: 0L) < (endDateField.minDate?.time ?: 0L)) {
                    endDateField.selectedDate = endDateField.minDate
                    endDate = endDateField.selectedDate
                }
            }
            fieldsToUpdate.add(Field.CONTRACT_END_DATE.key)
        }
        // The length is only recomputed when a date changed and both dates are present.
        if ((key == Field.CONTRACT_START_DATE.key || key == Field.CONTRACT_END_DATE.key) && startDate != null && endDate != null) {
            contractLengthField?.isHidden = false
            // The end date is inclusive, so one day is added before measuring
            val duration = startDate.duration(Date(endDate.time + 86400000L))
            // Each non-zero part is formatted with its plural resource, and the parts are joined
            // with ", ". A duration whose parts are all zero gives an empty string.
            contractLengthField?.value = duration.run {
                arrayOf(
                    year.takeIf { it1 -> it1 > 0 }?.let { years ->
                        resourcesLoader.getQuantityString(
                            R.plurals.years, years, years.toString()
                        )
                    },
                    months.takeIf { month -> month > 0 }?.let { month ->
                        resourcesLoader.getQuantityString(
                            R.plurals.months, month, month.toString()
                        )
                    },
                    days.takeIf { day -> day > 0 }?.let { day ->
                        resourcesLoader.getQuantityString(
                            R.plurals.days, day, day.toString()
                        )
                    },
                ).filterNotNull()
                    .joinToString(transform = { it })
            }
            fieldsToUpdate.add(Field.CONTRACT_LENGTH.key)
            // A contract shorter than a year hides the grace period and clears its value; a longer
            // one shows it again.
            if (duration.year < 1) {
                gracePeriodField?.isHidden = true
                gracePeriodField?.value = null
            } else {
                gracePeriodField?.isHidden = false
            }
            fieldsToUpdate.add(Field.GRACE_PERIOD.key)
        }
        // The annual rent is recomputed whenever both dates and a total are present, whichever of
        // them changed.
        if (endDate != null && startDate != null && totalRent != null) {
            val dateExt = Date(endDate.time + 86400000L)
            val duration = startDate.duration(dateExt)
            var amount: Double = totalRent
            val start = Calendar.getInstance().also {
                it.time = startDate
            }
            val end = Calendar.getInstance().also {
                it.time = dateExt
            }
            // When the contract runs whole years to the same day and month, the total is split
            // evenly: if duration reports 2 years, 100,000 becomes 50,000. Otherwise, unless it is
            // exactly one year, the total is prorated by days: if durationDays gives 182, 30,000
            // becomes 30,000 / 182 × 365 ≈ 60,164.84.
            if (duration.year > 0 && start[Calendar.DAY_OF_MONTH] == end[Calendar.DAY_OF_MONTH] && start[Calendar.MONTH] == end[Calendar.MONTH]) {
                amount /= duration.year.toDouble()
            } else if (duration.year != 1 || duration.months != 0 || duration.days != 0) {
                amount = amount / durationDays(startDate, dateExt) * 365
            }
            // The annual rent field is shown read-only with the formatted result.
            rentField?.value = amount.formatCurrency()
            rentField?.isHidden = false
            // For low income units, the annual rent per bedroom may not exceed 75,600. A missing
            // or zero bedroom count counts as one. For example, 150,000 over two bedrooms is
            // 75,000 and passes, while over one bedroom it fails. A failure marks the total as an
            // input error and records it as invalid in enableFields.
            if (isLowIncome()) {
                val propertyDetails = getPropertyDetails()
                val annualRent = amount
                val rooms = propertyDetails?.unitBedroomCount?.takeIf { it > 0 } ?: 1
                val value = annualRent / rooms
                val isError = value > 75600.0
                totalRentField?.isInputError = isError
                totalRentField?.errorMsg =
                    if (isError) resourcesLoader.getStringOrDefault(R.string.error_970141) else null
                enableFields[Field.TOTAL_AMOUNT.key] = !isError
                fieldsToUpdate.add(Field.TOTAL_AMOUNT.key)
            }
            fieldsToUpdate.add(Field.ANNUAL_RENT_AMOUNT.key)
        } else if (endDate != null && totalRent == null) {
            rentField?.isHidden = true
            rentField?.value = null
            fieldsToUpdate.add(Field.ANNUAL_RENT_AMOUNT.key)
        }
    }

    /**
     * Ignores the input; the repository checks out the current application.
     */
    override fun checkoutApplication(
        usersInput: Map<String, Any?>
    ): LiveData<out Result<*>> {
        return leaseRepo.registrationCheckout()
    }

    /**
     * Runs the look-up behind a fetch button or the premises header and returns its LiveData. The
     * parameter named applicationType is used as the analytics step key.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        allFields: List<ApplicationField>,
        usersInput: Map<String, Any?>,
        applicationType: String
    ): MutableLiveData<Result<List<Any>?>> {
        val stepKey = applicationType
        // Each look-up fills the fields it answers (the handlers beside this class) and gives the
        // keys of the fields to refresh. Keys generated per selected property fall through to the
        // else branch.
        val request: LiveData<out Result<*>> = when (field.key) {
            // The eid look-up reports analytics once for each non-loading result before
            // IndividualTenantInfoHandler runs on success.
            Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key -> (field as EditTextField).value.orEmpty().let { eid ->
                leaseRepo.fetchIndividualTenantInfo(eid, "")
                    .map { if (it !is Result.Loading) fetchTenantAnalytics(eid, stepKey, it); it }
                    .switchMapOnSuccess(IndividualTenantInfoHandler(this, allFields))
            }
            // The trade license look-up does the same with the company repository, converting its
            // flow to LiveData first.
            Field.TRADE_LICENSE_NUMBER.key -> (field as EditTextField).value.orEmpty().let { licenseNumber ->
                companyRepo.fetchCompanyDetailsByLicenseNumber(licenseNumber).asLiveData()
                    .map { if (it !is Result.Loading) fetchTenantAnalytics(licenseNumber, stepKey, it); it }
                    .switchMapOnSuccess(CompanyTenantInfoHandler(this, allFields))
            }
            // The reserved name look-up passes an invalid-license message to the repository and
            // runs ReservedNameHandler on success, without analytics.
            Field.RESERVED_TRADE_LICENSE_NUMBER.key -> (field as EditTextField).value.orEmpty().let { licenseNumber ->
                companyRepo.fetchCompanyReservedNameByLicenseNumber(
                    licenseNumber, resourcesLoader.getStringOrDefault(R.string.invalid_trade_license_number)
                ).switchMapOnSuccess(ReservedNameHandler(allFields))
            }
            // The single-unit premise check is reported by PremiseValidationReporter, then handled
            // by PremiseAddressHandler on success.
            Field.PREMISE_ID.key -> (field as EditTextField).value.orEmpty().let { premiseId ->
                leaseRepo.getPremiseInfo(premiseId, resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct))
                    .map { PremiseValidationReporter(this, stepKey, premiseId).apply(it) }
                    .switchMapOnSuccess(PremiseAddressHandler(allFields))
            }
            "FIELD_PREMISE_HEADER" -> {
                // Pairs each selected property that has a premise field with its entered premise
                // number, converting the id to Int. Properties without a premise field are left
                // out.
                val premises = getViewedSelectedPropertyList().mapNotNull { property ->
                    allFields.filterIsInstance<FetchEditField>()
                        .find { it.key == generatePlotPremiseNumberFieldKey(property.id) }
                        ?.let { property.id.toInt() to it.value.orEmpty() }
                }
                val message = resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct)
                // All premise look-ups run inside one flow and come back as a single success
                // holding an id-and-result pair per plot, whatever each look-up returned.
                PlotPremisesAddressFlow(this, allFields, flowOF {
                    Result.success(premises.map { (id, premiseNo) -> id to leaseRepo.getPremiseInfoResult(premiseNo, message) })
                }).asLiveData()
            }
            else -> {
                val premiseList = getViewedSelectedPropertyList().map { property ->
                    generatePlotPremiseNumberFieldKey(property.id)
                }
                // Only per-unit premise keys of currently selected properties are handled. Any
                // other key answers at once with an empty success.
                if (field.key in premiseList) {
                    (field as EditTextField).value.orEmpty().let { premiseId ->
                        // The property id is the last part of the field key
                        val premisePropertyId = field.key.split("\u00a7").lastOrNull()?.toLongOrNull() ?: -1L
                        // The hint and address keys are rebuilt from the id parsed out of the
                        // field key, so they match the fields that the premise step made for that
                        // unit.
                        leaseRepo.getPremiseInfo(premiseId, resourcesLoader.getStringOrDefault(R.string.premise_id_is_not_correct))
                            .map { PlotPremiseValidationReporter(this, stepKey, premiseId).apply(it) }
                            .map {
                                PlotPremiseAddressHandler(
                                    allFields, generatePlotPremiseHintFieldKey(premisePropertyId), field,
                                    generatePlotPremiseAddressFieldKey(premisePropertyId), this
                                ).apply(it)
                            }
                    }
                } else MutableLiveData(Result.success(emptyList<Any>()))
            }
        }
        // The branches return different result types, and callers receive them through this
        // unchecked cast.
        @Suppress("UNCHECKED_CAST")
        return request as MutableLiveData<Result<List<Any>?>>
    }

    /**
     * Builds the field groups and fields of the given step, then applies the
     * editing restrictions of lease renewals and amendments.
     */
    override fun filterAndFillFields(
        stepKey: String,
        groups: List<ApplicationFieldGroup>,
        fieldsGrouped: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Pair<List<ApplicationFieldGroup>, Map<String, List<ApplicationField>>> {
        val step = Step.getStep(stepKey)
        // Stored so that occupant limits read the latest input.
        _userInput = usersInput
        return when (step) {
            Step.PROPERTY_DETAILS -> {
                val unitDetailsGroup = Panel.UNIT_DETAILS
                val contractTypeGroup = Panel.CONTRACT_TYPE
                val tenantTypeGroup = Panel.TENANT_TYPE
                val primaryLessorGroup = Panel.PRIMARY_LESSOR
                val onwaniGroup = Panel.ONWANI_ADDRESS
                val primaryContactGroup = Panel.PRIMARY_CONTACT

                // Despite its name, this holds a contract type key: the input value, then the
                // stored one, then UNKNOWN. An industrial value disables the diplomat tenant
                // option.
                var contractNumber = get<String>(Field.CONTRACT_TYPE.key, usersInput)
                    ?: leasedProperty?.contractType ?: ContractType.UNKNOWN.key

                val groups = listOf(
                    ApplicationFieldGroup(
                        unitDetailsGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.lease_unit_details)
                    ),
                    ApplicationFieldGroup(
                        contractTypeGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.contract_type),
                        resourcesLoader.getStringOrDefault(R.string.according_to_the_actual_use_of_the_rental_unit),
                        true
                    ),
                    ApplicationFieldGroup(
                        tenantTypeGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.tenant_type),
                        null,
                        true
                    ),
                    ApplicationFieldGroup(
                        primaryLessorGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.who_is_the_primary_lessor),
                        null,
                        true
                    ),
                    ApplicationFieldGroup(
                        onwaniGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        null,
                        true
                    ),
                    ApplicationFieldGroup(
                        primaryContactGroup.key,
                        resourcesLoader.getStringOrDefault(R.string.primary_contact_details),
                        null,
                        true
                    ),
                )
                val mapGroupKeyWithFields = mutableMapOf<String, List<ApplicationField>>()
                // The selected-property field is shown only once property details have loaded.
                // Adding more units is allowed only for registrations.
                mapGroupKeyWithFields[""] = if (propertiesDetails.isNotEmpty()) {
                    listOf(
                        AddUnitsField(
                            key = "selected_property",
                            values = getViewedSelectedPropertyList(),
                            canAdd = leasingApplicationType == LeaseRegistrationType,
                            isMultiUnits = leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS,
                        )
                    )
                } else {
                    listOf()
                }
                // Low income units may only be residential, and that value is forced; otherwise
                // the stored contract type is preselected.
                mapGroupKeyWithFields[contractTypeGroup.key] = listOf(
                    DropdownField(
                        key = Field.CONTRACT_TYPE.key,
                        groupKey = contractTypeGroup.key,
                        title = resourcesLoader.getStringOrDefault(R.string.contract_type),
                        hint = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = listOf(
                            Option(
                                ContractType.INDUSTRIAL.key,
                                resourcesLoader.getStringOrDefault(R.string.INDUSTRIAL), isEnabled = !isLowIncome()
                            ),
                            Option(
                                ContractType.COMMERCIAL.key,
                                resourcesLoader.getStringOrDefault(R.string.COMMERCIAL), isEnabled = !isLowIncome(),
                            ),
                            Option(
                                ContractType.RESIDENTIAL.key,
                                resourcesLoader.getStringOrDefault(R.string.RESIDENTIAL)
                            ),
                            Option(
                                ContractType.DIPLOMAT.key,
                                resourcesLoader.getStringOrDefault(R.string.DiplomaticOffices), isEnabled = !isLowIncome()
                            ),
                            Option(
                                ContractType.GOVERNMENT.key,
                                resourcesLoader.getStringOrDefault(R.string.Government), isEnabled = !isLowIncome()
                            ),
                            Option(
                                ContractType.PUBLIC_BENEFIT_ASSOCIATION.key,
                                resourcesLoader.getStringOrDefault(R.string.PublicBenefitAssociation),
                                isEnabled = !isLowIncome()
                            ),
                        ),
                        value = if (isLowIncome()) {
                            ContractType.RESIDENTIAL.key
                        } else {
                            leasedProperty?.contractType
                        }
                    )
                )

                // Low income units may only have a company tenant, which is forced. The diplomat
                // option is also disabled for industrial contracts.
                mapGroupKeyWithFields[tenantTypeGroup.key] = listOf(
                    RadioGroupField(
                        Field.TENANT_TYPE.key, "", listOf(
                            Option(
                                TenantType.INDIVIDUAL.key,
                                resourcesLoader.getStringOrDefault(R.string.Person), isEnabled = !isLowIncome()
                            ),
                            Option(
                                TenantType.COMPANY.key,
                                resourcesLoader.getStringOrDefault(R.string.Company)
                            ),
                            Option(
                                key = TenantType.DIPLOMAT.key,
                                value = resourcesLoader.getStringOrDefault(R.string.Diplomat),
                                isEnabled = contractNumber != ContractType.INDUSTRIAL.key && !isLowIncome()
                            ),
                            Option(
                                TenantType.GOVERNMENT.key,
                                resourcesLoader.getStringOrDefault(R.string.Government), isEnabled = !isLowIncome()
                            ),
                        ), value = if (isLowIncome()) {
                            TenantType.COMPANY.key
                        } else {
                            leasedProperty?.tenantType
                        }, groupKey = tenantTypeGroup.key
                    )
                )

                // The lessor is the input value, or else the stored primary lessor.
                mapGroupKeyWithFields[primaryLessorGroup.key] = listOf(
                    OwnersSelectorField(
                        key = Field.PRIMARY_LESSOR.key,
                        groupKey = primaryLessorGroup.key,
                    ).also { field ->
                        fillOwnersField(
                            field, get<String>(Field.PRIMARY_LESSOR.key, usersInput)
                                ?: getPrimaryLessorId()?.toString()
                        )
                    })

                val primaryLessorId = get<String>(Field.PRIMARY_LESSOR.key, usersInput)?.toLongOrNull()
                    ?: getPrimaryLessorId()
                // Input values win over stored ones; with neither, the box starts unchecked.
                val primaryLessorSameAsPrimaryContact =
                    get<Boolean>(Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key, usersInput)
                        ?: applicationDetails?.primaryContact?.lessorIsPrimaryContact ?: false
                val primaryContactId = get<String>(Field.PRIMARY_CONTACT.key, usersInput)
                    ?: applicationDetails?.primaryContact?.id?.toString()
                val primaryLessorSameAsPrimaryContactField = BooleanField(
                    key = Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key,
                    title = resourcesLoader.getStringOrDefault(R.string.primary_lessor_same_as_primary_contact),
                    groupKey = primaryContactGroup.key,
                    isMandatory = false,
                    isChecked = false,
                )
                val primaryContactField = OwnersSelectorField(
                    Field.PRIMARY_CONTACT.key,
                    groupKey = primaryContactGroup.key,
                    selectedItemKey = primaryContactId
                )
                val addPrimaryContactField = AddPrimaryContactField(
                    Field.ADD_PRIMARY_CONTACT.key,
                    groupKey = primaryContactGroup.key,
                    isMandatory = false,
                    value = null,
                    isEnabled = true
                )

                // The contact fields are created plain and configured here, so they follow the
                // same rules as after a later lessor change.
                updatePrimaryContactFields(
                    primaryLessorSameAsPrimaryContactField,
                    primaryContactField,
                    addPrimaryContactField,
                    lessorId = primaryLessorId,
                    isChecked = primaryLessorSameAsPrimaryContact,
                    primaryContactId = primaryContactId,
                )

                mapGroupKeyWithFields[primaryContactGroup.key] = listOf(
                    primaryLessorSameAsPrimaryContactField,
                    primaryContactField,
                    addPrimaryContactField
                )

                // Single-unit leases ask for the premise id, taken from the stored lease or else
                // from the main property's premise number.
                if (leaseUnitSelectionType == LeaseUnitType.SINGLE_UNIT) {
                    val premiseId = leasedProperty?.premiseId ?: getPropertyDetails()?.premiseNumber
                    val premisesAddress = leasedProperty?.premisesAddress
                    mapGroupKeyWithFields[unitDetailsGroup.key] = listOf(
                        FetchEditField(
                            key = Field.PREMISE_ID.key,
                            groupKey = unitDetailsGroup.key,
                            title = resourcesLoader.getStringOrDefault(R.string.premise_id),
                            inputType = InputFieldInputType.TEXT,
                            hint = resourcesLoader.getStringOrDefault(R.string.enter_premise_id_to_retrieve_the_property_address),
                            value = premiseId,
                            fetchText = resourcesLoader.getString(R.string.validate),
                            

                            ),
                        TextField(
                            key = Field.PREMISE_ADDRESS.key, groupKey = unitDetailsGroup.key,
                            title = resourcesLoader.getStringOrDefault(R.string.premise_address),
                            value = premisesAddress
                        ).apply { isMandatory = false }
                    )

                }
                val ar = resourcesLoader.isAr
                // Plain text is shown when the selection is not single-unit and is either not
                // multiple-unit or not of unit type. Otherwise a dropdown of the main property's
                // candidates is shown, and with no candidates a single "default_onwani" option
                // carries the property's own address text.
                mapGroupKeyWithFields[onwaniGroup.key] = if (leaseUnitSelectionType != LeaseUnitType.SINGLE_UNIT && (leaseUnitSelectionType != LeaseUnitType.MULTIPLE_UNITS || getPropertyType() != PropertyType.UNIT)) listOf(
                    TextField(
                        key = Field.ONWANI_ADDRESS.key,
                        groupKey = onwaniGroup.key,
                        title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        
                        value = multipleOnwaniAddressValue,
                        
                    )
                )
                else listOf(
                    DropdownField(
                        key = Field.ONWANI_ADDRESS.key,
                        groupKey = onwaniGroup.key,
                        title = resourcesLoader.getStringOrDefault(R.string.onwani_address),
                        hint = resourcesLoader.getStringOrDefault(R.string.select_an_option),
                        options = getOnwaniAddresses()?.map { onwaniAddress ->
                            Option(
                                onwaniAddress.id,
                                onwaniAddress.ar.ifArabic(ar).then(onwaniAddress.en),
                            )
                        } ?: listOf(
                            Option(
                                "default_onwani",
                                getPropertyDetails()?.getOnwaniAddress(ar).orEmpty()
                            )
                        ),
                        value = leasedProperty?.onwaniAddressId,
                    )
                )

                // The property step returns its own groups and fields, which the editing rules
                // below then adjust.
                Pair(groups, mapGroupKeyWithFields)
            }

            Step.TENANT_DETAILS -> {
                getTenantDetailsFields(usersInput)
            }

            // One block per selected property, behind a header whose button fetches every premise
            // at once. Stored contract premises prefill each block by plot id.
            Step.PREMISE_DETAILS -> {
                val premisesDetailsGroup = Panel.PREMISE_DETAILS

                val contractPremises = applicationDetails?.contractPremises ?: listOf()

                val fields = mutableMapOf<String, List<ApplicationField>>()

                val premisesDetails: ArrayList<ApplicationField> = arrayListOf()

                premisesDetails.add(
                    HeaderWithButtonField(
                        key = "FIELD_PREMISE_HEADER",
                        groupKey = premisesDetailsGroup.key,
                        title = resourcesLoader.getStringOrDefault(R.string.lease_unit_details),
                        buttonText = resourcesLoader.getStringOrDefault(R.string.fech_unit_details)
                    )
                )

                val fieldsToAdd = getViewedSelectedPropertyList().flatMap { unit ->
                    val selectedPremise = contractPremises.firstOrNull { it.plotId == unit.id }
                    // Each unit gets a hidden hint, its unit number and registration number as
                    // text, the premise input and the mandatory address. The keys come from the
                    // companion helpers.
                    listOf<ApplicationField>(
                        HintField(
                            "",
                            premisesDetailsGroup.key,
                            key = generatePlotPremiseHintFieldKey(unit.id),
                            isHidden = true),
                        TextField(
                            "",
                            groupKey = premisesDetailsGroup.key,
                            title = resourcesLoader.getStringOrDefault(R.string.unit_name_number),
                            
                            value = unit.unitNumber),
                        TextField(
                            "",
                            groupKey = premisesDetailsGroup.key,
                            title = resourcesLoader.getStringOrDefault(R.string.unit_reg_number),
                            
                            value = unit.unitRegNum),
                        FetchEditField(
                            key = generatePlotPremiseNumberFieldKey(unit.id),
                            groupKey = premisesDetailsGroup.key,
                            title = resourcesLoader.getStringOrDefault(R.string.premise_id),
                            inputType = InputFieldInputType.TEXT,
                            hint = resourcesLoader.getStringOrDefault(R.string.enter_premise_id_to_retrieve_the_property_address),
                            value = selectedPremise?.premiseNumber,
                            fetchText = resourcesLoader.getString(R.string.fetch),

                            ),
                        TextField(
                            generatePlotPremiseAddressFieldKey(unit.id),
                            groupKey = premisesDetailsGroup.key,
                            title = resourcesLoader.getStringOrDefault(R.string.property_address),
                            value = selectedPremise?.premiseAddress
                        ).apply { isMandatory = true },

                        )
                }

                premisesDetails.addAll(fieldsToAdd)

                fields[premisesDetailsGroup.key] = premisesDetails

                // This step returns no groups; its fields sit under the premise details key.
                Pair(listOf(), fields)
            }

            Step.RENT_DETAILS -> {
                getLeaseDetailsFields()
            }

            Step.APPENDIX_AND_DOCUMENTS -> {
                getAppendixesAndDocumentsFields(ArrayList(fieldsGrouped.values.flatten()))
            }

            Step.REVIEW -> {
                getReviewFields(fieldsGrouped.values.flatten(), usersInput)
            }

            else -> groups to fieldsGrouped
        }.let { pair ->
            val fieldGroups = pair.first
            val fields = pair.second
            val fieldGroupedMap = mutableMapOf<String, List<ApplicationField>>()
            // Renewals and amendments get a notice at the top and per-step editing limits; other
            // application types skip this block.
            if (leasingApplicationType is LeaseRenewal || leasingApplicationType == LeaseAmendment) {
                // Because putAll runs after this, a step whose own map uses the "" key replaces
                // this notice.
                fieldGroupedMap[""] = listOf(
                    HintField(
                        resourcesLoader.getStringOrDefault(R.string.some_items_not_editable_due_to_Terms_conditions),
                        "",
                    )
                )
                // A new list of the same field objects, so enabling changes reach the returned
                // map.
                val itemsFields = ArrayList(fields.values.flatten())
                val notNeededFieldsKeys =
                    arrayOf(
                        Field.ONWANI_ADDRESS.key,
                        Field.PRIMARY_LESSOR.key,
                        Field.PRIMARY_CONTACT.key,
                        Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key,
                        Field.ADD_PRIMARY_CONTACT.key,
                        Field.IS_PETS_ALLOWED.key, Field.ADEWA_TYPE.key,
                        Field.PREMISE_ID.key
                    )

                val rentDetailsFields =
                    arrayOf(Field.ANNUAL_RENT_AMOUNT.key, Field.CONTRACT_LENGTH.key)
                when (step) {
                    Step.PROPERTY_DETAILS -> {
                        // On the property step, fields in the list keep their state. Every other
                        // field is disabled, except tenant type fields when the stored lease has
                        // no tenant type.
                        itemsFields.forEach { field ->
                            field.isEnabled = if (field.key in notNeededFieldsKeys) field.isEnabled
                            else (leasedProperty?.tenantType == null) && field.groupKey == Panel.TENANT_TYPE.key
                        }
                    }

                    // Premise and review fields are all enabled.
                    Step.PREMISE_DETAILS, Step.REVIEW -> {
                        itemsFields.forEach { field ->
                            field.isEnabled = true
                        }
                    }

                    Step.RENT_DETAILS -> {
                        // Annual rent and contract length are always disabled. Other rent fields
                        // are enabled for renewals; for amendments, only the listed fields are, or
                        // all of them when lessThanSevenDays holds.
                        itemsFields.forEach { field ->
                            field.isEnabled = field.key !in rentDetailsFields
                                    && (leasingApplicationType is LeaseRenewal
                                    || field.key in notNeededFieldsKeys
                                    || leasingApplicationType is LeaseAmendment && lessThanSevenDays)
                        }
                    }

                    Step.APPENDIX_AND_DOCUMENTS -> {
                        // Renewals may edit appendix and document fields; amendments only when
                        // lessThanSevenDays holds.
                        itemsFields.forEach { field ->
                            field.isEnabled = if (leasingApplicationType is LeaseRenewal) true
                            else lessThanSevenDays
                        }

                    }

                    Step.TENANT_DETAILS -> {
                        // When secondPartyMissing is false, only occupant fields stay enabled,
                        // plus the company and representative fields for individual commercial or
                        // industrial tenants. When it is true or null, fields keep their state.
                        itemsFields.forEach { field ->
                            field.isEnabled =
                                if (applicationDetails?.secondPartyMissing == false) (
                                        field.groupKey in arrayOf(
                                    Panel.COMPANY_DETAILS.key,
                                    Panel.COMPANY_REPRESENTATIVE_DETAILS.key
                                ) && isIndividualAndCommercialOrIndustrial()) || field.groupKey == Panel.OCCUPANT_DETAILS.key
                                else field.isEnabled
                        }
                    }

                    else -> {}
                }
            }
            // The step's panels come after the notice entry, if any.
            fieldGroupedMap.putAll(fields)
            stepGroups = fieldGroups
            Pair(fieldGroups, fieldGroupedMap)
        }
    }

    override val applicationType: ApplicationType
        get() = leasingApplicationType

    /**
     * Builds the step data as a submit does, which also stores the step's types, and passes it
     * with the shared property, address and tenant state to the repository's analytics mapping.
     */
    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): Any? = getLeaseApplicationStepData(stepKey, fieldsInput).run {
        leaseRepo.getStepAnalyticsData(
            step = step,
            tenantType = tenantType,
            contractType = contractType,
            occupants = occupants,
            primaryContact = primaryContact,
            stepFieldsKeys = fieldsInput,
            propertiesDetails = propertiesDetails,
            plotOnawaniAddressMap = plotOnawaniAddressMap,
            premisesList = getPremisesFromFieldsInput(fieldsInput).mapNotNull { it.premiseNumber },
            propertyType = getPropertyType(),
            plotOnawaniAddressMapSelection = plotOnawaniAddressMapSelection,
            dateOfBirth = fetchedIndividualTenantInfo?.dateOfBirth
        )
    }

    override fun getSuccessStepData(
        stepFields: List<ApplicationField>
    ): ApplicationSuccessData {
        // Unknown application types get -1, which below means no title and no description.
        val msgID = when (leasingApplicationType) {
            LeaseRegistrationType -> R.string.lease_submit_success to R.string.lease_submit_success_text
            LeaseRenewal -> R.string.your_tenancy_contract_renewal_submitted_successfully to R.string.contract_submitted_notification
            LeaseAmendment -> R.string.tenancy_contract_amendment_submit_successful to R.string.contract_submitted_notification
            else -> -1 to -1
        }
        // The resolved text is looked up again as a resource name, with itself as the fallback.
        val termsLink = resourcesLoader.getStringOrDefault(R.string.go_to_applications)
            .let { resourcesLoader.getStringOrDefault(it, it) }

        return ApplicationSuccessData(
            title = msgID.first.takeIf { it != -1 }?.let { resourcesLoader.getStringOrDefault(it) },
            description = msgID.second.takeIf { it != -1 }?.let { resourcesLoader.getStringOrDefault(it) },
            cta = termsLink,
            hint = resourcesLoader.getStringOrDefault(R.string.tenancy_contract_modification_within_seven_days_note)
        )
    }

    override fun getUploadDocumentsRequests(
        stepKey: String,
        premisesList: List<DocumentUploadField>,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>
    ): List<UploadDocumentRequest> = DefaultApplicationController.getUploadDocumentsRequests(
        stepKey,
        premisesList,
        fieldsInput,
        userInput
    )

    /**
     * Chooses how the form's data is obtained. Loaded property details mean the data is already
     * present, so success is returned at once. A renewal or amendment with a contract id creates
     * an application from that contract. A new application with property ids creates one for them.
     * Otherwise the given id is loaded, and without one an error is returned.
     */
    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>,
        stepKey: String?,
    ): LiveData<Result<Any>> = @Suppress("UNCHECKED_CAST") when {
        getPropertyDetails() != null -> LiveDataResultSuccess as LiveData<Result<Any>>

        (leasingApplicationType == LeaseRenewal || leasingApplicationType == LeaseAmendment) &&
            contractId != null -> getContractAndFetchNewApplicationRequest(contractId)

        applicationId == null && createPropertiesIds.orEmpty().isNotEmpty() -> createNewLeaseApplicationRequest()

        else -> applicationId?.let { getLeaseApplicationRequest(it) } ?: LiveDataResultError as LiveData<Result<Any>>
    }

    // Creates a new application from the existing contract, then loads it
    private fun getContractAndFetchNewApplicationRequest(contractId: Long) =
        leaseRepo.createApplication(
            leasingApplicationType,
            LeasingRepo.CreateApplicationParams(contractId = contractId),
            leaseRepo
        ).switchMapOnSuccess { getLeaseApplicationRequest(it.applicationId) }

    // Creates a new application for the selected unit(s), then loads it
    private fun createNewLeaseApplicationRequest() =
        leaseRepo.createApplication(
            leasingApplicationType,
            when (leaseUnitSelectionType) {
                // Single units send only the first property id together with the municipality;
                // multiple units send all ids.
                LeaseUnitType.SINGLE_UNIT -> LeasingRepo.CreateApplicationParams(
                    propertyId = createPropertiesIds?.firstOrNull(),
                    municipalityId = municipalityId
                )
                LeaseUnitType.MULTIPLE_UNITS -> LeasingRepo.CreateApplicationParams(
                    propertiesIds = createPropertiesIds
                )
            },
            leaseRepo
        ).switchMapOnSuccess { getLeaseApplicationRequest(it.applicationId) }

    override fun onAddToInputField(
        field: ApplicationField,
        selectedId: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        searchQuery: String
    ) {
        when (field) {
            is OccupantField -> {
                // Opens the occupant screen with the fetched individual tenant's details and the
                // eids already entered for every property, skipping deleted entries.
                event.value =
                    CreateApplicationEvent.OpenAddOccupant(
                        tenantType = tenantType ?: TenantType.INDIVIDUAL,
                        tenantEid = fetchedIndividualTenantInfo?.eid,
                        tenantName = fetchedIndividualTenantInfo?.nameEn,
                        tenantNameAr = fetchedIndividualTenantInfo?.nameAr,
                        unitRegNumber = field.propertyInfo.unitRegistrationNumber,
                        addedOccupants = propertiesDetails.map {
                            userInput.getNotDeletedDataList<OccupantData>(generatePlotOccupantFieldKey(it.id))
                                ?.map { it.eid }
                                ?: emptyList()
                        }.flatten()
                    )
            }

            is AddPrimaryContactField -> {
                // Passes the selected lessor's identifiers; an unparsable or unknown lessor sends
                // nulls.
                val selectedPrimaryLessor = get<String>(Field.PRIMARY_LESSOR.key, userInput)?.toLongOrNull()
                    ?.let { primaryId ->
                        getOwners().firstOrNull { it.ownerId == primaryId }
                    }

                event.value = CreateApplicationEvent.OpenAddPrimaryContact(
                    applicationId = leaseRepo.applicationId,
                    eid = selectedPrimaryLessor?.eidOrUnified,
                    unifiedNo = selectedPrimaryLessor?.unifiedNumber,
                    licenseNo = selectedPrimaryLessor?.tradeLicenseNumber
                )
            }

            is AddUnitsField -> {
                // Single-unit fields pass only the first selected id.
                event.value = CreateApplicationEvent.OpenAddUnitsScreen(
                    data = if (field.isMultiUnits)
                        getOpenAddUnitsData()
                    else
                        getOpenAddUnitsData().let {
                            it.copy(selectedProperties = listOfNotNull(it.selectedProperties.firstOrNull()))
                        }
                )
            }
        }
    }

    override fun onButtonClick(
        field: ApplicationField,
        otherFields: List<ApplicationField>,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>
    ) {
        when (field.key) {
            "FIELD_PREMISE_HEADER" -> {
                // The header's button triggers the bulk premise fetch in fetchFieldData.
                sendApplicationEvent(CreateApplicationEvent.FetchFieldData(field))
            }

            Field.ONWANI_ADDRESS.key -> {
                // The picker receives each selected property with its candidate addresses, and the
                // current selection map itself rather than a copy.
                sendApplicationEvent(
                    CreateApplicationEvent.OpenOnwaniAddresses(
                        onwaniAddressWrapper = OnwaniAddressWrapper(
                            items = getViewedSelectedPropertyList().map {
                                PropertyOnwaniWrapper(
                                    it,
                                    plotOnawaniAddressMap[it.id].orEmpty()
                                )
                            },
                            selectedItems = plotOnawaniAddressMapSelection
                        )
                    )
                )
            }
        }
    }

    /**
     * Clears the repository's current application cache and detaches the observers registered with
     * observeForever. Only the latest premises and pre-validation chains are referenced here.
     */
    override fun onCleared(

    ) {
        leaseRepo.clearCurrentApplicationCache()

        showAllSelectedPropertiesLiveData?.removeObserver(showAllSelectedPropertiesObserver)
        selectedPropertiesLiveData?.removeObserver(selectedPropertiesObserver)
        selectedOnwaniAddressesLiveData?.removeObserver(selectedOnwaniAddressesObserver)
        updatePropertiesLiveData?.removeObserver(updatePropertiesObserver)
        preValidateApplicationLiveData?.removeObserver(preValidateApplicationObserver)
    }

    /**
     * Updates the fields that depend on the changed one, editing the objects in displayedFields,
     * and returns the keys of the fields to refresh.
     */
    override fun onFieldValueChanged(
        field: ApplicationField,
        displayedFields: Map<String, List<ApplicationField>>,
        validationMap: LinkedHashMap<String, Boolean>,
        usersInput: Map<String, Any?>,
        applicationNature: String?
    ): List<String> {
        val updatedFields = arrayListOf<String>()
        // One flat list, so fields can be found whatever panel they are in.
        val flattened = arrayListOf<ApplicationField>().apply { addAll(displayedFields.values.flatten()) }
        val isArabic = resourcesLoader.isAr()
        _userInput = usersInput
        when (field.key) {
            "selected_property" -> {
                (field as? AddUnitsField)?.apply {
                    values = getViewedSelectedPropertyList()
                }
                updatedFields.add("selected_property")
                if (leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS) {
                    // For multiple units, a changed property set can change the owners, so the
                    // lessor selector and the primary contact fields are refilled.
                    flattened.firstOrNull { it.key == LeaseRegistration.Field.PRIMARY_LESSOR.key && it is OwnersSelectorField }?.let { primaryLessorField ->
                        fillOwnersField(primaryLessorField as OwnersSelectorField, getPrimaryLessorId()?.toString())
                        updatedFields.add(LeaseRegistration.Field.PRIMARY_LESSOR.key)
                        updatedFields.add(LeaseRegistration.Panel.PRIMARY_LESSOR.key)
                        updatedFields.addAll(onPrimaryLessorChanged(flattened))
                    }
                    // Only one of the two casts below matches, depending on whether the step shows
                    // the address as text or as a dropdown.
                    flattened.firstOrNull { it.key == LeaseRegistration.Field.ONWANI_ADDRESS.key }?.let { onwaniAddressField ->
                        (onwaniAddressField as? TextField)?.value = multipleOnwaniAddressValue
                    }
                    flattened.firstOrNull { it.key == LeaseRegistration.Field.ONWANI_ADDRESS.key }?.let { onwaniAddressField ->
                        (onwaniAddressField as? DropdownField)?.apply {
                            val onwaniList =
                                getOnwaniAddresses()
                                    ?.map {
                                        Option(
                                            it.id,
                                            it.ar.ifArabic(isArabic).then(it.en)
                                        )
                                    }
                                    ?: listOf(
                                        Option(
                                            "default_onwani",
                                            getPropertyDetails()?.getOnwaniAddress(isArabic) ?: ""
                                        )
                                    )
                            options = onwaniList
                            value = leasedProperty?.onwaniAddressId
                        }
                    }

                    updatedFields.add(LeaseRegistration.Field.ONWANI_ADDRESS.key)
                }
            }
            LeaseRegistration.Field.CONTRACT_START_DATE.key,
            LeaseRegistration.Field.CONTRACT_END_DATE.key,
            LeaseRegistration.Field.TOTAL_AMOUNT.key,
            -> {
                updateRelatedContactLengthFields(field.key, flattened, validationMap, updatedFields)
            }

            LeaseRegistration.Field.GRACE_PERIOD.key -> {
                field as EditTextField

                // Non-numeric or empty text reads as 0. Values such as 91 or -1 mark the field as
                // mandatory and in error, while 0 to 90 clears both.
                val gracePeriod = field.value?.toIntOrNull() ?: 0
                // The grace period must lie between 0 and 90 days
                val mandatory = !(0..90).contains(gracePeriod)
                field.apply {
                    isMandatory = mandatory
                    isInputError = mandatory
                }
                updatedFields.add(LeaseRegistration.Field.GRACE_PERIOD.key)
            }

            // The contract type decides which tenant types can be chosen.
            LeaseRegistration.Field.CONTRACT_TYPE.key -> {
                val selectedOption = (field as DropdownField).value
                val contractType = LeaseRegistration.ContractType.getType(selectedOption)
                flattened.firstOrNull { it.key == LeaseRegistration.Field.TENANT_TYPE.key && it is RadioGroupField }?.let { tenantTypeField ->
                    tenantTypeField as RadioGroupField
                    when (contractType) {
                        // Diplomat, government and public benefit contracts each allow exactly one
                        // tenant type, which is then selected.
                        LeaseRegistration.ContractType.DIPLOMAT -> {
                            tenantTypeField.options.forEach {
                                it.isEnabled = it.key == LeaseRegistration.TenantType.DIPLOMAT.key
                            }
                            tenantTypeField.value = LeaseRegistration.TenantType.DIPLOMAT.key
                        }

                        LeaseRegistration.ContractType.GOVERNMENT -> {
                            tenantTypeField.options.forEach {
                                it.isEnabled = it.key == LeaseRegistration.TenantType.GOVERNMENT.key
                            }
                            tenantTypeField.value = LeaseRegistration.TenantType.GOVERNMENT.key
                        }

                        LeaseRegistration.ContractType.PUBLIC_BENEFIT_ASSOCIATION -> {
                            tenantTypeField.options.forEach {
                                it.isEnabled = it.key == LeaseRegistration.TenantType.COMPANY.key
                            }
                            tenantTypeField.value = LeaseRegistration.TenantType.COMPANY.key
                        }

                        else -> {
                            // Other contracts enable every tenant type except diplomat, which is
                            // disabled for industrial contracts and low income units.
                            tenantTypeField.options.forEach {
                                it.isEnabled = it.key != LeaseRegistration.TenantType.DIPLOMAT.key ||
                                        (contractType !== LeaseRegistration.ContractType.INDUSTRIAL && !isLowIncome())
                            }

                            val selectedTenantType = LeaseRegistration.TenantType.getType(tenantTypeField.value)

                            // If the current tenant type was just disabled, the first enabled
                            // option is chosen instead. A value whose key is not among the
                            // options, such as no selection yet, is left as it is.
                            if (tenantTypeField.options.firstOrNull { it.key == selectedTenantType?.key }?.isEnabled == false) {
                                tenantTypeField.value = tenantTypeField.options.first { it.isEnabled }.key
                            }
                        }
                    }
                    updatedFields.add(LeaseRegistration.Field.TENANT_TYPE.key)
                }
            }

            LeaseRegistration.Field.ADD_PRIMARY_CONTACT.key -> {
                (field as AddPrimaryContactField).value?.let { primaryContact ->
                    val primaryLessorId =
                        (
                            flattened.firstOrNull { it.key == LeaseRegistration.Field.PRIMARY_LESSOR.key && it is OwnersSelectorField } as? OwnersSelectorField
                        )?.value?.toLongOrNull() ?: -1L
                    // The contact is added once to the selected lessor's list, or to the -1 list.
                    // If that key has no list, nothing is stored.
                    ownersPrimaryContactMap[primaryLessorId]?.let {
                        if (!it.contains(primaryContact)) it.add(
                            primaryContact,
                        )
                    }
                    updatedFields.add(LeaseRegistration.Field.PRIMARY_CONTACT.key)
                }
            }

            LeaseRegistration.Field.PRIMARY_LESSOR.key, LeaseRegistration.Field.PRIMARY_LESSOR_SAME_PRIMARY_CONTACT.key,
            -> {
                // A change to the lessor and a change to the checkbox run the same recomputation.
                updatedFields.addAll(onPrimaryLessorChanged(flattened))
            }
        }

        return updatedFields
    }

    /**
     * Only a diplomat type change rebuilds the tenant field map; other changes return the
     * displayed fields unchanged.
     */
    override fun onFieldValueChangedRefresh(
        field: ApplicationField,
        displayedFields: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>
    ): Map<String, List<ApplicationField>>? {
        return when {
            field.key == LeaseRegistration.Field.DIPLOMAT_TYPE.key -> {
                getTenantDetailsFields(usersInput).second
            }

            else -> displayedFields
        }
    }

    override fun onLoadMoreData(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
        when {
            field is AddUnitsField -> {
                // Stores the input, then opens the full list of selected properties with the
                // field's remove permission.
                _userInput = userInput
                mediator.value =
                    CreateApplicationEvent.ShowAllSelectedProperties(
                        applicationId = leaseRepo.applicationId,
                        selectedProperties = getViewedSelectedPropertyList(),
                        canRemove = field.canRemove,
                        applicationNumber = leaseRepo.applicationNumber,
                    )
            }
        }
    }

    /**
     * Passed straight to DefaultApplicationController.
     */
    override fun onMultipleOptionSelected(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) = DefaultApplicationController.onMultipleOptionSelected(field, userInput, mediator, state)

    override fun onRemoveFromInputField(
        field: ApplicationField,
        index: Int,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>
    ) {
        // The entry at the index is replaced by a pair of itself and false rather than removed, so
        // the list keeps its length and later indexes still match.
        if (field is AppendixField) {
            (userInput[field.key] as? MutableList<Any>)?.let {
                it[index] = Pair(it[index], false)
            }
        }
    }

    /**
     * Removes a selected property. Removing the last remaining one asks instead whether to cancel
     * the application. isReduced asks for confirmation first. Otherwise the repository removes the
     * unit and the handler processes its result.
     */
    override fun onRemoveFromInputFieldById(
        field: ApplicationField,
        id: Any?,
        hint: String,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>,
        isReduced: Boolean,
        callback: () -> Unit
    ) {
        when (field.key) {
            "selected_property" -> (id as? Long)?.let { propertyId ->
                if (propertiesDetails.size - 1 < 1) {
                    mediator.value = CreateApplicationEvent.ShowCancelApplicationOrDiscard(
                        resourcesLoader.getStringOrDefault(R.string.do_you_want_to_cancel_application),
                        resourcesLoader.getStringOrDefault(R.string.last_unit_selected_application_cancellation),
                    )
                } else if (isReduced) {
                    // The confirmation names the property by its unit registration number, or by
                    // an empty string if it is not found.
                    mediator.value = CreateApplicationEvent.ShowRemoveConfirmation(
                        field,
                        id,
                        resourcesLoader.getStringOrDefault(R.string.remove_property),
                        resourcesLoader.getString(
                            R.string.are_you_sure_you_want_to_remove_property_android,
                            propertiesDetails.find { it.id == propertyId }?.unitRegNum ?: "",
                        ),
                    )
                } else {
                    val removeUnits = flowOF<Any> {
                        leaseRepo.removeUnits(listOf(propertyId))
                    }.asLiveData()
                    val handler = RemoveFromInputFieldResultHandler(
                        mediator, removeUnits, this, propertyId, field, state, callback
                    )
                    // The removal runs once the mediator has an active observer, and each result
                    // goes to the handler.
                    mediator.addSource(removeUnits) { handler(it) }
                }
            }
        }
    }

    override fun getStepCTAText(
        steps: List<String?>,
        currentStepIndex: Int,
        resourcesLoader: ResourcesLoader
    ): String = DefaultApplicationController.getStepCTAText(steps, currentStepIndex, resourcesLoader)

    override fun showStepConfirmation(
        currentStepKey: String,
        userInput: Map<String, Any?>,
        applicationStatus: ApplicationProgressStatus
    ): Boolean = DefaultApplicationController.showStepConfirmation(currentStepKey, userInput, applicationStatus)

    override fun showSubmitStepConfirmation(
        currentStepKey: String,
        userInput: Map<String, Any?>
    ) = DefaultApplicationController.showSubmitStepConfirmation(currentStepKey, userInput)

    override fun showFieldDetails(
        field: ApplicationField,
        requestId: Any?,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {

        when (field) {
            is AddUnitsField -> {
                (requestId as? Long)?.let { propertyId ->
                    mediator.value =
                        CreateApplicationEvent.ShowPropertyDetailsReview(
                            plotId = propertyId,
                            propertySystemType = propertySystemType,
                            applicationNumber = leaseRepo.applicationNumber
                        )
                }
            }
        }
    }

    /**
     * Submits the step's data through the repository; for the property step, it reloads the
     * application after a successful submit.
     */
    override fun submitApplicationStepForm(
        stepKey: String,
        fieldsInput: Map<String, List<Any?>>,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>
    ): LiveData<Result<Any>> {

        // The previous types are read before getLeaseApplicationStepData replaces them.
        val (tenantType, contractType) = Pair(tenantType, contractType)

        val data = getLeaseApplicationStepData(stepKey, fieldsInput)
        val needsToFetchApplication = data.step == LeaseRegistration.Step.PROPERTY_DETAILS

        // True only on the property step, when earlier types existed and either changed, for
        // example residential changed to commercial. A first submission, with null previous types,
        // gives false.
        val fetchApplicationOnTypesChanged = (
            data.step == LeaseRegistration.Step.PROPERTY_DETAILS && tenantType != null &&
                contractType != null &&
                (tenantType != data.tenantType || contractType != data.contractType)
            )

        // The primary lessor id is parsed from the submitted value; a non-numeric or missing value
        // gives null.
        return leaseRepo.submitApplicationStepForm(
            data.step,
            data.tenantType,
            data.contractType,
            data.occupants,
            data.primaryContact,
            fieldsInput,
            propertiesDetails,
            plotOnawaniAddressMap,
            getPremisesFromFieldsInput(fieldsInput).mapNotNull { it.premiseNumber },
            propertyType = getPropertyType(),
            plotOnawaniAddressMapSelection = plotOnawaniAddressMapSelection,
            applicationType = leasingApplicationType,
            dateOfBirth = fetchedIndividualTenantInfo?.dateOfBirth,
            primaryLessorId = (fieldsInput.getSingle<Any?>(Field.PRIMARY_LESSOR.key) as String?)?.toLongOrNull()
        ).run {
            @Suppress("UNCHECKED_CAST")
            return@run (if (needsToFetchApplication) {
                switchMapOnSuccess {
                    getApplicationDetails(leaseRepo.applicationId)
                }
            } else this) as LiveData<Result<Any>>
        }
            .doOnSuccess(
                StepFormSubmitHandler(
                    fetchApplicationOnTypesChanged, stepKey, this, data, userInput,
                    validationMap as MutableMap<String, Boolean>
                )
            )
            .doOnError {
                // Error code 970136 opens the dialog for adding more units.
                if (it.errorCode == 970136L) {
                    // The dialog is built from getOpenAddUnitsData, which throws when no property
                    // is selected.
                    sendApplicationEvent.invoke(CreateApplicationEvent.ShowAddMoreUnitsDialog(getOpenAddUnitsData()))
                }
            }
    }

    /**
     * Step data built by getLeaseApplicationStepData; occupants holds only the new occupants per
     * property id.
     */
    data class LeaseApplicationStepData(
        val step: LeaseRegistration.Step,
        val tenantType: LeaseRegistration.TenantType?,
        val contractType: LeaseRegistration.ContractType?,
        val occupants: Map<Long, List<OccupantData>>,
        val primaryContact: PrimaryContactResponse?
    )

    /**
     * The map-based variant, passed straight to DefaultApplicationController.
     */
    override fun fetchFieldData(
        field: ApplicationField,
        fieldsInput: Map<String, List<ApplicationField>>,
        usersInput: Map<String, Any?>,
        dynamicQRCode: String
    ): MutableLiveData<Result<Map<String, List<ApplicationField>>>> {
        return DefaultApplicationController.fetchFieldData(field, fieldsInput, usersInput, dynamicQRCode)
    }

    /**
     * Removes an entry from a multiple-input field. Saved occupants are removed through the
     * repository; everything else changes locally and answers success at once.
     */
    override fun removeDataFromField(
        field: MultipleInputApplicationField<*>,
        position: Int,
        data: Any?,
        dynamicQRCode: String,
        userInput: Map<String, Any?>,
        validationMap: Map<String, Boolean>,
    ): LiveData<Result<Boolean>> {
        if (field is OccupantField && data is OccupantData) {
            addedOccupants[field.propertyInfo.propertyId]?.let {
                // Only occupants already saved for that property go through the repository;
                // unsaved ones fall through to the local answer below.
                if (it.contains(data)) return leaseRepo
                    .removeOccupantFromLeasing(
                        // The property id is only sent for multiple-unit leases
                        field.propertyInfo.propertyId
                            .takeIf { leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS }, data.eid
                    )
                    .doOnSuccess {
                        // After success, the saved set drops every occupant with that eid, the
                        // field shows what remains and is refreshed. A failure sends a
                        // failed-fetch state, and a success is turned into true.
                        addedOccupants[field.propertyInfo.propertyId]?.removeAll { it
                            .eid == data.eid }
                        field.values = addedOccupants[field.propertyInfo.propertyId]?.toList() ?: emptyList()
                        sendApplicationEvent.invoke(
                            CreateApplicationEvent.RefreshFields(listOf(field.key), false)
                        )
                    }.doOnError { error ->
                        sendApplicationState.invoke(CreateApplicationViewState.FetchingFieldDataFailed(error))
                    }.map { result -> if (result is Result.Success) Result.success(true) else result as Result<Boolean> }
            }
        }
        // Appendix entries are removed by position from the field's own values only.
        if (field is AppendixField) {
            field.values = field.values.toMutableList().apply { removeAt(position) }
        }
        // Paths without a repo call answer at once, so appendix removal stays local and sends no
        // request.
        return MutableLiveData(Result.success(true))
    }

    /**
     * This and the properties below pass straight to DefaultApplicationController.
     */
    override fun doActionBeforeCheckout(

    ) {
        DefaultApplicationController.doActionBeforeCheckout()
    }

    override val willDoActionBeforeCheckout: Boolean
        get() = DefaultApplicationController.willDoActionBeforeCheckout

    override val shouldOverrideScreenTitle: Boolean
        get() = DefaultApplicationController.shouldOverrideScreenTitle

    override val isShowSuccessOnly: Boolean
        get() = DefaultApplicationController.isShowSuccessOnly

    /**
     * Lessor details shown in the review step; when eidOrUnified is null, the trade license number
     * is shown instead.
     */
    data class PrimaryLessorInfo(
        val name: String?,
        val nameAr: String?,
        val mobileNumber: String?,
        val eidOrUnified: String?,
        val tradeLicenseNumber: String?,
        val email: String?,
    )

    /**
     * Builds the per-unit field keys. fetchFieldData splits a key on the same separator to recover
     * the unit id, so both sides must use this format. For example, unit 42 gives the premise key
     * followed by §42.
     */
    companion object {
        // Per-unit field keys join the field key and the unit id with '§'.
        private fun generatePlotPremiseNumberFieldKey(unitId: Long) = "${Field.PREMISE_ID.key}\u00a7$unitId"

        fun generatePlotPremiseHintFieldKey(unitId: Long) = "${Field.PREMISE_HINT.key}\u00a7$unitId"

        fun generatePlotPremiseAddressFieldKey(unitId: Long) = "${Field.PREMISE_ADDRESS.key}\u00a7$unitId"

        fun generatePlotOccupantFieldKey(unitId: Long) = "${Field.OCCUPANT.key}\u00a7$unitId"
    
    }
}
