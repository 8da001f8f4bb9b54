/*
 * Stores the owner list from a successful Result on the shared SellController, then returns the
 * same Result for the next step.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

internal class OwnersMapper(private val controller: SellController) :
    Function<Result<List<OwnerSellingData>>, Result<List<OwnerSellingData>>> {
    override fun apply(owners: Result<List<OwnerSellingData>>): Result<List<OwnerSellingData>> {
        // Loading and failure results keep the previous owners.
        if (owners is Result.Success) {
            controller.owners = owners.data
        }
        return owners
    }
}
