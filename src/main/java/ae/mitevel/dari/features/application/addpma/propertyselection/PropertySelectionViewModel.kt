/*
 * Backs a property-selection screen: it builds a filter list, pushes each filter change into a
 * shared flow that drives a paged property search, and keeps the user's selection. It runs in one
 * of two modes chosen in init. With no building registration number it loads location lookups,
 * builds filters and searches. With a number it opens that building's details straight away and
 * shows no list. Results move through SavedStateHandle keys: "selected_properties", "dismiss" and
 * "action" arrive from the details and validation screens, and the final selection is written
 * under "selected_properties" in the previous screen's handle before Dismiss is sent.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.ui.extensions.addIfNotContains
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.model.BuildingDetails
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.filter.FiltersEffect
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationAction
import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.FilterOptionItem
import ae.mitevel.dari.core.local.entity.filter.FilterPreSelection
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterItem
import ae.mitevel.dari.core.local.entity.filter.SoftFilterOption
import ae.mitevel.dari.core.local.entity.filter.SwitchFilterItem
import ae.mitevel.dari.core.local.entity.filter.TextInputFilterItem
import ae.mitevel.dari.core.local.entity.filter.MultiSelectionFilterStyle
import ae.mitevel.dari.core.local.entity.filter.appliedFiltersCount
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.local.entity.filter.override
import ae.mitevel.dari.core.local.entity.filter.preSelect
import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.local.entity.property.filter.CertificateType
import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import ae.mitevel.dari.core.local.entity.property.filter.PropertyFiltersData
import ae.mitevel.dari.core.local.entity.services.ServiceType
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.paging.utils.EmptyPagingFlow
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.cached
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.filter
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.application.addpma.filters.getPMAOwnersFilters
import ae.mitevel.dari.features.application.addpma.filters.getPMAPMCFilters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@Suppress("TooManyFunctions", "LongParameterList")
class PropertySelectionViewModel(
    val repo: PropertyRepo,
    val pmaRepo: PMARepo,
    private val resourcesLoader: ResourcesLoader,
    mainFilterApplyFlow: Flow<List<FilterItem>>,
    savedStateHandle: SavedStateHandle?,
    private val prevSavedStateHandle: SavedStateHandle?,
    buildingId: Long,
    var selectedBuildingRegistrationNumber: String?,
    val initialProperties: List<PropertyEntity>,
    lookUpsRepo: LookUpsRepo,
    isPmaPropertySystem: Boolean,
    val applicationId: Long,
    val applicationType: ApplicationType,
    val applicationCurrentStepKey: String,
    val pmaType: PMAType,
    val involvedParties: PMAInvolvedParties?,
    val isBankInitiator: Boolean,
    private var preSelected: List<FilterPreSelection>,
    val pmaAnalytics: PMAAnalytics,
    val viewOnly: Boolean = false
) : ViewModel() {
    // Mortgage type id and search flag sent with every bank search
    val pmaConstFilters = when (pmaType) {
        PMAType.BANK -> listOfNotNull(
            SoftFilterItem(FilterConstants.Key.MORTGAGE_TYPE_ID, listOf(), 1001L),
            SoftFilterItem(
                FilterConstants.Key.SEARCH_FLAG,
                listOf(),
                if (involvedParties == PMAInvolvedParties.BankAndPMC && !isBankInitiator) {
                    3
                } else {
                    2
                }
            )
        )

        else -> listOf()
    }

    /**
     * These two unit search fields are added only to the filters handed to building details in
     * openBuildingDetails, never to the main search.
     */
    val unitConstFilters = listOfNotNull(
        TextInputFilterItem(
            FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
            resourcesLoader.getStringOrDefault(R.string.unit_reg_number, ""),
            resourcesLoader.getStringOrDefault(R.string.search_by_unit_reg_number_hint, ""),
            isEnabled = true
        ),
        TextInputFilterItem(
            FilterConstants.Key.UNIT_NUMBER, resourcesLoader.getStringOrDefault(
                R.string.unit_name_number, ""
            ),
            resourcesLoader.getStringOrDefault(R.string.unit_name_number_eg, ""), isEnabled = true
        )
    )

    /**
     * Sent with every search in refreshResults and with both kinds of OpenBuildingDetails event.
     */
    val selectedPropertySystemType = if (isPmaPropertySystem) {
        PropertySystemType.PMA_PROPERTIES
    } else {
        PropertySystemType.TAWTHEEQ
    }
    val _event = SingleLiveData<PropertySelectionEvent>()
    /**
     * AddProperty and RemoveProperty events are not passed on as they are. Each becomes a one-shot
     * request LiveData added as a source of the mediator. The selection change runs in that
     * source's onActive, so it happens once the mediator has an active observer. The source then
     * removes itself on its first value.
     */
    val event: LiveData<PropertySelectionEvent> = _event.toSingleMediatorLiveData { event, data ->
        when (event) {
            is PropertySelectionEvent.AddProperty -> {
                val request = addPropertyRequest(event.property)
                data.addSource(request) { data.removeSource(request) }
                true
            }

            is PropertySelectionEvent.RemoveProperty -> {
                val request = removePropertyRequest(event.property)
                data.addSource(request) { data.removeSource(request) }
                true
            }

            else -> false
        }
    }
    private val _state = cached<FiltersEffect>()
    val state: LiveData<FiltersEffect> = _state
    /**
     * Shared by the add and remove requests, the building-details observer, submitAndDismiss and
     * getPreSelectedPropertiesIds. Changing it does not update selectedCount:
     * showSelectedCountAndUpdateViewState must be called.
     */
    val selectedProperties = arrayListOf<PropertyEntity>()
    private val _selectedCount = MutableLiveData(0)
    val selectedCount: MutableLiveData<Int> = _selectedCount
    /**
     * Keyed by property id. An entry is dropped whenever that property is added or removed through
     * an event.
     */
    val _validationErrors = linkedMapOf<Long, PropertiesValidation>()
    val validationErrors: LinkedHashMap<Long, PropertiesValidation> = _validationErrors
    /**
     * The current filter set. It is replaced by lookUpsObserver, by each emission of
     * mainFilterApplyFlow and, in the bank-PMC building mode, by the details filters built in
     * init.
     */
    var filters: List<FilterItem> = listOf()
    val _isUnitSelection = MutableLiveData(false)
    val isUnitSelectionLiveData: MutableLiveData<Boolean> = _isUnitSelection

    /**
     * Takes the list returned by building details and puts it in place of the selections for the
     * building last opened, keeping those of other buildings. Example: selected A (building b1)
     * and B (b2), b1 open, returned [C] → selection becomes [B, C], which is written to the
     * previous screen before Dismiss.
     */
    private val propertiesSelectionBuildingDetailsObserver: Observer<List<PropertyEntity>> =
        Observer { list ->
            val exceptBuildingList =
                selectedProperties.filterNot { it.buildingRegNum == selectedBuildingRegistrationNumber }
            selectedProperties.clear()
            selectedProperties.addIfNotContains(exceptBuildingList + list)
            prevSavedStateHandle?.set("selected_properties", selectedProperties)
            _event.value = PropertySelectionEvent.Dismiss
        }
    private val propertiesSelectionBuildingDetailsLiveDate: MutableLiveData<List<PropertyEntity>>? =
        savedStateHandle?.getLiveData<List<PropertyEntity>>("selected_properties")
            ?.also { it.observeForever(propertiesSelectionBuildingDetailsObserver) }

    /**
     * Any value posted under "dismiss" submits and closes, but only when the screen was opened for
     * one building.
     */
    private val propertiesSelectionBuildingDetailsActionObserver: Observer<Any?> = Observer {
        if (closeOnResume) submitAndDismiss()
    }
    private val propertiesSelectionBuildingDetailsActionLiveDate: MutableLiveData<Any?>? =
        savedStateHandle?.getLiveData<Any?>("dismiss")
            ?.also { it.observeForever(propertiesSelectionBuildingDetailsActionObserver) }

    /**
     * Set in init to true only when a building registration number was passed in.
     */
    private var closeOnResume: Boolean

    /**
     * Any value posted under "action" submits the current selection, whatever the action holds.
     */
    private val validationActionObserver = Observer<PropertiesValidationAction> {
        submitAndDismiss()
    }
    private val validationActionLiveData: MutableLiveData<PropertiesValidationAction>? =
        savedStateHandle?.getLiveData<PropertiesValidationAction>("action")
            ?.also { it.observeForever(validationActionObserver) }

    /**
     * Branch order matters. A bank search with BankAndPMC that the bank did not start gets
     * certificate filters. Any other bank search with known parties gets owner filters. Non-bank
     * searches, or bank searches with null parties, get the location filters built from the
     * lookups.
     */
    private val lookUpsObserver = Observer<LocationsLookUps> { ups ->
        filters = when {
            pmaType == PMAType.BANK && involvedParties == PMAInvolvedParties.BankAndPMC && !isBankInitiator -> {
                getPMAPMCFilters(resourcesLoader, true)
            }

            pmaType == PMAType.BANK && involvedParties != null -> {
                getPMAOwnersFilters(resourcesLoader, ups)
            }

            else -> {
                getTawtheeqFilters(ups)
            }
        }
        // Pre-selection is applied once, then refreshes the search and is cleared, so a later
        // lookups emission rebuilds plain filters and reports FiltersLoaded.
        val hadPreSelection = preSelected.isNotEmpty()
        if (hadPreSelection) {
            filters.preSelect(preSelected)
            refreshResults()
            preSelected = listOf()
        }
        _state.value =
            if (!hadPreSelection) {
                FiltersEffect.FiltersLoaded
            } else {
                filterAppliedEvent()
            }
    }

    private fun getTawtheeqFilters(ups: LocationsLookUps): List<FilterItem> {
        // Bedroom options take their ids from their position in the string array, so the first
        // entry has id 0.
        val bedrooms = resourcesLoader.getStringArray().mapIndexed { index, name ->
            FilterOptionItem(index, name)
        }
        val isAr = resourcesLoader.isAr()
        return listOf<FilterItem>(
            SoftFilterItem(
                FilterConstants.Key.PROPERTY_TYPE,
                listOf(
                    SoftFilterOption(
                        value = PropertyType.BUILDING,
                        name = resourcesLoader.getStringOrDefault(R.string.Building, ""),
                        isEnabled = true
                    ),
                    SoftFilterOption(
                        value = PropertyType.UNIT,
                        name = resourcesLoader.getStringOrDefault(R.string.Unit, ""),
                        isEnabled = true
                    )
                ),
                PropertyType.BUILDING
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.MUNICIPALITY,
                resourcesLoader.getStringOrDefault(R.string.municipality, ""),
                ups.municipalities.map {
                    // The shown name is picked between Arabic and English by isAr, and every
                    // location list is sorted by that name.
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn))
                }.sortedBy { it.name }
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.DISTRICT,
                resourcesLoader.getStringOrDefault(R.string.district, ""),
                ups.districts.map {
                    // Each district carries its municipality id and names MUNICIPALITY as its
                    // parent key; communities below do the same with their district id and
                    // DISTRICT.
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), false, false, it.municipalityId)
                }.sortedBy { it.name },
                null,
                true,
                FilterConstants.Key.MUNICIPALITY
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.COMMUNITY,
                resourcesLoader.getStringOrDefault(R.string.community, ""),
                ups.communities.map {
                    FilterOptionItem(it.id, it.nameAr.ifArabic(isAr).then(it.nameEn), false, false, it.districtId)
                }.sortedBy { it.name },
                null,
                true,
                FilterConstants.Key.DISTRICT
            ),
            TextInputFilterItem(
                FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.Search_by_reg_number, ""),
                resourcesLoader.getStringOrDefault(R.string.search_by_building_reg_number_hint, "")
            ),
            TextInputFilterItem(
                FilterConstants.Key.UNIT_REGISTRATION_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.search_by_unit_reg_number, ""),
                resourcesLoader.getStringOrDefault(R.string.search_by_unit_reg_number_hint, "")
            ),
            TextInputFilterItem(
                FilterConstants.Key.PLOT_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.plot_number, ""),
                resourcesLoader.getStringOrDefault(R.string.plot_number_hint, "")
            ),
            TextInputFilterItem(
                FilterConstants.Key.BUILDING_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.building_name_number, ""),
                resourcesLoader.getStringOrDefault(R.string.building_name_number_hint, "")
            ),
            TextInputFilterItem(
                FilterConstants.Key.UNIT_NUMBER,
                resourcesLoader.getStringOrDefault(R.string.unit_name_number, ""),
                resourcesLoader.getStringOrDefault(R.string.unit_name_number_eg, "")
            ),
            SingleSelectionFilterItem(
                FilterConstants.Key.RENT_STATUS,
                resourcesLoader.getStringOrDefault(R.string.rent_status, ""),
                listOf(
                    FilterOptionItem(
                        FilterConstants.Value.VACANT,
                        resourcesLoader.getStringOrDefault(R.string.Vacant, "")
                    ),
                    FilterOptionItem(
                        FilterConstants.Value.LEASED,
                        resourcesLoader.getStringOrDefault(R.string.Leased, "")
                    )
                )
            ),
            MultiSelectionFilterItem(
                FilterConstants.Key.BEDROOMS,
                resourcesLoader.getStringOrDefault(R.string.Bedroom, ""),
                bedrooms,
                hasSearch = false,
                style = MultiSelectionFilterStyle.HORIZONTAL
            ),
            SwitchFilterItem(
                FilterConstants.Key.ONLY_IAM_RENTING,
                resourcesLoader.getStringOrDefault(R.string.property_i_own, ""),
                resourcesLoader.getStringOrDefault(R.string.tenant_renting_info_text, "")
            )
        )
    }

    /**
     * Carries the count of applied filters and a flag that is true only for the BankAndPMC and
     * BankAndPropertyOwner party types.
     */
    private fun filterAppliedEvent() = FiltersEffect.FiltersApplied(
        filters.appliedFiltersCount,
        involvedParties == PMAInvolvedParties.BankAndPMC
                || involvedParties == PMAInvolvedParties.BankAndPropertyOwner
    )

    /**
     * Each lookup feed passes on only non-null, non-empty lists, and the three are joined into one
     * LocationsLookUps before lookUpsObserver builds the filters.
     */
    private val lookUpsLiveData =
        lookUpsRepo.getMunicipalitiesLookUps().toLiveData().data().filter { !it.isNullOrEmpty() }
            .zip(lookUpsRepo.getDistrictsLookUps().toLiveData().data().filter { !it.isNullOrEmpty() }) { m, d ->
                m to d
            }.zip(lookUpsRepo.getCommunitiesLookUps().toLiveData().data().filter { !it.isNullOrEmpty() }) { md, c ->
                LocationsLookUps(md.first, md.second, c)
            }.apply { observeForever(lookUpsObserver) }

    val applyFilterFlow: SharedFlowAsMutable<PropertyFiltersData> =
        CustomMutableSharedFlow()

    /**
     * The emit is launched in viewModelScope so that callers do not suspend.
     */
    private val onApplyFilter: (PropertyFiltersData) -> Unit = {
        viewModelScope.launch { applyFilterFlow.emit(it) }
    }

    /**
     * Assigned in init: a paged search stream in search mode, an empty one in building mode.
     */
    val properties: StateFlow<PagingDataWithSource<PropertyEntity>>

    init {
        filters.override(
            FilterConstants.Key.PROPERTY_TYPE,
            if (isUnitTypeSelected(filters)) {
                PropertyType.UNIT
            } else {
                getValue(FilterConstants.Key.PROPERTY_TYPE, filters) ?: PropertyType.ALL
            }
        )
        closeOnResume = selectedBuildingRegistrationNumber != null
        // Search mode: transformLatest drops the listing for older filter data as soon as newer
        // data is emitted.
        if (selectedBuildingRegistrationNumber == null) {
            _state.value = FiltersEffect.LoadingFilters
            properties = applyFilterFlow.transformLatest { data ->
                emitAll(repo.listProperties(data.selectedSystemType, data.filters, data.service, data.applicationId, viewModelScope))
            }.statInWithIntValueAndTimeOut(viewModelScope)
            selectedProperties.addIfNotContains(initialProperties)
            _selectedCount.value = selectedProperties.size
        } else {
            // Building mode: certificate filters are used only for the bank-PMC case handled by
            // isCertificateSearch, otherwise property type ALL plus an empty building registration
            // field.
            val detailsFilters: List<FilterItem> = if (involvedParties == PMAInvolvedParties.BankAndPMC && !isBankInitiator) {
                getPMAPMCFilters(resourcesLoader, true)
                    .apply {
                        val propertyWithCertificateNumber = initialProperties.find {
                            it.buildingRegNum == selectedBuildingRegistrationNumber
                        }

                        // A certificate number "2/57" gives year "2" and number "57". A value
                        // without exactly one slash, such as "57" or "1/2/3", leaves both null.
                        val certNumberSplitted = propertyWithCertificateNumber?.certificateNumber?.split("/")

                        val certificateYearValue = if (certNumberSplitted?.size == 2) {
                            certNumberSplitted[0]
                        } else {
                            null
                        }

                        val certificateNumberValue = if (certNumberSplitted?.size == 2) {
                            certNumberSplitted[1]
                        } else {
                            null
                        }
                        override(
                            FilterConstants.Key.CERTIFICATE_TYPE,
                            propertyWithCertificateNumber?.certificateType
                        )
                        override(
                            FilterConstants.Key.CERTIFICATE_YEAR,
                            certificateYearValue
                        )
                        override(
                            FilterConstants.Key.CERTIFICATE_NUMBER,
                            certificateNumberValue
                        )
                        // Stored as the current filters so that submitAndDismiss later stamps the
                        // selection with this certificate type, year and number.
                        filters = this
                    }
            } else {
                listOf<FilterItem>(
                    SoftFilterItem(
                        FilterConstants.Key.PROPERTY_TYPE,
                        listOf(),
                        PropertyType.ALL
                    ),
                    TextInputFilterItem(
                        FilterConstants.Key.BUILDING_REGISTRATION_NUMBER,
                        "",
                        isEnabled = true
                    )
                )
            }
            _event.value = PropertySelectionEvent.OpenBuildingDetails(
                buildingId,
                selectedBuildingRegistrationNumber!!,
                initialProperties.filter { it.buildingRegNum == selectedBuildingRegistrationNumber },
                null,
                applicationID = applicationId,
                applicationType = applicationType,
                currentStepKey = applicationCurrentStepKey,
                filters = detailsFilters + pmaConstFilters,
                propertySystemType = selectedPropertySystemType
            )
            // Building mode needs no location filters, so the lookups observer attached during
            // property setup is detached here.
            lookUpsLiveData.removeObserver(lookUpsObserver)
            selectedProperties.addIfNotContains(initialProperties)
            properties = EmptyPagingFlow()
        }
        // Filters come back from the filter screen here. If PROPERTY_TYPE is UNIT, or the
        // certificate type is a unit certificate, the type is forced to UNIT; otherwise it is kept
        // or set to ALL, and the search reruns.
        mainFilterApplyFlow.onEach { fs ->
            filters = fs.apply {
                override(
                    FilterConstants.Key.PROPERTY_TYPE,
                    if (isUnitTypeSelected(fs)) {
                        PropertyType.UNIT
                    } else {
                        getValue(FilterConstants.Key.PROPERTY_TYPE, fs)
                            ?: PropertyType.ALL
                    }
                )
            }
            _state.value = filterAppliedEvent()
            _isUnitSelection.value =
                getValue(FilterConstants.Key.PROPERTY_TYPE, fs) == PropertyType.UNIT
            refreshResults()
        }.launchIn(viewModelScope)
        // With a pre-selection, the first search waits for lookUpsObserver to apply it, so it does
        // not run here.
        if(preSelected.isEmpty()){
            refreshResults()
        }
    }

    /**
     * Application id, number and status come from pmaRepo, not from the constructor's
     * applicationId.
     */
    fun getAnalyticsCommonData() = CommonApplicationData(
        pmaRepo.applicationId,
        applicationType,
        pmaRepo.applicationNumber,
        pmaRepo.applicationStatus,
        applicationCurrentStepKey
    )

    /**
     * Call this after any change to selectedProperties, because the count LiveData is not tied to
     * the list.
     */
    fun showSelectedCountAndUpdateViewState() {
        _selectedCount.value = selectedProperties.size
    }

    /**
     * True when PROPERTY_TYPE is UNIT, or when CERTIFICATE_TYPE holds a Long that maps to a unit
     * title-deed or unit verification certificate. A missing or non-Long type gives false.
     */
    private fun isUnitTypeSelected(fs: List<FilterItem>): Boolean {
        if (getValue(FilterConstants.Key.PROPERTY_TYPE, fs) == PropertyType.UNIT) {
            return true
        }
        val certificateType = getValue(FilterConstants.Key.CERTIFICATE_TYPE, fs) ?: return false
        return CertificateType.getType(certificateType as? Long)?.let {
            arrayOf(
                CertificateType.CERT_TITLE_DEED_UNIT,
                CertificateType.CERT_VERIFICATION_UNIT
            ).contains(it)
        } ?: false
    }

    private fun refreshResults() {
        // The unit flag is refreshed before each search so that isUnitSelection matches the
        // filters being sent.
        _isUnitSelection.value =
            getValue(FilterConstants.Key.PROPERTY_TYPE, filters) == PropertyType.UNIT
        // The constant bank filters go first on every search. No service is sent: the PMA
        // registration service sets no search flag of its own.
        onApplyFilter(
            PropertyFiltersData(
                pmaConstFilters + filters,
                selectedPropertySystemType,
                null,
                applicationId
            )
        )
    }

    /**
     * Every submitted property is stamped with the certificate type and number taken from the
     * current filters. The number is rebuilt as "year/number" and is null when no year or number
     * is set.
     */
    fun submitAndDismiss(properties: List<PropertyEntity> = selectedProperties) {
        // The safe casts turn a value of any other type into null, which then clears that field on
        // every submitted property.
        val certificateType = getValue(FilterConstants.Key.CERTIFICATE_TYPE, filters) as? Long
        val certificateYear = getValue(FilterConstants.Key.CERTIFICATE_YEAR, filters) as? String
        val certificateNumber = getValue(FilterConstants.Key.CERTIFICATE_NUMBER, filters) as? String
        prevSavedStateHandle?.set("selected_properties", properties.map {
            it.copy(
                certificateType = certificateType,
                certificateNumber = if (certificateYear != null && certificateNumber != null) "$certificateYear/$certificateNumber" else null
            )
        })
        _event.value = PropertySelectionEvent.Dismiss
    }

    /**
     * The selection change and error removal run when the mediator activates this source. Setting
     * the value then triggers its removal in the event mediator.
     */
    private fun addPropertyRequest(property: PropertyEntity): LiveData<Unit> = object : LiveData<Unit>() {
        override fun onActive() {
            super.onActive()
            _validationErrors.remove(property.id)
            selectedProperties.addIfNotContains(listOf(property))
            showSelectedCountAndUpdateViewState()
            value = Unit
        }
    }

    /**
     * Removal relies on PropertyEntity equality, so a copy that does not compare equal leaves the
     * list unchanged.
     */
    private fun removePropertyRequest(property: PropertyEntity): LiveData<Unit> = object : LiveData<Unit>() {
        override fun onActive() {
            super.onActive()
            _validationErrors.remove(property.id)
            selectedProperties.remove(property)
            showSelectedCountAndUpdateViewState()
            value = Unit
        }
    }

    /**
     * Ids follow the order of the current selection.
     */
    fun getPreSelectedPropertiesIds(): List<Long> {
        return selectedProperties.map(PropertyEntity::id)
    }

    fun isBankSearch(): Boolean {
        return pmaType == PMAType.BANK
    }

    /**
     * The same condition chooses the certificate filters, the search flag 3 and the details
     * filters built in init.
     */
    fun isCertificateSearch(): Boolean {
        return pmaType == PMAType.BANK && involvedParties == PMAInvolvedParties.BankAndPMC && !isBankInitiator
    }

    /**
     * Null before any value is set is reported as false.
     */
    fun isUnitSelection(): Boolean {
        return _isUnitSelection.value ?: false
    }

    /**
     * The observers were registered with observeForever, which has no lifecycle owner, so they are
     * removed here.
     */
    override fun onCleared() {
        lookUpsLiveData.removeObserver(lookUpsObserver)
        validationActionLiveData?.removeObserver(validationActionObserver)
        propertiesSelectionBuildingDetailsLiveDate?.removeObserver(
            propertiesSelectionBuildingDetailsObserver
        )
        propertiesSelectionBuildingDetailsActionLiveDate?.removeObserver(
            propertiesSelectionBuildingDetailsActionObserver
        )
    }

    fun openBuildingDetails(property: Property) {
        // Remembered so that the list returned from the details screen replaces this building's
        // selections. A null number becomes "" in the event.
        selectedBuildingRegistrationNumber = property.buildingRegNum
        _event.value = PropertySelectionEvent.OpenBuildingDetails(
            property.id,
            property.buildingRegNum ?: "",
            selectedProperties.filter { it.buildingRegNum == property.buildingRegNum },
            BuildingDetails(
                buildingRegistrationNumber = selectedBuildingRegistrationNumber ?: "",
                buildingName = property.buildingNumber ?: "",
                propertyUsage = property.landUseName ?: "",
                isVilla = property.isVilla
            ),
            applicationID = applicationId,
            applicationType = applicationType,
            currentStepKey = applicationCurrentStepKey,
            filters = (unitConstFilters + (pmaConstFilters + filters)),
            propertySystemType = selectedPropertySystemType
        )
    }

    fun openFilterScreen() {
        // The filter screen's result comes back through mainFilterApplyFlow, handled in init.
        _event.value = PropertySelectionEvent.OpenFilters(filters)
    }

    fun showValidationErrors(errors: PropertiesValidation) {
        // The errors are only forwarded as an event and are not stored in validationErrors here.
        _event.value = PropertySelectionEvent.ShowValidationErrors(errors)
    }
}
