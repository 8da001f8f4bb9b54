package ae.mitevel.dari.core.repos.sellAndPurchase

import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.parser.DateAndTime
import ae.mitevel.dari.core.remote.request.CreateSellApplicationRequest
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase
import ae.mitevel.dari.core.repos.application.ApplicationRepo

import androidx.lifecycle.CoroutineLiveData

interface SellAndPurchaseRepo : ApplicationRepo {

    data class CreateApplicationParams(
        val propertyId: Long,
        val municipalityId: Long
    ) : ApplicationRepo.CreateApplicationParams

    /**
     * The same SellDetails feeds both createSellApplication and getStepAnalyticsData, so a field
     * added here reaches both.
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

    fun createSellApplication(
        sellDetails: SellDetails
    ): CoroutineLiveData<Result<RemoteResponse<String>>>

    fun getSellApplication(
        applicationId: Long
    ): CoroutineLiveData<Result<RemoteResponse<OnlineSellingAndPurchase?>>>

    /**
     * With Nothing as the payload type, a success carries no data; only the outcome matters.
     */
    fun removeRepresentative(
        representativeId: Long
    ): CoroutineLiveData<Result<RemoteResponse<Nothing>>>

    fun sellCheckout(

    ): CoroutineLiveData<Result<RemoteResponse<String>>>

    /**
     * Not suspend and returns a request directly, so it can be called outside a coroutine.
     */
    fun getStepAnalyticsData(
        currentStep: OnlineSellingAndPurchase.Step,
        sellDetails: SellDetails
    ): CreateSellApplicationRequest

}
