/*
 * Fetches the valuation for the current application when invoked with the combined property and
 * owner results, and stores a successful value on the SellController as a Double.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.remote.response.SellApplicationResponseParty
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class PropertyValuationLoader(private val controller: SellController) :
    Function1<Pair<Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>>, Result<List<OwnerSellingData>>>, LiveData<Result<Double>>> {
    /**
     * The input pair is not read; it only triggers the call, and each call returns a new LiveData
     * looked up by controller.repo.applicationId.
     */
    override operator fun invoke(it: Pair<Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>>, Result<List<OwnerSellingData>>>): LiveData<Result<Double>> =
        controller.propertyRepo.getPropertyValuationValue(controller.repo.applicationId)
            .map { valuation ->
                if (valuation is Result.Success) {
                    // Failures and other states leave the earlier valuation in place.
                    controller.valuation = valuation.data.toDouble()
                }
                valuation
            }
}
