/*
 * Declares the sell application contract on top of ApplicationRepo: building analytics requests
 * per step, creating, fetching and checking out sell applications, and removing representatives.
 * SellDetails carries the price, date, payment and party data that creation and analytics both
 * take.
 */
package ae.mitevel.dari.core.repos.sellAndPurchase

import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.core.remote.parser.DateAndTime
import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequest
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.LiveData

interface SellAndPurchaseRepo : ApplicationRepo {
    /**
     * Both details and the returned request may be null, so callers must handle a step with no
     * request.
     */
    fun getStepAnalyticsData(
        step: OnlineSellingAndPurchase.Step,
        details: SellAndPurchaseRepo.SellDetails?
    ): CreateSellApplicationRequest?
    fun createSellApplication(details: SellAndPurchaseRepo.SellDetails): LiveData<*>
    fun getSellApplication(applicationId: Long): LiveData<*>
    fun removeRepresentative(representativeId: Long): LiveData<*>
    fun sellCheckout(): LiveData<*>

    data class CreateApplicationParams(
        val propertyId: Long,
        val municipalityId: Long
    ) : ApplicationRepo.CreateApplicationParams
    /**
     * Percentages and prices are plain Doubles, and parties lists every PartyData sent with the
     * sale.
     */
    data class SellDetails(
        val sellPrice: Double,
        val valuationPrice: Double,
        val contractDate: DateAndTime,
        val totalSellingPercentage: Double,
        val paidBy: String,
        val paymentMethod: String,
        val parties: List<PartyData>,
    )
}
