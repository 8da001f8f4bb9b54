package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

internal object ResultAndCombiner :
    Function2<Result<Pair<PropertyDetailsResponse, List<SellPartyResponse>>>, Result<List<SellOwners>>, Result<Pair<Pair<PropertyDetailsResponse, List<SellPartyResponse>>, List<SellOwners>>>> {
    /**
     * Combines the two results with the `and` extension. The property result is the first element
     * of the pair.
     */
    override operator fun invoke(
        property: Result<Pair<PropertyDetailsResponse, List<SellPartyResponse>>>,
        sell: Result<List<SellOwners>>
    ): Result<Pair<Pair<PropertyDetailsResponse, List<SellPartyResponse>>, List<SellOwners>>> = property and sell
}
