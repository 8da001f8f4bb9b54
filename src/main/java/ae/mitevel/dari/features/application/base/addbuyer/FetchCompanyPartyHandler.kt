package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.mappers.toBuyer
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class FetchCompanyPartyHandler(
    private val mediator: MediatorLiveData<*>,
    private val request: LiveData<Result<CompanyInfo>>,
    private val model: AddBuyerViewModel,
) : (Result<CompanyInfo>) -> Unit {
    override fun invoke(result: Result<CompanyInfo>) {
        // Detach on the first non-Loading result, so a single fetch yields a single callback.
        if (result !is Result.Loading) {
            mediator.removeSource(request)
        }
        when (result) {
            is Result.Success -> {
                result.data.run {
                    // The built buyer's id is replaced: companyId when model.isMusataha,
                    // otherwise ownerId. It is named: a lone argument would pick
                    // Party.copy(userId), a plain Party that the submit handler cannot use.
                    model.onFetchSuccess(
                        toBuyer().copy(id = if (model.isMusataha) companyId else ownerId)
                    )
                }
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
