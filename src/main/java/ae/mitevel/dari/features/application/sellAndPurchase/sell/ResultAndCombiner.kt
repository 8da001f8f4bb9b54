/*
 * Joins the property-details Result and the owners Result into one Result holding a pair of both
 * values.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.remote.response.SellApplicationResponseParty
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse

internal object ResultAndCombiner :
    Function2<Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>>, Result<List<OwnerSellingData>>, Result<Pair<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>, List<OwnerSellingData>>>> {
    /**
     * How the two states merge, for example which failure is kept, is decided entirely by the
     * `and` operator from the remote Result package; this object only fixes the types.
     */
    override operator fun invoke(
        property: Result<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>>,
        sell: Result<List<OwnerSellingData>>
    ): Result<Pair<Pair<PropertyDetailsResponse, List<SellApplicationResponseParty>>, List<OwnerSellingData>>> = property and sell
}
