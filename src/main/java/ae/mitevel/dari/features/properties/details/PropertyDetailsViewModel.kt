/*
 * Loads one property's details and publishes them for a details screen, as header data, detail
 * rows, construction status, a service-button flag and view states, all through LiveData. Events
 * set on _event pass through the mediator in event. LoadProperty, DownloadContract,
 * DownloadGISImage and ValidateService start work there, and other events go on to observers
 * unhandled. Init posts LoadProperty. A load success writes shared fields such as propertyType,
 * contractId and leaseUnitType, which later download and service events read. Validation actions
 * arriving under a SavedStateHandle key are observed until onCleared and can start a service.
 */
package ae.mitevel.dari.features.properties.details

import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LeaseTerminateByCourt
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.property.ConstructionStatus
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.mappers.toLocale
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.properties.details.models.PropertyDetails
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsEvent
import ae.mitevel.dari.features.properties.details.propertydetails.PropertyDetailsViewState
import ae.mitevel.dari.features.properties.details.propertydetails.mapper.toUIModel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn

import ae.mitevel.dari.commons.ui.R as StringR
import ae.mitevel.dari.commons.views.R as DrawableR

/**
 * propertyType is a var because a value of ALL is replaced by the type from the loaded response.
 * The context is held only through a weak reference.
 */
