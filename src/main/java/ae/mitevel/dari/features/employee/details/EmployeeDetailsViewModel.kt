/*
 * Drives the employee details screen by turning each event posted into _event into a repository
 * call whose Result updates the view state. The mapping lambda passed to toSingleMediatorLiveData
 * adds each call's LiveData as a source of the returned mediator and keeps it until a non-Loading
 * result arrives. A successful load is combined with the locally stored user profile to build the
 * toolbar title, the permission map and the grouped fields. Deactivate and reactivate re-post
 * LoadEmpDetails on success, so the screen reloads through the same path. Saved-state keys feed
 * property selections and update flags through observeForever observers, which onCleared removes.
 */
package ae.mitevel.dari.features.employee.details

import ae.mitevel.dari.commons.analytic.manager.employee.EmployeeAnalytics
import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.employee.EmployeePropertyResponseItem
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeDetailsResponseData
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.employee.details.mapper.toUI
import ae.mitevel.dari.features.properties.list.SelectedProperties

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class EmployeeDetailsViewModel(
    val userId: Long,
    private val empRepo: EmployeeRepo,
    private val userRepo: UserRepo,
    private val resourcesLoader: ResourcesLoader,
    private val employeeAnalytics: EmployeeAnalytics,
    handle: SavedStateHandle?,
    private val isEnglish: Boolean,
) : ViewModel() {

    private val _state = SingleLiveData<EmployeeDetailsViewState>()
    val state: SingleLiveData<EmployeeDetailsViewState> = _state

    @JvmField val _event = SingleLiveData<EmployeeDetailsEvent>()
    /**
     * The lambda returns true for the four events it starts a request for and false for any other
     * event, such as Dismiss.
     */
    val event: SingleMediatorLiveData<EmployeeDetailsEvent> = _event.toSingleMediatorLiveData { event, data ->
        when (event) {
            is EmployeeDetailsEvent.LoadEmpDetails -> {
                val liveData = empRepo.getEmployeeDetails(event.userId)
                with(data) {
                    // Loading may be emitted more than once, so the source is dropped only on
                    // Success or Error; after that, later emissions from the same request are
                    // ignored.
                    addSource(liveData) { result ->
                        if (result !is Result.Loading) {
                            data.removeSource(liveData)
                        }
                        when (result) {
                            is Result.Success -> {
                                // This source stays until the next successful load replaces it,
                                // so every emission of the stored profile rebuilds the title,
                                // permissions and fields from this same result.
                                val profileLiveData = userRepo.getUserProfileFromLocal()
                                // Only one profile source is attached at a time: a reload detaches
                                // the previous one so older results stop rebuilding the fields.
                                profileSource?.let { data.removeSource(it) }
                                profileSource = profileLiveData
                                data.addSource(profileLiveData) { user ->
                                    userInfo = user.toUIModel(resourcesLoader, isEnglish)

                                    // The title is set only when the response carries an employee
                                    // item; a missing name in the chosen locale becomes an empty
                                    // title.
                                    result.data.employeeDetailsResponse?.employeeItem?.let {
                                        _toolbarTitle.value = getTextByLocal(
                                            en = it.nameEn,
                                            ar = it.nameAr,
                                            isEnLocale = isEnglish
                                        ).orEmpty()
                                    }
                                    employeeDetailsResponseData = result.data
                                    // Groups are flattened and keyed by permissionId; if two
                                    // groups hold the same id, the later entry's step list wins,
                                    // and a missing group list gives an empty map.
                                    permissions =
                                        result.data.userPermissionGroups?.permissionGroups?.flatMap { group -> group.permissions.orEmpty() }
                                            ?.associate { permission -> permission.permissionId to permission.stepPermissionList.orEmpty() }
                                            ?: emptyMap()
                                    groupsAndFields.value = result.data.toUI(userInfo, resourcesLoader)
                                }
                                // This runs once per successful load and is separate from the
                                // profile source, so a later profile emission does not resend the
                                // screen-view event.
                                result.data.employeeDetailsResponse?.employeeItem?.let {
                                    employeeAnalytics.employeeDetailsScreenView(it)
                                    // A null isActive counts as inactive, so Loaded receives
                                    // false.
                                    _state.value = EmployeeDetailsViewState.Loaded(it.isActive == true)
                                }
                            }

                            is Result.Error -> {
                                _state.value = EmployeeDetailsViewState.Failure(result)
                            }

                            is Result.Loading -> {
                                _state.value = EmployeeDetailsViewState.Loading
                            }
                        }
                    }
                }
                true
            }

            is EmployeeDetailsEvent.DeleteEmployee -> {
                val liveData = empRepo.deleteEmployee(userId)
                with(data) {
                    addSource(liveData) { result ->
                        if (result !is Result.Loading) {
                            data.removeSource(liveData)
                        }
                        when (result) {
                            is Result.Success -> {
                                // Dismiss goes back through the mapper's else branch, so it starts
                                // no request and is left for observers of event.
                                _event.value = EmployeeDetailsEvent.Dismiss
                            }

                            is Result.Error -> {
                                _state.value = EmployeeDetailsViewState.Failure(result)
                            }

                            is Result.Loading -> {
                                _state.value = EmployeeDetailsViewState.Loading
                            }
                        }
                    }
                }
                true
            }

            is EmployeeDetailsEvent.DeactivateEmployee -> {
                val liveData = empRepo.deactivateEmployee(
                    userId = userId,
                    fromDate = event.fromDate,
                    toDate = event.toDate
                )
                data.addSource(liveData) { result ->
                    if (result !is Result.Loading) {
                        data.removeSource(liveData)
                    }
                    when (result) {
                        is Result.Success -> {
                            // On success the details are reloaded, so the shown active state comes
                            // from the server and not from this call's result.
                            _event.value = EmployeeDetailsEvent.LoadEmpDetails(userId)
                        }

                        is Result.Error -> {
                            _state.value = EmployeeDetailsViewState.Failure(result)
                        }

                        is Result.Loading -> {
                            _state.value = EmployeeDetailsViewState.Loading
                        }
                    }
                }
                true
            }

            is EmployeeDetailsEvent.ReactivateEmployee -> {
                val liveData = empRepo.reActivateEmployee(userId)
                data.addSource(liveData) { result ->
                    if (result !is Result.Loading) {
                        data.removeSource(liveData)
                    }
                    when (result) {
                        is Result.Success -> {
                            _event.value = EmployeeDetailsEvent.LoadEmpDetails(userId)
                        }

                        is Result.Error -> {
                            _state.value = EmployeeDetailsViewState.Failure(result)
                        }

                        is Result.Loading -> {
                            _state.value = EmployeeDetailsViewState.Loading
                        }
                    }
                }
                true
            }

            else -> false
        }
    }

    /**
     * Holds the last loaded response. The property selection observer edits its property list in
     * place and rebuilds the fields from it.
     */
    var employeeDetailsResponseData: EmployeeDetailsResponseData? = null
    private var userInfo: User? = null
    /**
     * Starred type because only removal is needed; it keeps the current profile source so the next
     * successful load can detach it.
     */
    private var profileSource: LiveData<*>? = null

    private val _groupsAndFields = MutableLiveData<Pair<*, *>>()
    val groupsAndFields: MutableLiveData<Pair<*, *>> = _groupsAndFields

    private val _toolbarTitle = SingleLiveData<String>()
    val toolbarTitle: SingleLiveData<String> = _toolbarTitle

    /**
     * The selection observer fills these two sets: selecting a property adds it here and clears
     * its id from removePropertyId.
     */
    val addedProperties = mutableSetOf<PropertyEntity>()
    val removePropertyId = mutableSetOf<Long>()

    private var permissions: Map<Long?, List<Any?>> = emptyMap()

    /**
     * New selections become response items whose unknown fields are null or empty strings, and
     * they are placed before the properties already loaded. Before the first load,
     * employeeDetailsResponseData is null, so nothing is stored and groupsAndFields is set to
     * null.
     */
    private val propertyIdSelectionObserver: Observer<SelectedProperties> = Observer { data ->
        val addedPropertiesIds = data.properties.map { it.id }
        addedProperties.addAll(data.properties)
        removePropertyId.removeAll { addedPropertiesIds.contains(it) }
        val dataProperties = data.properties.map {
            EmployeePropertyResponseItem(
                null,
                null,
                it.id,
                it.plotNumber,
                it.municipalityID,
                it.municipalityNameEn,
                it.municipalityNameAr,
                it.commUnityID,
                it.communityNameEn,
                it.communityNameAr,
                it.districtID,
                it.districtNameEn,
                it.districtNameAr,
                it.buildingNumber,
                it.unitNumber,
                "",
                "",
            )
        }.toMutableList()
        employeeDetailsResponseData?.employeeProperties?.employeesProperties?.let {
            dataProperties.addAll(it)
        }
        employeeDetailsResponseData?.employeeProperties?.employeesProperties = dataProperties
        _groupsAndFields.value = employeeDetailsResponseData?.toUI(userInfo, resourcesLoader)
    }

    val propertyIdSelectionLiveData =
        handle?.getLiveData<SelectedProperties>("selected_properties")?.apply {
            observeForever(propertyIdSelectionObserver)
        }

    /**
     * Must stay above the two saved-state properties that register it: Kotlin initializes
     * properties in declaration order, so registering it earlier would hand observeForever an
     * uninitialized observer. A true flag triggers a reload and false is ignored.
     */
    private val updatesObserver: Observer<Boolean> = Observer {
        if (it) _event.value = EmployeeDetailsEvent.LoadEmpDetails(userId)
    }

    val permissionsUpdatesLiveData =
        handle?.getLiveData<Boolean>("update_permissions")?.apply {
            observeForever(updatesObserver)
        }

    val employeeDetailsUpdatesLiveData =
        handle?.getLiveData<Boolean>("updateDetails")?.apply {
            observeForever(updatesObserver)
        }

    init {
        // Runs after every property above is initialized, so any handling of this first load sees
        // ready fields.
        _event.value = EmployeeDetailsEvent.LoadEmpDetails(userId)
    }

    /**
     * These observers were added with observeForever, so they stay attached until they are removed
     * here.
     */
    override fun onCleared() {
        propertyIdSelectionLiveData?.removeObserver(propertyIdSelectionObserver)
        permissionsUpdatesLiveData?.removeObserver(updatesObserver)
        employeeDetailsUpdatesLiveData?.removeObserver(updatesObserver)
    }
}
