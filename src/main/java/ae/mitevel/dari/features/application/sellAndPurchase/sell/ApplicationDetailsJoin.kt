/*
 * Builds one LiveData for a sell application that combines the buyer lookups with the
 * representative lookups. Each successful result is also copied onto the shared SellController
 * before it reaches join, where the combiner merges the two results with and.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.SellApplicationDetails
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.POAData
import ae.mitevel.dari.core.mappers.toRepresentative
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.utils.join
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class ApplicationDetailsJoin(private val controller: SellController) :
    (SellApplicationDetails) -> LiveData<Result<Pair<List<Buyer>, List<Pair<Long, Party>>>>> {
    override fun invoke(details: SellApplicationDetails): LiveData<Result<Pair<List<Buyer>, List<Pair<Long, Party>>>>> =
        join(
            BuyersLiveData(controller, details.buyers).map {
                if (it is Result.Success) {
                    // Each Success replaces controller.buyers as a whole, and every buyer starts
                    // with an empty ownerUnifiedNumbers. Loading and failure results leave the
                    // previous list in place.
                    controller.buyers = it.data.map { buyer ->
                        BuyerData(
                            buyer = buyer,
                            ownerUnifiedNumbers = listOf()
                        )
                    }
                }

                // The Result is returned unchanged, so join sees exactly what was stored.
                it
            },
            POAsLiveData(controller, details.representatives).map {
                if (it is Result.Success) {
                    // Each pair is split into the buyer id and its Party, and the Party is
                    // converted with toRepresentative. Like the buyers, this list is fully
                    // overwritten on every Success.
                    controller.representatives = it.data.map { (buyerId, rep) ->
                        POAData(
                            buyerId = buyerId,
                            representative = rep.toRepresentative(),
                            ownerUnifiedNumbers = listOf()
                        )
                    }
                }

                it
            }
        ) { buyers, reps -> buyers and reps }

}
