/*
 * Handles results of a party fetch. Loading sets FetchingFieldData, a success passes the party to
 * model.onFetchSuccess and an error goes to model.onFetchFailed.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class FetchPartyHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<Result<Party>>,
    private val model: AddBuyerViewModel,
) : (Result<Party>) -> Unit {
    override fun invoke(result: Result<Party>) {
        // Only a success or error ends the fetch, so the source stays attached through loading
        // updates.
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> model.onFetchSuccess(result.data)
            is Result.Error -> model.onFetchFailed(result)
            Result.Loading -> model._state.setValue(AddBuyerViewState.FetchingFieldData)
        }
    }
}
