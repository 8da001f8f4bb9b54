package ae.mitevel.dari.features.services.list.sub

import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.features.services.list.ServiceEvent
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CollectMultiUnitValidation(
    model: SubServicesViewModel,
    event: ServiceEvent,
    isMultiUnit: Boolean,
    mediatorLiveData: MediatorLiveData<Int?>,
    isMultiUnitRequest: Flow<Result<Boolean>>
) {
    // collectLatest cancels an unfinished action when the check emits again, so only the newest
    // check result is acted on.
    flowOF { multiUnitCheck(model, event, isMultiUnit) }.collectLatest(
        multiUnitAction(model, event, isMultiUnit, mediatorLiveData, isMultiUnitRequest)
    )
}
