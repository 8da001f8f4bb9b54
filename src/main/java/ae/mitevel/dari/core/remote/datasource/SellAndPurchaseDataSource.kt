/*
 * Sends sell-and-purchase application calls to SellAndPurchaseService, each run inside getResult
 * from BaseDataSource, which gets the Moshi instance and token-expiration flow. Creating a sale
 * goes through the companion builder, which turns the form values and parties into a
 * CreateSellApplicationRequest before the service call. The other three methods pass their ids
 * straight to the service.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.BuyerData
import ae.mitevel.dari.core.local.entity.application.OwnerSellingData
import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.core.remote.parser.DateAndTime
import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequest
import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequestParty
import ae.mitevel.dari.core.remote.response.SalePartyType
import ae.mitevel.dari.core.remote.service.SellAndPurchaseService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class SellAndPurchaseDataSource(
    private val service: SellAndPurchaseService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>
) : BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * The request is built inside the getResult lambda, so the party mapping runs only when
     * getResult invokes that block, just before the service call.
     */
    suspend fun createSellApplication(
        applicationId: Long,
        sellPrice: Double,
        valuationPrice: Double,
        contractDate: DateAndTime,
        totalSellingPercentage: Double,
        paidBy: String,
        paymentMethod: String,
        parties: List<PartyData>
    ) = getResult {
        service.createSellApplication(
            getCreateSellApplicationRequest(
                applicationId,
                sellPrice,
                valuationPrice,
                contractDate,
                totalSellingPercentage,
                paidBy,
                paymentMethod,
                parties
            )
        )
    }

    suspend fun getSellApplication(applicationId: Long) =
        getResult { service.getSellApplication(applicationId) }

    suspend fun removeRepresentative(applicationId: Long, ownerId: Long) =
        getResult { service.removeRepresentative(applicationId, ownerId) }

    suspend fun sellCheckout(applicationId: Long) =
        getResult { service.sellCheckout(applicationId) }

    companion object {
        /**
         * Kept in the companion object, so it can be called without a service or Moshi instance.
         */
        fun getCreateSellApplicationRequest(
            applicationId: Long,
            sellPrice: Double,
            valuationPrice: Double,
            contractDate: DateAndTime,
            totalSellingPercentage: Double,
            paidBy: String,
            paymentMethod: String,
            parties: List<PartyData>
        ): CreateSellApplicationRequest {
            return CreateSellApplicationRequest(
                applicationId = applicationId,
                sellPrice = sellPrice.toLong(),
                valuationPrice = valuationPrice.toLong(),
                contractDate = contractDate,
                totalSellingPercentage = totalSellingPercentage,
                paymentMethod = paymentMethod,
                paidBy = paidBy,
                parties = parties.map {
                    // Each party becomes a request entry or null. An owner is kept only if its
                    // selling percentage as a Double is above zero: 0 drops it, and 35 gives share
                    // 35.0 with a subType of the seller type, an underscore and the owner id.
                    // Other party types become null, and mapNotNull removes every null.
                    when (it) {
                        is OwnerSellingData -> it.sellingPercentage.toDouble()?.takeIf { selling ->
                            selling > 0
                        }?.let { sellingPercentage ->
                            CreateSellApplicationRequestParty(
                                partyID = it.ownerId,
                                partyType = SalePartyType.SELLER.type,
                                subType = "${SalePartyType.SELLER.type}_${it.ownerId}",
                                sharePercentage = sellingPercentage
                            )
                        }

                        is BuyerData -> {
                            // Buyers are always kept, whatever their buying percentage. A missing
                            // buyer id becomes -1 in partyID, while subType uses the id as it is.
                            CreateSellApplicationRequestParty(
                                partyID = it.buyer.id ?: -1,
                                partyType = SalePartyType.BUYER.type,
                                subType = "${SalePartyType.BUYER.type}_${it.buyer.id}",
                                sharePercentage = it.buyer.buyingPercentage
                            )
                        }

                        else -> null
                    }
                }.mapNotNull { it })

        }
    }
}
