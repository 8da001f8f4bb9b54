package ae.mitevel.dari.core.repos.sellAndPurchase

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.PartyData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.BuyerMusataha
import ae.mitevel.dari.core.remote.response.LicensePartyDetails
import ae.mitevel.dari.core.remote.response.Notification
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.SearchGovEntityResponse
import ae.mitevel.dari.core.remote.response.lease.OnlineSellingAndPurchase

import androidx.lifecycle.CoroutineLiveData
import androidx.paging.PagingData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Several lookups come in two forms: a suspend call that returns Result directly, and a
 * CoroutineLiveData variant for observers.
 */
interface PartiesRepo {

    suspend fun getPartyDetailsSuspend(partyId: String): Result<RemoteResponse<OnlineSellingAndPurchase.Party>>

    fun getPartyDetails(
        partyId: String
    ): CoroutineLiveData<Result<RemoteResponse<OnlineSellingAndPurchase.Party>>>

    fun createBuyer(
        buyerId: Long,
        partyType: String,
        party: Buyer
    ): CoroutineLiveData<Result<RemoteResponse<OnlineSellingAndPurchase.Party?>>>

    /**
     * Both the response and the party inside it may be null, so callers must handle a missing
     * buyer as well as a failed call.
     */
    suspend fun getBuyerDetailsSuspend(
        buyerId: String
    ): Result<RemoteResponse<OnlineSellingAndPurchase.Party?>?>

    fun getBuyerDetails(
        buyerId: String
    ): CoroutineLiveData<Result<RemoteResponse<OnlineSellingAndPurchase.Party?>?>>

    suspend fun getUaeResidentPartyDetails(
        emiratesId: String,
        partyType: String
    ): Result<RemoteResponse<OnlineSellingAndPurchase.Party>>

    /**
     * Non-residents are identified by passport number, nationality and name, not by the Emirates
     * ID used for residents.
     */
    suspend fun getNonUaeResidentPartyDetails(
        passportNumber: String,
        nationality: String,
        firstName: String,
        lastName: String
    ): Result<RemoteResponse<OnlineSellingAndPurchase.Party>>

    fun addCompanyAsBuyer(
        applicationId: Long,
        partyId: String,
        party: Buyer
    ): CoroutineLiveData<Result<RemoteResponse<PartyData>>>

    fun addBuyerMusataha(
        applicationId: Long,
        buyer: Buyer
    ): CoroutineLiveData<Result<RemoteResponse<BuyerMusataha>>>

    fun removeBuyerMusataha(
        applicationId: Long,
        buyer: Buyer
    ): CoroutineLiveData<Result<RemoteResponse<BuyerMusataha>>>

    /**
     * Unlike the other calls, this takes the caller's CoroutineScope and returns a paged Flow
     * instead of a single Result.
     */
    fun searchGovEntities(
        scope: CoroutineScope,
        partyType: String,
        partyValueType: String,
        partyValueCode: String
    ): Flow<PagingData<SearchGovEntityResponse>>

    suspend fun getOwnerDetailsByOwnerIdSuspend(ownerId: Long): Result<Notification>
    suspend fun getOwnerCompanyByLicenseNumber(licenseNumber: String): Result<LicensePartyDetails>

    fun getContractDetails(
        applicationId: String,
        contractDetails: String
    ): CoroutineLiveData<Result<RemoteResponse<OnlineSellingAndPurchase.ContractDetails?>?>>

    /**
     * Only success or failure is reported; the result carries no occupant data.
     */
    fun getOccupantDetails(
        occupant: String,
        applicationId: String
    ): CoroutineLiveData<Result<Unit>>
}
