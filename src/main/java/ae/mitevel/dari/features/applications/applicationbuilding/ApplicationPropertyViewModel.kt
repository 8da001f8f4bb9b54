/*
 * Backs a screen that runs in one of two modes, chosen by whether a building is passed in. Without
 * a building, it exposes a paged flow of buildings from the repository. With a building, it posts
 * LoadApplicationBuildingUnit to _event during construction. The event mediator then subscribes to
 * the repository's unit results and maps them into state and buildingUnits.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.paging.utils.EmptyPagingFlow
import ae.mitevel.dari.core.utils.statInWithIntValueAndTimeOut

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class ApplicationPropertyViewModel(
                                   private val repo: ApplicationPropertyRepo,
                                   val applicationType: ApplicationType,
                                   val applicationId: Long,
                                   val contractId: Long,
                                   val resourcesLoader: ResourcesLoader,
                                   building: ApplicationUnitData? = null
) : ViewModel() {
    /**
     * True when no building was given, meaning the screen lists buildings rather than one
     * building's units.
     */
    val isBuilding: Boolean = building == null
    private val _state = SingleLiveData<ApplicationPropertyViewState>()
    val state: SingleLiveData<ApplicationPropertyViewState> = _state
    private val _buildingUnits = MutableLiveData<List<ApplicationUnitData>>()
    val buildingUnits: MutableLiveData<List<ApplicationUnitData>> = _buildingUnits
    @JvmField
    val _event = MutableLiveData<ApplicationPropertyEvent>()
    /**
     * Returns true after attaching a repository source for LoadApplicationBuildingUnit, and false
     * for any other event such as Dismiss.
     */
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is ApplicationPropertyEvent.LoadApplicationBuildingUnit -> {
                mediator.addSource(repo.getApplicationUnits(event.applicationType,event.applicationId,event.contractId,event.building.value)) {
                    when (it) {
                        is Result.Success -> {
                            _state.value = ApplicationPropertyViewState.SuccessResult
                            // The selected building comes first, followed by its units
                            _buildingUnits.value =
                                listOf<ApplicationUnitData>(event.building.apply {
                                    countViewBG = R.drawable.bg_background
                                    countViewArrow = R.drawable.ic_black_arrow_up
                                }) + it.data.map { property ->
                                    property.toUI(
                                        resourcesLoader = resourcesLoader,
                                        isBuilding = false
                                    )
                                }
                        }
                        is Result.Error -> {
                            _state.value = ApplicationPropertyViewState.Failure(it)
                        }
                        else -> {
                            _state.value = ApplicationPropertyViewState.Loading
                        }
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * In building mode, the repository flow is turned into a state flow in viewModelScope.
     * Otherwise this returns an empty paging flow and starts the unit load as a side effect.
     */
    val buildings =
        if (isBuilding) {
            repo.getApplicationUnitsFlow(applicationType,applicationId,contractId,viewModelScope).statInWithIntValueAndTimeOut(viewModelScope)
        } else {
            // building is non-null here because isBuilding is false. _event is declared above, so
            // it is already initialized when this runs.
            _event.value = ApplicationPropertyEvent.LoadApplicationBuildingUnit(applicationType, building!!,applicationId, contractId)
            EmptyPagingFlow()
        }
}
