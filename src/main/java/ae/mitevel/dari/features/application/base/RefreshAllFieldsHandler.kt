/*
 * Builds an observer for a request that refreshes every field at once and maps each result onto
 * the view model's state. Any result other than loading detaches the request from the mediator, so
 * only one final result is handled.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Handler function for when all field data is refreshed.
 */
internal fun RefreshAllFieldsHandler(
    mediator: MediatorLiveData<*>,
    request: LiveData<Result<Map<String, List<ApplicationField>>>>,
    model: CreateApplicationViewModel,
    event: CreateApplicationEvent
) = { result: Result<Map<String, List<ApplicationField>>> ->
    when (result) {
        is Result.Loading -> Unit
        else              -> mediator.removeSource(request)
    }

    when (result) {
        is Result.Success -> {
            // The refreshed field map is handed to the view model before the success state is
            // posted.
            model.onAllFieldsRefreshed(result.data)
            model._state.value = CreateApplicationViewState.FetchingFieldDataSuccess
        }

        is Result.Error   -> {
            // The triggering event must be a FetchFieldData here for the cast to succeed; only
            // that field's key is sent for redraw.
            model._event.value = CreateApplicationEvent.RefreshFields(
                fieldKeys = listOf((event as CreateApplicationEvent.FetchFieldData).field.key)
            )
            model._state.value = CreateApplicationViewState.FetchingFieldDataFailed(result)
        }

        is Result.Loading -> {
            model._state.value = CreateApplicationViewState.FetchingFieldData
        }
    }

}