class PropertyDetailsViewModel(
    private val propertyRepo: PropertyRepo,
    private val serviceRepo: ServiceRepo,
    val keyValueDatabase: KeyValueDatabase,
    private val resourcesLoader: ResourcesLoader,
    val propertyID: Long,
    var propertyType: PropertyType,
    val propertySystemType: PropertySystemType,
    private val applicationsRepo: ApplicationsRepo,
    private val propertiesAnalytics: PropertiesAnalytics,
    handle: SavedStateHandle?,
    private val userUseCases: UserUseCases,
    context: Context
) : ViewModel() {
    /**
     * Comes from the loaded contract details, so it stays null until a load succeeds or when there
     * is no contract. startService passes it to the renew and modify screens.
     */
    private var leaseUnitType: LeaseUnitType? = null
    /**
     * True only when the loaded contract status equals "active", ignoring case. A missing contract
     * or status leaves it false.
     */
    var hasActiveContract: Boolean = false
    /**
     * Set to true only after a map image download reports success with a file. Nothing here resets
     * it.
     */
    var hasGISImage: Boolean = false

    /**
     * The detail mapping calls below dereference this with !!, so the context must still be
     * reachable when a load result arrives.
     */
    private val contextWeakReference = WeakReference(context)
    private val _headerTitle = MutableLiveData<HeaderData>()
    val headerTitle = _headerTitle

    /**
     * Starts false and is set from the use-case call launched in init.
     */
    val _userIsCompany = MutableLiveData(false)
    val userIsCompany = _userIsCompany

    /**
     * Only constructed land gets localized status text. Every other case gets an empty string.
     */
    private val _constructionStatus = MutableLiveData<String>()
    val constructionStatus = _constructionStatus

    private val _propertyDetails = MutableLiveData<List<PropertyDetails>>()
    val propertyDetails = _propertyDetails

    private val _state = SingleLiveData<PropertyDetailsViewState>()
    val state = _state

    /**
     * This serves as both input and output. Anything set here runs through the mediator below. Per
     * the lambda's return value, events it doesn't handle, such as OpenPDF, reach observers of
     * event.
     */
    val _event = SingleLiveData<PropertyDetailsEvent>()

    // The lambda returns whether the event was handled here
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is PropertyDetailsEvent.LoadProperty -> {
                // For a type already known to be LAND, this issues the map image request at once.
                // With ALL it does nothing here and is retried once the response gives the real
                // type.
                loadGISImage()
                val request = propertyRepo.getPropertyDetails(
                    id = event.propertyID,
                    propertySystemType = propertySystemType
                )
                // Removing the source after the first non-loading result means the handler runs
                // once per final result. A later emission from the same request won't rerun it.
                mediator.addSource(request) { result ->
                    if (result !is Result.Loading) {
                        mediator.removeSource(request)
                        // Loaded is set before the success branch. For a building it is
                        // immediately replaced by Loading while the units request runs.
                        _state.value = PropertyDetailsViewState.Loaded
                    }
                    if (result is Result.Success) {
                        val response = result.data
                        // For example, constructed land gets the English or Arabic text by the
                        // stored language. A null English text gives "" through orEmpty.
                        _constructionStatus.value = if (propertyType == PropertyType.LAND && ConstructionStatus.getStatus(response.constructionStatusValue) == ConstructionStatus.CONSTRUCTED)
                            response.constructionStatusEn?.getTextByLocal(
                                response.constructionStatusAr,
                                keyValueDatabase.isEnglish()
                            ).orEmpty()
                        else
                            ""

                        propertiesAnalytics.openPropertyDetails(response)
                        // Later events read these fields, so each holds -1 until a load that
                        // carries the value succeeds.
                        municipalityId = response.municipalityID ?: -1
                        contractId = response.contractDetails?.contractId ?: -1
                        applicationID = response.contractDetails?.applicationID ?: -1
                        leaseUnitType = response.contractDetails?.leaseUnitType
                        // An ALL type is replaced before the header subtitle is chosen. The map
                        // image request is then retried, which takes effect only if the real type
                        // is LAND.
                        if (propertyType == PropertyType.ALL) {
                            propertyType = PropertyType.getType(response.propertyType)
                            loadGISImage()
                        }

                        val hasContract = response.contractDetails != null
                        hasActiveContract = response.contractDetails?.contractStatus.contentEquals("active", ignoreCase = true)

                        // Contact details are editable only when a contract exists and the user
                        // isn't marked as tenant. A null isTenant counts as not a tenant.
                        val canEditContactDetail = response.contractDetails != null && response.contractDetails?.isTenant != true

                        // Only the first entry of a non-empty project list is used for the title.
                        val projectName = response.projectDetails?.takeIf { it.isNotEmpty() }?.get(0).run {
                            this?.projectNameEn.getTextByLocal(this?.projectNameAr, keyValueDatabase.isEnglish())
                        }

                        // When the project expression yields null, the title falls back to the
                        // localized district, then to an empty string.
                        val locationName = projectName
                            ?: response.districtEn?.getTextByLocal(response.districtAr, keyValueDatabase.isEnglish())
                            ?: ""
                        // Subtitle examples. For land with unit 12 and plot 7 but no building, the
                        // labels are joined with ", " into "<unit label> 12, <plot label> 7". A
                        // unit shows only its plot, or null. Other types show the building
                        // registration number or "".
                        _headerTitle.postValue(
                            HeaderData(
                                headerTitle = locationName,
                                headerSubTitle = when (propertyType) {
                                    PropertyType.LAND -> {
                                        listOfNotNull(
                                            response.unitNumber?.let { "${resourcesLoader.getString(StringR.string.unit_number_format)} ${response.unitNumber}" },
                                            response.buildingNumber?.let { "${resourcesLoader.getString(StringR.string.building_number_format)} ${response.buildingNumber}" },
                                            response.plotNumber?.let { "${resourcesLoader.getString(StringR.string.plot_number_format)} ${response.plotNumber}" }
                                        ).joinToString { it }
                                    }

                                    PropertyType.UNIT -> {
                                        response.plotNumber?.let { "${resourcesLoader.getString(StringR.string.plot_number_format)} ${response.plotNumber}" }
                                    }

                                    else -> {
                                        response.buildingRegNumber ?: ""
                                    }
                                },
                                imgRes = response.propertyImage(),
                                blocked = response.isBlocked ?: false,
                                mortgaged = response.isMortgaged ?: false,
                                isOffPlan = response.isOffPlan ?: false,
                                isLeased = response.isLeased ?: false,
                            )
                        )

                        // A building needs a second request for its units. Detail rows are posted
                        // only when that request finishes: with the mapped units on success, or
                        // with units as null on error.
                        if (propertyType == PropertyType.BUILDING) {
                            _state.value = PropertyDetailsViewState.Loading
                            // A missing registration number is sent as an empty string.
                            propertyRepo.getBuildingUnits(propertyRegNo = response.propertyRegistrationNumber.orEmpty()).also { buildingUnits ->
                                mediator.addSource(buildingUnits) { unitsResult ->
                                    if (unitsResult !is Result.Loading) {
                                        mediator.removeSource(buildingUnits)
                                        _state.value = PropertyDetailsViewState.Loaded
                                    }
                                    if (unitsResult is Result.Success || unitsResult is Result.Error) {
                                        _propertyDetails.postValue(
                                            response.toUIModel(
                                                propertySystemType = propertySystemType,
                                                units = if (unitsResult is Result.Success) unitsResult.data.map { it.toUIModel(isArabic = !keyValueDatabase.isEnglish(), isDetailed = false) } else null,
                                                isEnglish = keyValueDatabase.isEnglish(),
                                                resourcesLoader = resourcesLoader,
                                                hasContract = hasContract,
                                                canEditContact = canEditContactDetail,
                                                isActive = hasActiveContract,
                                                context = contextWeakReference.get()!!
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            // Non-building properties get their rows at once, with no units.
                            _propertyDetails.postValue(response.toUIModel(
                                propertySystemType = propertySystemType,
                                units = null,
                                isEnglish = keyValueDatabase.isEnglish(),
                                resourcesLoader = resourcesLoader,
                                hasContract = hasContract,
                                canEditContact = canEditContactDetail,
                                isActive = hasActiveContract,
                                context = contextWeakReference.get()!!
                            ))
                        }

                        // The service button is shown only when the response sets
                        // canInitiateService to true. A null value hides it.
                        _handleShowAndHideInitiateService.value =
                            HandleShowAndHideInitiateService(response.canInitiateService ?: false)
                    } else if (result is Result.Error) {
                        _state.value = PropertyDetailsViewState.Error(result)
                    } else if (result is Result.Loading) {
                        _state.value = PropertyDetailsViewState.Loading
                    }
                }
                true
            }

            is PropertyDetailsEvent.DownloadContract -> {
                // The download always uses the LeaseRegistration type and the contractId stored by
                // the last load. It does not use the applicationID carried by the event.
                val request = applicationsRepo.downloadContractByContractId(
                    LeaseRegistration,
                    contractId,
                    event.outOutputPath,
                    event.documentName,
                    null
                )
                mediator.addSource(request) { result ->
                    if (result !is Result.Loading) {
                        mediator.removeSource(request)
                    }
                    if (result is Result.Success) {
                        // OpenPDF falls through the mediator to observers. It is set before the
                        // success state.
                        _event.value = PropertyDetailsEvent.OpenPDF(result.data)
                        _state.value = PropertyDetailsViewState.DownloadingSuccess
                    } else if (result is Result.Error) {
                        _state.postValue(PropertyDetailsViewState.DownloadingFail(result))
                    } else {
                        _state.postValue(PropertyDetailsViewState.DownloadingDocument)
                    }
                }
                true
            }

            is PropertyDetailsEvent.DownloadGISImage -> {
                // The map request uses the constructor's propertyID, not the id carried by the
                // event.
                val request = propertyRepo.getPropertyMapImage(
                    propertyId = propertyID,
                    outOutputPath = event.outOutputPath,
                    documentName = event.documentName
                )
                mediator.addSource(request) { result ->
                    if (result !is Result.Loading) {
                        mediator.removeSource(request)
                    }
                    if (result is Result.Success) {
                        val response = result.data
                        // State changes only when a success carries a file and its isSuccess flag
                        // is set. A missing file, a false flag or an error leaves the state
                        // unchanged.
                        response.file?.let { file ->
                            if (response.isSuccess) {
                                hasGISImage = true
                                _event.value = PropertyDetailsEvent.LoadGISImage(file)
                                _state.value = PropertyDetailsViewState.DownloadingSuccess
                            }
                        }
                    }
                }
                true
            }

            is PropertyDetailsEvent.ValidateService -> {
                // Validation runs in a viewModelScope coroutine, not as a mediator source. It
                // keeps going without observers and is cancelled when the model is cleared.
                viewModelScope.launch {
                    flowOF {
                        serviceRepo.preValidateApplication(
                            applicationType = event.applicationType,
                            plotIds = listOf(event.propertyId),
                            contractId = event.contractId,
                            isMultiUnit = false,
                            pmaType = null,
                            involvedParties = null,
                            applicationNumber = null
                        )
                    }.collectLatest { result ->
                        if (result is Result.Success) {
                            // Even a successful check sets Loading first. The outcome then becomes
                            // either a validation screen event or a service navigation event.
                            _state.value = PropertyDetailsViewState.Loading
                            if(result.data.hasError()) {
                                // The checks run in order: ownership changes first, then sub-PMAs,
                                // and otherwise the generic error screen.
                                val availableValidationEvent = with(result.data) {
                                    val hasOwnershipChanges =
                                        pmaOwnershipChanged?.any() ?: false
                                    val hasSubPMAs = subPMASExist?.any() ?: false
                                    when {
                                        hasOwnershipChanges -> {
                                            val validationResult =
                                                pmaOwnershipChanged!!.first().ownershipValidationError?.ownershipChangedError?.validation
                                            // The generic error screen is chosen when any cross
                                            // validation exists or any property validation has a
                                            // VAL081 failure. It is also chosen when the
                                            // validation or its property map is null, because null
                                            // != false is true. Only non-empty ownership data with
                                            // no cross validations and no VAL081 reaches the
                                            // properties validation screen.
                                            if ((validationResult?.crossValidations?.any()
                                                    ?: false) ||
                                                validationResult?.propertyValidations?.values?.any {
                                                    it.any { result ->
                                                        result.failureCode == PreValidationErrorCode.VAL081.key
                                                    }
                                                } != false
                                            ) PropertyDetailsEvent.OpenValidationErrorScreen(
                                                event.applicationType, this, event.propertyId, event.contractId
                                            )
                                            else {
                                                // This event stays as _event's value. The validation
                                                // observer reads it back when a Continue action
                                                // arrives.
                                                PropertyDetailsEvent.ShowPropertiesValidationScreen(
                                                    contractId = event.contractId,
                                                    applicationType = event.applicationType,
                                                    validations = pmaOwnershipChanged!!.first().toLocal()
                                                )
                                            }
                                        }
                                        hasSubPMAs -> {
                                            PropertyDetailsEvent.ShowSubPMAsValidationScreen(
                                                validations = subPMASExist!!.first().toLocale()
                                            )
                                        }
                                        else -> PropertyDetailsEvent.OpenValidationErrorScreen(
                                            event.applicationType, this, event.propertyId, event.contractId
                                        )
                                    }
                                }
                                _event.value = availableValidationEvent
                            } else {
                                // With no errors, the user goes straight to the service screen for
                                // the requested type.
                                startService(event.contractId, event.applicationType)
                            }
                        } else if (result is Result.Error) {
                            _state.value = PropertyDetailsViewState.Failure(result)
                        } else if (result is Result.Loading) {
                            _state.value = PropertyDetailsViewState.Loading
                        }
                    }
                }
                true
            }

            else -> false
        }
    }



    /**
     * Turns request events into download events once the caller has an output path. Any other
     * event is ignored.
     */
    fun continueDownloadDocument(event: PropertyDetailsEvent, outputPath: String) {
        when (event) {
            is PropertyDetailsEvent.RequestDownloadContract -> {
                _event.value =
                    PropertyDetailsEvent.DownloadContract(
                        applicationID = event.applicationID,
                        outOutputPath = outputPath,
                        documentName = event.documentName
                    )
            }
            is PropertyDetailsEvent.RequestDownloadGISImage -> {
                _event.value =
                    PropertyDetailsEvent.DownloadGISImage(
                        propertyID = event.propertyId,
                        outOutputPath = outputPath,
                        documentName = event.documentName
                    )
            }
            else -> {}
        }
    }

    /**
     * These fields are declared after event, but only the load callback writes them, and it runs
     * after construction.
     */
    var municipalityId: Long = -1

    var contractId: Long = -1

    var applicationID: Long = -1

    /**
     * Starts hidden until a load success sets it from the response.
     */
    private val _handleShowAndHideInitiateService =
        MutableLiveData(HandleShowAndHideInitiateService(false))
    val handleShowAndHideInitiateService = _handleShowAndHideInitiateService

    /**
     * Without this removal, the forever observer would keep the SavedStateHandle LiveData
     * referencing this model after it is cleared.
     */
    override fun onCleared() {
        validationActionLiveData?.removeObserver(validationActionObserver)
    }


    private val validationActionObserver = Observer<PropertiesValidationAction> { event ->
        when (event) {
            is PropertiesValidationAction.Continue -> {
                // Continue acts only while the latest event is still
                // ShowPropertiesValidationScreen. After any newer event, the action is ignored.
                val currentEvent = _event.value as? PropertyDetailsEvent.ShowPropertiesValidationScreen
                currentEvent?.let {
                    startService(it.contractId, it.applicationType)
                }
            }

            else -> Unit
        }
    }
    /**
     * This must stay below the observer, because initializers run in order and observeForever
     * needs the observer already assigned. A null handle means nothing is observed.
     */
    private val validationActionLiveData =
        handle?.getLiveData<PropertiesValidationAction>(ACTION_REQUEST_KEY)
            ?.apply { observeForever(validationActionObserver) }

    data class HandleShowAndHideInitiateService(val isShow: Boolean)

    /**
     * Maps the application type to a navigation event. Any other type returns without emitting.
     */
    fun startService(id: Long, type: ApplicationType) {
        _event.value = when (type) {
            LeaseRenewal -> PropertyDetailsEvent.OpenRenewContractScreen(
                id,
                leaseUnitType = leaseUnitType
            )
            LeaseCancel, LeaseClosure, LeaseTerminateByCourt -> {
                PropertyDetailsEvent.OpenTerminateContractScreen(id, type)
            }
            LeaseAmendment -> PropertyDetailsEvent.OpenModifyContractScreen(
                id,
                leaseUnitType = leaseUnitType
            )
            else -> return
        }

    }

    // Picks the header image from the property type and its flags
    private fun PropertyDetailsResponse.propertyImage() = when {
        // Off-plan overrides every other flag.
        isOffPlan == true -> DrawableR.drawable.property_off_plan_default
        else -> {
            // The type is re-derived from the response here, shadowing the view model's
            // propertyType. Null flags count as false.
            val propertyType = PropertyType.getType(propertyType)
            val isVilla = isVilla ?: false
            val isBuilding = isBuilding ?: false
            val isCommercialUnit = isCommercialUnit ?: false
            val isResidentialUnit = isResidentialUnit ?: false
            val constructionStatus = ConstructionStatus.getStatus(constructionStatusValue)


            // For land, check order decides the image. Unconstructed land always gets the land
            // image; constructed land prefers building over villa. For a building, villa is
            // checked first.
            when (propertyType) {
                PropertyType.LAND -> when {
                    constructionStatus != ConstructionStatus.CONSTRUCTED -> DrawableR.drawable.property_land_default
                    isBuilding -> DrawableR.drawable.properties_building
                    isVilla -> DrawableR.drawable.property_villa_default
                    else -> DrawableR.drawable.property_default
                }

                PropertyType.BUILDING -> when {
                    isVilla -> DrawableR.drawable.property_villa_default
                    isBuilding -> DrawableR.drawable.properties_building
                    else -> DrawableR.drawable.property_default
                }

                // The commercial flag wins over residential. A residential villa gets the villa
                // image before the apartment one.
                PropertyType.UNIT -> when {
                    isCommercialUnit -> DrawableR.drawable.property_commercial_unit_default
                    isResidentialUnit && isVilla -> DrawableR.drawable.property_villa_default
                    isResidentialUnit -> DrawableR.drawable.property_apartment_default
                    else -> DrawableR.drawable.property_default
                }

                else -> DrawableR.drawable.property_apartment_default
            }
        }
    }

    companion object {
        /**
         * The SavedStateHandle key under which validation actions arrive.
         */
        const val ACTION_REQUEST_KEY = "action"
    }

    init {
        // postValue delivers LoadProperty later, so it reaches the mediator once event is
        // observed.
        _event.postValue(PropertyDetailsEvent.LoadProperty(propertyID = propertyID))
        flowOF {
            // The success result only completes the flow. The useful effect is setting
            // _userIsCompany.
            _userIsCompany.value = userUseCases.isCompanySelectedUseCase()
            Result.success("")
        }.launchIn(viewModelScope)
    }

    /**
     * Only land requests a map image, with a name derived from the id. For example, id 42 gives
     * "GIS_42.png". The mediator doesn't handle this request event, so it reaches observers, and
     * continueDownloadDocument turns it into DownloadGISImage.
     */
    private fun loadGISImage() {
        if (propertyType == PropertyType.LAND)
            _event.value = PropertyDetailsEvent.RequestDownloadGISImage(
                propertyId = propertyID,
                documentName = "GIS_${propertyID}.png"
            )
    }

    /**
     * The subtitle can be null only for a unit without a plot number.
     */
    data class HeaderData(
        val headerTitle: String?,
        val headerSubTitle: String?,
        val imgRes: Int,
        val blocked: Boolean,
        val mortgaged: Boolean,
        val isOffPlan: Boolean,
        val isLeased: Boolean
    )

}
