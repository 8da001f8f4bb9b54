package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.AddPrimaryContactField
import ae.mitevel.dari.core.local.entity.application.AddUnitsField
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.application.OccupantData
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.local.entity.property.OnwaniAddressWrapper
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertyOnwaniWrapper
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.Field
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration.TenantType
import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.utils.LiveDataResultError
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.get
import ae.mitevel.dari.core.utils.getNotDeletedDataList
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.application.base.ApplicationSuccessData
import ae.mitevel.dari.features.application.base.CreateApplicationEvent
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.controller.ApplicationController
import ae.mitevel.dari.features.application.base.controller.DefaultApplicationController
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Application controller for lease registration, renewal and amendment. It handles unit selection,
 * occupants, primary contact and Onwani addresses, and delegates document uploads to
 * defaultController.
 */
class LeaseController(
    private val leaseRepo: LeasingRepo,
    private var createPropertiesIds: List<Long>,
    private val municipalityId: Long?,
    private val contractId: Long?,
    private val resourcesLoader: ResourcesLoader,
    private val leasingApplicationType: ApplicationType,
    private val leaseUnitSelectionType: LeaseUnitType,
    private val defaultController: DefaultApplicationController,
    private val propertiesDetails: ArrayList<PropertyDetailsResponse>,
    private var plotOnawaniAddressMap: Map<Long, List<OnwaniAddress>>,
    private val plotOnawaniAddressMapSelection: LinkedHashMap<Long, List<OnwaniAddress>?>,
    private val showAllSelectedPropertiesLiveData: MutableLiveData<Result<List<PropertyEntity>>>?,
    private val selectedPropertiesLiveData: MutableLiveData<List<PropertyEntity>>?,
    private val selectedOnwaniAddressesLiveData: MutableLiveData<Map<Long, List<OnwaniAddress>?>>?
) : ApplicationController {

    /**
     * Stays null until set. Its observer is removed in onCleared only if it was created.
     */
    private var preValidateApplicationLiveData: MediatorLiveData<Result<Any>>? = null
    /**
     * Its eid and names prefill the add-occupant screen. When it is null those fields are passed
     * as null.
     */
    var fetchedIndividualTenantInfo: IndividualTenantInfo? = null
    private var tenantType: TenantType? = null
    private var updatePropertiesLiveData: MediatorLiveData<Result<Any>>? = null

    private val showAllSelectedPropertiesObserver: Observer<Result<List<PropertyEntity>>>
    private val updatePropertiesObserver: Observer<Result<Any>>
    private val preValidateApplicationObserver: Observer<Result<Any>>
    private val selectedPropertiesObserver: Observer<List<PropertyEntity>>
    private val selectedOnwaniAddressesObserver: Observer<Map<Long, List<OnwaniAddress>?>>

    override fun getApplicationType() = leasingApplicationType

    override fun getStepDataAnalytics(
        stepKey: String,
        fieldsInput: Map<String, List<Any>>,
        userInput: Map<String, Any?>
    ) = getLeaseApplicationStepData(stepKey, fieldsInput).run {
        // tenantType is passed as currently held and may still be null.
        leaseRepo.getStepAnalyticsData(
            step = step,
            tenantType = tenantType,
            contractType = contractType,
            occupants = occupants,
            primaryContact = primaryContact,
            stepFieldsKeys = fieldsInput,
            propertiesDetails = propertiesDetails,
            plotOnawaniAddressMap = plotOnawaniAddressMap,
            premisesList = getPremisesFromFieldsInput(fieldsInput),
            propertyType = getPropertyType(),
            plotOnawaniAddressMapSelection = plotOnawaniAddressMapSelection
        )
    }

    override fun getSuccessStepData(stepFields: ArrayList<ApplicationField>?): ApplicationSuccessData {
        // Pairs of main and sub text. Any other application type gets -1 for both, which becomes
        // null text below.
        val msgID = when (leasingApplicationType) {
            LeaseRegistration -> R.string.lease_submit_success to R.string.lease_submit_success_text
            LeaseRenewal -> R.string.your_tenancy_contract_renewal_submitted_successfully to R.string.contract_submitted_notification
            LeaseAmendment -> R.string.tenancy_contract_amendment_submit_successful to R.string.contract_submitted_notification
            else -> -1 to -1
        }
        // The resolved text of go_to_applications is looked up again as a key, falling back to
        // itself when no match is found.
        val termsLink = resourcesLoader.getStringOrDefault(R.string.go_to_applications)
            .let { resourcesLoader.getStringOrDefault(it, it) }

        return ApplicationSuccessData(
            mainText = msgID.first.takeIf { it != -1 }?.let(resourcesLoader::getStringOrDefault),
            subText = msgID.second.takeIf { it != -1 }?.let(resourcesLoader::getStringOrDefault),
            termsLink = termsLink,
            termsText = resourcesLoader.getStringOrDefault(R.string.tenancy_contract_modification_within_seven_days_note),
            links = emptyList()
        )
    }

    override fun getUploadDocumentsRequests(
        stepKey: String,
        premisesList: ArrayList<ApplicationField>?,
        fieldsInput: Map<String, List<String>>,
        userInput: Map<String, Any?>
    ) = defaultController.getUploadDocumentsRequests(
        stepKey,
        premisesList,
        fieldsInput,
        userInput
    )

    override fun loadInitData(
        applicationId: Long?,
        event: MutableLiveData<CreateApplicationEvent>
    ): LiveData<Result<Any>> = when {
        // Branch order matters: once property details are already held, nothing is fetched or
        // created, even for a renewal, an amendment or a new application.
        getPropertyDetails() != null -> LiveDataResultSuccess

        (leasingApplicationType == LeaseRenewal || leasingApplicationType == LeaseAmendment) &&
            contractId != null -> getContractAndFetchNewApplicationRequest(contractId)

        // A new application is created only when there is no application id and at least one
        // property id. Otherwise an existing id is loaded, and with no id at all the result is an
        // error.
        applicationId == null && createPropertiesIds.isNotEmpty() -> createNewLeaseApplicationRequest()

        else -> applicationId?.let { getLeaseApplicationRequest(it) } ?: LiveDataResultError
    }

    // Creates a new application from the existing contract, then loads it
    private fun getContractAndFetchNewApplicationRequest(contractId: Long) =
        leaseRepo.createApplication(
            leasingApplicationType,
            LeasingRepo.CreateApplicationParams(contractId = contractId),
            leaseRepo
        ).switchMapOnSuccess { getLeaseApplicationRequest(it) }

    // Creates a new application for the selected unit(s), then loads it
    private fun createNewLeaseApplicationRequest() =
        leaseRepo.createApplication(
            leasingApplicationType,
            when (leaseUnitSelectionType) {
                // Single-unit mode sends only the first property id. The list is never empty here,
                // because creation is reached only through the non-empty check in loadInitData.
                LeaseUnitType.SINGLE_UNIT -> LeasingRepo.CreateApplicationParams(
                    propertyId = createPropertiesIds.firstOrNull(),
                    municipalityId = municipalityId
                )
                LeaseUnitType.MULTIPLE_UNITS -> LeasingRepo.CreateApplicationParams(
                    propertyIdsList = createPropertiesIds
                )
            },
            leaseRepo
        ).switchMapOnSuccess { getLeaseApplicationRequest(it) }

    override fun onAddToInputField(
        field: ApplicationField,
        selectedId: Any?,
        userInput: Map<String, Any?>,
        event: MutableLiveData<CreateApplicationEvent>,
        searchQuery: String?
    ) {
        // Field types other than these three are ignored.
        when (field) {
            is OccupantField -> {
                // Tenant type falls back to INDIVIDUAL until one has been set.
                event.value =
                    CreateApplicationEvent.OpenAddOccupant(
                        tenantType = tenantType ?: TenantType.INDIVIDUAL,
                        individualEID = fetchedIndividualTenantInfo?.eid,
                        individualNameEN = fetchedIndividualTenantInfo?.nameEn,
                        individualNameAR = fetchedIndividualTenantInfo?.nameAr,
                        unitRegistrationNumber = field.propertyInfo.unitRegistrationNumber,
                        selectedUsers = propertiesDetails.map {
                            // Collects the EIDs of non-deleted occupants across every plot so the
                            // add screen knows who is already chosen. A plot with no occupants
                            // adds nothing.
                            getNotDeletedDataList<OccupantData>(generatePlotOccupantFieldKey(it.propertyID), userInput)
                                ?.map { it.eid }
                                ?: emptyList()
                        }.flatten()
                    )
            }

            is AddPrimaryContactField -> {
                // The primary lessor is stored as a string id. A non-numeric value or an id that
                // matches no owner leaves every identifier below null.
                val selectedPrimaryLessor = get<String>(Field.PRIMARY_LESSOR.key, userInput)?.toLongOrNull()
                    ?.let { primaryId ->
                        getOwners().firstOrNull { it.ownerId == primaryId }
                    }

                event.value = CreateApplicationEvent.OpenAddPrimaryContact(
                    id = leaseRepo.getApplicationId(),
                    eId = selectedPrimaryLessor?.eidOrUnified,
                    unifiedNumber = selectedPrimaryLessor?.unifiedNumber,
                    tradeLicenseNumber = selectedPrimaryLessor?.tradeLicenseNumber
                )
            }

            is AddUnitsField -> {
                event.value = CreateApplicationEvent.OpenAddUnitsScreen(
                    openAddUnitsData = if (field.isMultiUnits)
                        getOpenAddUnitsData()
                    else
                        getOpenAddUnitsData().let {
                            // Single-unit mode passes at most the first unit. listOfNotNull turns
                            // null or empty units into an empty list.
                            it.copy(units = listOfNotNull(it.units?.firstOrNull()))
                        }
                )
            }
        }
    }

    override fun onButtonClick(
        field: ApplicationField,
        userInput: Map<String, Any?>,
        mediator: MediatorLiveData<CreateApplicationEvent>,
        state: MutableLiveData<CreateApplicationViewState>
    ) {
        // Only the premise header and Onwani address keys react. Any other button key does
        // nothing.
        when (field.key) {
            "FIELD_PREMISE_HEADER" -> {
                sendApplicationEvent(CreateApplicationEvent.FetchFieldData(field))
            }

            Field.ONWANI_ADDRESS.key -> {
                sendApplicationEvent(
                    CreateApplicationEvent.OpenOnwaniAddresses(
                        onwaniAddressWrapper = OnwaniAddressWrapper(
                            selectedPropertiesAddresses = getViewedSelectedPropertyList().map {
                                PropertyOnwaniWrapper(
                                    it,
                                    plotOnawaniAddressMap[it.id].orEmpty()
                                )
                            },
                            plotOnawaniAddressMapSelection = plotOnawaniAddressMapSelection
                        )
                    )
                )
            }
        }
    }

    /**
     * Clears the repository's current-application cache before detaching observers, so no cached
     * application outlives this controller.
     */
    override fun onCleared() {
        leaseRepo.clearCurrentApplicationCache()

        showAllSelectedPropertiesLiveData?.removeObserver(showAllSelectedPropertiesObserver)
        selectedPropertiesLiveData?.removeObserver(selectedPropertiesObserver)
        selectedOnwaniAddressesLiveData?.removeObserver(selectedOnwaniAddressesObserver)
        // These mediators stay null until created, so the safe call skips removal when they were
        // never built.
        updatePropertiesLiveData?.removeObserver(updatePropertiesObserver)
        preValidateApplicationLiveData?.removeObserver(preValidateApplicationObserver)
    }
}
