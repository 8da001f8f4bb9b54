package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.user.PrimaryContact
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.utils.doOnError
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import ae.mitevel.dari.features.properties.list.SelectedProperties
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Every ApplicationController member not overridden here, including sendApplicationEvent and
 * sendApplicationState, is served by the DefaultApplicationController object.
 */
class LeaseController(
    private val leaseRepo: LeasingRepo,
    private val propertyRepo: PropertyRepo,
    private val companyRepo: CompanyRepo,
    private var createPropertiesIds: List<Long>?,
    private val municipalityId: Long?,
    private val contractId: Long?,
    private val propertySystemType: PropertySystemType,
    private val resourcesLoader: ResourcesLoader?,
    private val leasingApplicationType: ApplicationType,
    private val leaseAnalytics: LeaseAnalytics,
    private val leaseUnitSelectionType: LeaseUnitType,
    handle: SavedStateHandle?,
    private val serviceRepo: ServiceRepo,
) : ApplicationController by DefaultApplicationController {

    private var _userInput: Map<String, Any?>? = null
    private var applicationDetails: LeaseRegistrationRequest? = null
    private var contractType: LeaseRegistration.ContractType? = null
    private var fetchedCompanyTenantInfo: CompanyInfo? = null
    private var fetchedIndividualTenantInfo: IndividualTenantInfo? = null
    private var lessor: PrimaryLessorInfo? = null
    private var occupantRelationshipLookup: List<OccupantRelationship>? = null
    private var stepGroups: List<ApplicationFieldGroup>? = null
    private var tenantType: LeaseRegistration.TenantType? = null
    private var updatePropertiesLiveData: MediatorLiveData<*>? = null
    private var preValidateApplicationLiveData: LiveData<*>? = null

    val propertiesDetails: ArrayList<PropertyEntity> = arrayListOf()
    val addedOccupants = linkedMapOf<String, Any?>()

    var plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>> = emptyMap()
    val plotOnawaniAddressMapSelection: LinkedHashMap<Long, OnwaniAddress> = LinkedHashMap()

    private val ownersPrimaryContactMap = HashMap<Long, List<PrimaryContact>>()

    /**
     * A deleted id is removed from both the loaded property details and the Onwani address
     * selection, so neither keeps an entry for a property that is no longer selected.
     */
    private val showAllSelectedPropertiesObserver = Observer<Pair<List<Long>, Boolean>> {
        val cancelApplication = it.second
        val deletedIds = it.first
        propertiesDetails.removeAll { property -> property.id in deletedIds }
        for (id in deletedIds) {
            plotOnawaniAddressMapSelection.remove(id)
        }
        if (cancelApplication) {
            sendApplicationEvent(CreateApplicationEvent.CancelApplication)
        } else {
            sendApplicationEvent(
                CreateApplicationEvent.NotifyMultipleFieldValueChanged("selected_property", viewedSelectedPropertyList)
            )
        }
    }
    /**
     * Registered with observeForever, so values arrive without a lifecycle owner.
     */
    private val showAllSelectedPropertiesLiveData =
        handle?.getLiveData<Pair<List<Long>, Boolean>>("DELETED_PROPERTIES_KEY")?.apply {
            observeForever(showAllSelectedPropertiesObserver)
        }

    private val updatePropertiesObserver = Observer<Result<*>> { result ->
        when (result) {
            is Result.Error -> sendApplicationState(CreateApplicationViewState.FetchingFieldDataFailed(result))
            Result.Loading -> sendApplicationState(CreateApplicationViewState.FetchingFieldData)
            is Result.Success -> {
                sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
                sendApplicationEvent(
                    CreateApplicationEvent.NotifyMultipleFieldValueChanged("selected_property", viewedSelectedPropertyList)
                )
            }
        }
    }

    private val preValidateApplicationObserver =
        Observer<Pair<List<Long>, Result<ApplicationValidationResponse>>> { (propertyIds, result) ->
            when (result) {
                Result.Loading -> sendApplicationState(CreateApplicationViewState.FetchingFieldData)
                is Result.Error -> sendApplicationState(CreateApplicationViewState.FetchingFieldDataFailed(result))
                is Result.Success -> {
                    sendApplicationState(CreateApplicationViewState.FetchingFieldDataSuccess)
                    val data = result.data
                    // When the response has errors, only the first pmaOwnershipChanged entry
                    // decides the screen. An empty or null list sends no event at all.
                    if (data.hasError()) {
                        if (!data.pmaOwnershipChanged.isNullOrEmpty()) {
                            val error = data.pmaOwnershipChanged!!.first()
                            val validation = error.ownershipValidationError?.ownershipChangedError?.validation
                            val crossValidations = validation?.crossValidations
                            // null when there are no property validations at all
                            val hasVal092Error = validation?.propertyValidations?.any { entry ->
                                entry.value.any { it.failureCode == PreValidationErrorCode.VAL092.key }
                            }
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
                        // A clean pre-validation resets everything tied to the previous selection
                        // before restarting. The new ids are stored first so the restarted
                        // application is built from them.
                        ownersPrimaryContactMap.clear()
                        tenantType = null
                        contractType = null
                        plotOnawaniAddressMapSelection.clear()
                        addedOccupants.clear()
                        propertiesDetails.clear()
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
        if (leaseUnitSelectionType == LeaseUnitType.MULTIPLE_UNITS) {
            // Premises details are appended rather than replaced, then the application details are
            // loaded. A failure anywhere in the chain empties the list again.
            updatePropertiesLiveData = flowOF { getPremisesInfo(propertyIds) }
                .asLiveData()
                .switchMapOnSuccess { premises ->
                    propertiesDetails.addAll(premises)
                    // The application is looked up by the repository's current id, not by anything
                    // in the selection.
                    getApplicationDetails(leaseRepo.applicationId)
                }
                .doOnError { propertiesDetails.clear() }
                .apply { observeForever(updatePropertiesObserver) }
        } else {
            preValidateApplicationLiveData = flowOF { leaseRepo.preValidateApplication(propertyIds) }
                .asLiveData()
                .map { propertyIds to it }
                .apply { observeForever(preValidateApplicationObserver) }
        }
    }
    private val selectedPropertiesLiveData =
        handle?.getLiveData<SelectedProperties>("selected_properties")?.apply {
            observeForever(selectedPropertiesObserver)
        }

    private val selectedOnwaniAddressesObserver = Observer<Map<Long, OnwaniAddress>> {
        // The incoming map replaces the whole selection rather than merging into it.
        plotOnawaniAddressMapSelection.clear()
        plotOnawaniAddressMapSelection.putAll(it)
        sendApplicationEvent(
            CreateApplicationEvent.NotifySingleFieldValueChanged(
                LeaseRegistration.Field.ONWANI_ADDRESS.key,
                multipleOnwaniAddressValue
            )
        )
    }
    private val selectedOnwaniAddressesLiveData =
        handle?.getLiveData<Map<Long, OnwaniAddress>>("SELECTED_ONWANI_ADDRESSES")?.apply {
            observeForever(selectedOnwaniAddressesObserver)
        }

    private fun fetchTenantAnalytics(tenantId: String, step: String, result: Result<*>) {
        leaseAnalytics.fetchTenant(getCommonApplicationData(step), tenantId, result)
    }

    private fun getApplicationDetails(applicationId: Long) =
        leaseRepo.getLeasingApplication(applicationId).doOnSuccess { details ->
            applicationDetails = details
            updateMultipleOnwaniAddressesSelectionFromProperties()
        }

    private fun getCommonApplicationData(step: String): CommonApplicationData {
        return CommonApplicationData(
            leaseRepo.applicationId,
            leasingApplicationType,
            leaseRepo.applicationNumber,
            leaseRepo.applicationStatus,
            step
        )
    }

    /**
     * Details are fetched in parallel, and awaitAll keeps the order of propertyIds. Failed fetches
     * are dropped, so the result is always a Success. For example, 3 ids with 1 failure give a
     * list of 2.
     */
    private suspend fun getPremisesInfo(propertyIds: List<Long>): Result<List<PropertyEntity>> {
        val premises = ArrayList<PropertyEntity>()
        coroutineScope {
            propertyIds.map { id -> async { propertyRepo.getPropertyDetails(id) } }
                .awaitAll()
                .forEach { if (it is Result.Success) premises.add(it.data) }
        }
        return Result.Success(premises)
    }

    /**
     * Rebuilds the selection from the fetched application, keyed by plotID. A later entry with the
     * same plotID overwrites an earlier one. With no details loaded, the selection is left empty.
     */
    private fun updateMultipleOnwaniAddressesSelectionFromProperties() {
        plotOnawaniAddressMapSelection.clear()
        applicationDetails?.onwaniAddressDetail?.forEach { request ->
            plotOnawaniAddressMapSelection[request.plotID] = OnwaniAddress(request.id, request.ar, request.en)
        }
    }
}
