package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Handler function that removes a source from mediator once the operation completes.
 */
internal fun RemoveSourceHandler(
    request: LiveData<*>,
    mediator: MediatorLiveData<*>
) = { result: Result<*> ->
    when (result) {
        is Result.Loading -> Unit
        else              -> mediator.removeSource(request)
    }
}
