/*
 * Declares lookups and edits of parties for sell-and-purchase work: finding buyers, occupants,
 * owners and companies by eid, passport, owner ID or licence number, adding or removing buyers on
 * an application, and paging government entities.
 */
package ae.mitevel.dari.core.repos.sellAndPurchase

import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.remote.response.GovEntity
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Owner
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Several lookups come in two forms: a suspend call that returns Result directly, and a
 * LiveData variant for observers.
 */
interface PartiesRepo {
    fun getBuyerDetails(eid: String): LiveData<Result<Buyer>>
    /**
     * Here dateOfBirth is required, while getContractDetails accepts it as null.
     */
    fun getOccupantDetails(eid: String, dateOfBirth: String): LiveData<Result<Party>>
    fun getContractDetails(eid: String, dateOfBirth: String?): LiveData<Result<Party>>
    fun getPartyDetails(eid: String): LiveData<Result<Party>>
    suspend fun getPartyDetailsSuspend(eid: String): Result<Party>
    /**
     * Returns the resulting Buyer, so observers get the created party rather than a bare response.
     */
    fun createBuyer(
        applicationId: Long, docSubType: String, buyer: Buyer
    ): LiveData<Result<Buyer>>
    fun addBuyerMusataha(applicationId: Long, buyer: Buyer): LiveData<Result<Buyer>>
    /**
     * Unlike the add calls, removal yields the raw RemoteResponse instead of a Buyer.
     */
    fun removeBuyerMusataha(applicationId: Long, buyer: Buyer): LiveData<Result<RemoteResponse<Any>>>
    fun addCompanyAsBuyer(
        applicationId: Long,
        docSubType: String,
        buyer: Buyer,
    ): LiveData<Result<Buyer>>
    /**
     * The caller supplies the CoroutineScope, and text, type and code may each be null.
     */
    fun searchGovEntities(scope: CoroutineScope, text: String?, type: String?, code: String?): Flow<PagingDataWithSource<GovEntity>>
    suspend fun getUaeResidentPartyDetails(eid: String, dateOfBirth: String?): Result<Party>
    /**
     * Non-residents are found by passport and nationality; email and phoneNumber are optional.
     */
    suspend fun getNonUaeResidentPartyDetails(
        passport: String,
        nationality: String,
        email: String?,
        phoneNumber: String?,
    ): Result<Party>
    suspend fun getBuyerDetailsSuspend(eid: String): Result<Buyer>
    suspend fun getOwnerDetailsByOwnerIdSuspend(ownerId: Long): Result<Owner>
    suspend fun getOwnerCompanyByLicenseNumber(licenseNumber: String): Result<Party>
}
