/*
 * Builds the view state for a property review screen from a single property ID. When the model is
 * created, it first asks the repository for a stored property. If none is found, it shows a
 * loading state and requests remote details instead. Either kind of result becomes a
 * PropertyEntity and a UI model, and the title, subtitle, address, type name and image are derived
 * from those. Separately, dismiss pushes an action onto a shared flow, which effect turns into a
 * CloseScreen event.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview

import ae.mitevel.dari.commons.ui.extensions.getPropertyTypeName
import ae.mitevel.dari.commons.ui.extensions.getTypeImageRes
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.application.toDetailsSummary
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.utils.CustomMutableSharedFlow
import ae.mitevel.dari.core.utils.SharedFlowAsMutable
import ae.mitevel.dari.core.utils.toPropertyEntity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * propertySystemType and resourcesLoader are plain constructor parameters, read only inside init,
 * so they are not kept as properties.
 */
class PropertyDetailsReviewViewModel(
    @JvmField
    val applicationNumber: String?,
    propertySystemType: PropertySystemType,
    val propertyId: Long,
    val propertyRepo: PropertyRepo,
    resourcesLoader: ResourcesLoader,
) : ViewModel() {

    private val _state = MutableStateFlow(PropertyDetailsReviewViewState())
    /**
     * Exposing _state as a plain Flow stops collectors from emitting into it.
     */
    val viewState: Flow<PropertyDetailsReviewViewState> = _state

    private val _actionFlow: SharedFlowAsMutable<PropertyDetailsReviewAction> =
        CustomMutableSharedFlow<PropertyDetailsReviewAction>()
    /**
     * Each action is emitted from a new coroutine, so non-suspending callers such as dismiss can
     * still reach the suspending emit.
     */
    private val processAction: (PropertyDetailsReviewAction) -> Unit = {
        viewModelScope.launch {
            _actionFlow.emit(it)
        }
    }

    /**
     * Only Dismiss actions pass the filter, and each one becomes a CloseScreen; any other action
     * type produces no effect.
     */
    val effect: Flow<PropertyDetailsReviewEffect.CloseScreen> = _actionFlow.filterIsInstance<PropertyDetailsReviewAction.Dismiss>().map {
        PropertyDetailsReviewEffect.CloseScreen
    }

    init {
        viewModelScope.launch {
            // Use the locally stored property if present, otherwise fetch its details remotely
            val details = propertyRepo.getPropertyById(propertyId)?.let {
                Result.success(it)
            } ?: run {
                // The loading state is emitted only on this remote path, so a stored property goes
                // straight to the final state.
                _state.emit(
                    PropertyDetailsReviewViewState(
                        isLoading = true
                    )
                )

                propertyRepo.getPropertyDetailsResult(propertyId, propertySystemType)

            }
            // Success data may be either a stored PropertyEntity or a remote
            // PropertyDetailsResponse. Any other type, or an Error result, leaves the UI model
            // null, and with it every derived value below.
            val propertyUiModel: Property? = (details as? Result.Success)?.data?.let {
                (it as? PropertyEntity)
                    ?: (it as? PropertyDetailsResponse)?.toPropertyEntity()
            }?.let {
                it.toUIModel(
                    resourcesLoader.isAr().not(),
                    false
                )
            }
            val propertyImageRes = propertyUiModel?.getTypeImageRes()
            val propertyTypeName = propertyUiModel?.getPropertyTypeName(resourcesLoader)
            val areaName = propertyUiModel?.fullAddress
            // The title falls back from project name to district name, and then to an empty
            // string.
            val title = propertyUiModel?.projectName
                ?: propertyUiModel?.districtName ?: ""
            val subTitle = when (propertyUiModel?.propertyType) {
                PropertyType.LAND -> {
                    val land = resourcesLoader.getString(R.string.land)
                    // A plot number of 12 gives the land label followed by 12; with no plot
                    // number, the land label is shown alone.
                    propertyUiModel.plotNumber?.let { "$land $it" } ?: land
                }

                PropertyType.UNIT -> {
                    val unitNumber =
                        propertyUiModel.unitNumber?.let {
                            "${resourcesLoader.getString(R.string.unit)} $it"
                        }
                    val buildingNumber =
                        propertyUiModel.buildingNumber?.let {
                            "${resourcesLoader.getString(R.string.building)} $it"
                        }
                    val plotNumber =
                        propertyUiModel.plotNumber?.let {
                            "${resourcesLoader.getString(R.string.land)} $it"
                        }
                    // joinToString uses ", " by default, so unit 5 and building 3 with no plot
                    // give the unit label and 5, then the building label and 3.
                    listOfNotNull(unitNumber, buildingNumber, plotNumber).joinToString()
                }

                PropertyType.BUILDING -> propertyUiModel.buildingRegNum ?: ""
                else -> ""
            }

            // error is set only for Result.Error. A Success whose data cannot be converted leaves
            // error null and fields empty.
            val error = (details as? Result.Error)
            _state.emit(
                PropertyDetailsReviewViewState(
                    fields = (details as? Result.Success)?.data?.let {
                        (it as? PropertyEntity)
                            ?: (it as? PropertyDetailsResponse)?.toPropertyEntity()
                    }?.toDetailsSummary(resourcesLoader) ?: listOf(),
                    imageRes = propertyImageRes,
                    title = title,
                    subTitle = subTitle,
                    address = areaName,
                    type = propertyTypeName,
                    error = error,
                    isLoading = false
                )
            )
        }
    }

    fun dismiss() {
        processAction(PropertyDetailsReviewAction.Dismiss)
    }

}
