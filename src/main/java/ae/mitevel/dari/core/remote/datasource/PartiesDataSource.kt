/*
 * Exposes party, buyer, owner and government-entity calls of PartiesService as suspend functions,
 * each forwarding its arguments unchanged to the matching service method inside getResult,
 * inherited from BaseDataSource. The class keeps no state of its own: the Moshi instance and the
 * token-expiration flow go straight to BaseDataSource. No call depends on another, so they can be
 * made in any order.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.remote.request.AddBuyerMusatahaRequest
import ae.mitevel.dari.core.remote.request.AddCompanyBuyerRequest
import ae.mitevel.dari.core.remote.request.AddOwnerRequest
import ae.mitevel.dari.core.remote.request.SearchOwnerRequest
import ae.mitevel.dari.core.remote.service.PartiesService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow

class PartiesDataSource(
    val service: PartiesService,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
) : BaseDataSource(moshi, tokenExpirationFlow) {
    suspend fun getPartyDetails(eid: String) =
        getResult { service.getPartyDetails(eid) }

    suspend fun createBuyer(buyer: AddOwnerRequest) =
        getResult { service.createBuyer(buyer) }

    suspend fun createBuyerCompany(company: AddCompanyBuyerRequest) =
        getResult { service.createBuyerCompany(company) }

    /**
     * Unlike getPartyDetails, the eid is wrapped in a SearchOwnerRequest body instead of being
     * passed as a bare string.
     */
    suspend fun searchOwner(eid: String) =
        getResult { service.searchOwner(SearchOwnerRequest(eid)) }

    suspend fun searchOwnerCompanyDetailsByLicenseNumber(licenseNumber: String) =
        getResult { service.searchOwnerCompanyDetailsByLicenseNumber(licenseNumber) }

    suspend fun getOwnerDetails(ownerId: Long) =
        getResult { service.getOwnerDetails(ownerId) }

    /**
     * dateOfBirth may be null and is forwarded as is, while getOccupantDetails requires it.
     */
    suspend fun getContractDetails(
        eid: String,
        dateOfBirth: String?,
    ) = getResult {
        service.getContractDetails(eid, dateOfBirth)
    }

    suspend fun getOccupantDetails(eid: String, dateOfBirth: String) =
        getResult { service.getOccupantDetails(eid, dateOfBirth) }

    /**
     * eidOrUnified is one string passed through whole; nothing here tells the two kinds of
     * identifier apart.
     */
    suspend fun getUaeResidentPartyDetails(
        eidOrUnified: String,
        dateOfBirth: String?,
    ) = getResult { service.getUaeResidentPartyDetails(eidOrUnified, dateOfBirth) }

    suspend fun getNonUaeResidentPartyDetails(
        passport: String,
        nationality: String,
        email: String?,
        phoneNumber: String?,
    ) = getResult { service.getNonUaeResidentPartyDetails(passport, nationality, email, phoneNumber) }

    /**
     * page and size are forwarded without range checks, and any null filter reaches the service as
     * null.
     */
    suspend fun searchGovEntities(
        page: Int,
        size: Int,
        nameEn: String?,
        nameAr: String?,
        licenseNumber: String?,
    ) = getResult {
        service.searchGovEntities(
            page,
            size,
            nameEn,
            nameAr,
            licenseNumber
        )
    }

    suspend fun addBuyerMusataha(buyer: AddBuyerMusatahaRequest) =
        getResult { service.addBuyerMusataha(buyer) }

    /**
     * Removal takes the same AddBuyerMusatahaRequest type that addBuyerMusataha sends.
     */
    suspend fun removeBuyerMusataha(buyer: AddBuyerMusatahaRequest) =
        getResult { service.removeBuyerMusataha(buyer) }
}
