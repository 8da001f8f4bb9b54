/*
 * Handles results of a party fetch and hands the party to the view model converted to a
 * representative when model.isPOA, otherwise to a buyer. Loading and errors follow the same state
 * and failure path as the plain party fetch.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.mappers.toBuyer
import ae.mitevel.dari.core.mappers.toRepresentative
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class FetchPartyRepresentativeOrBuyerHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<Result<Party>>,
    private val model: AddBuyerViewModel,
) : (Result<Party>) -> Unit {
    override fun invoke(result: Result<Party>) {
        // Detaching on success or error stops further emissions of request from reaching this
        // handler.
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> {
                // isPOA is read when the result arrives, not when the request started.
                model.onFetchSuccess(
                    if (model.isPOA) result.data.toRepresentative() else result.data.toBuyer()
                )
            }
            is Result.Error -> {
                model.onFetchFailed(result)
            }
            Result.Loading -> {
                model._state.setValue(AddBuyerViewState.FetchingFieldData)
            }
        }
    }
}
