/*
 * Builds an observer for a remote fetch whose success value is the list of field keys that
 * received data. The request is detached from the mediator on the first success or error. On
 * success, only the fields with returned keys are refilled, then every field is revalidated and
 * the UI is told to redraw those keys.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Handler function for when the data of a single field is fetched remotely.
 */
internal fun RefreshFieldDataHandler(
    mediator: MediatorLiveData<*>,
    request: LiveData<Result<List<String>>>,
    model: CreateApplicationViewModel,
    event: CreateApplicationEvent,
) = { result: Result<List<String>> ->
    when (result) {
        is Result.Loading -> Unit
        else              -> mediator.removeSource(request)
    }

    when (result) {
        is Result.Success -> {
            // Fill the fetched fields into the user input and validation
            val fetchedFields = model.fieldsList
                .filter { it.key in result.data }

            // Filling comes before validateAllFields so that validation runs on the fetched
            // values.
            model.fillFetchedUserInputAndValidation(fetchedFields)
            model.validateAllFields()

            // An empty key list refills no field but still emits a refresh event and the success
            // state.
            model._event.value = CreateApplicationEvent.RefreshFields(
                fieldKeys = result.data
            )
            model._state.value = CreateApplicationViewState.FetchingFieldDataSuccess
        }

        is Result.Error   -> {
            // The triggering event must be a FetchFieldData for this cast; on error only that
            // field is redrawn.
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
