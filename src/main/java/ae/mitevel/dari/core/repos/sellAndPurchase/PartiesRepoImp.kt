/*
 * Wraps the remote parties data source for sale and purchase flows, turning its responses into
 * local Buyer, Party and Owner entities. Most methods hand a remote call and a mapping lambda to
 * networkOnlyLiveData or networkOnlySuspend, and the lambda builds the entity from the response
 * body. The resident lookups and the owner lookup read the returned Result themselves, so they
 * choose how an empty or failed response is reported. Government entity search returns a paging
 * flow instead. The only state is the injected data source.
 */
package ae.mitevel.dari.core.repos.sellAndPurchase

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.Emirate
import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.Owner
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.mappers.nationalityType
import ae.mitevel.dari.core.mappers.toLocal
import ae.mitevel.dari.core.mappers.toLocalBuyer
import ae.mitevel.dari.core.mappers.toRequestMusataha
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.PartiesDataSource
import ae.mitevel.dari.core.remote.response.OwnerResponse
import ae.mitevel.dari.core.remote.request.AddCompanyBuyerRequest
import ae.mitevel.dari.core.repos.GovEntitiesPagingSource
import ae.mitevel.dari.core.repos.paging.utils.createPagingFlow
import ae.mitevel.dari.core.utils.networkOnlyLiveData
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

class PartiesRepoImp @Inject constructor(private val remote: PartiesDataSource) : PartiesRepo {

    /**
     * The mapper asserts that result is non-null with !!, so a response without a body result
     * throws inside the lambda instead of yielding a null buyer.
     */
    override fun getBuyerDetails(eid: String) = networkOnlyLiveData(
        { remote.searchOwner(eid) }, { it.result!!.toLocalBuyer() }
    )

    override fun getOccupantDetails(eid: String, dateOfBirth: String) =
        networkOnlyLiveData({ remote.getOccupantDetails(eid, dateOfBirth) }, { it.result!!.toLocal() })

    /**
     * dateOfBirth may be null here, unlike getOccupantDetails, and is passed to the remote call
     * unchanged.
     */
    override fun getContractDetails(eid: String, dateOfBirth: String?) =
        networkOnlyLiveData({ remote.getContractDetails(eid, dateOfBirth) }, { it.result!!.toLocal() })

    override fun getPartyDetails(eid: String) =
        networkOnlyLiveData({ remote.getPartyDetails(eid) }, { it.result!!.toLocal() })

    /**
     * Makes the same remote call and mapping as getPartyDetails, for callers already inside a
     * coroutine.
     */
    override suspend fun getPartyDetailsSuspend(eid: String) =
        networkOnlySuspend({ remote.getPartyDetails(eid) }, { it.result!!.toLocal() })


    /**
     * Sends the same musataha request as addBuyerMusataha; the mapper discards the response and
     * returns the buyer that was passed in.
     */
    override fun createBuyer(
        applicationId: Long, docSubType: String, buyer: Buyer
    ) = networkOnlyLiveData({
        remote.addBuyerMusataha(buyer.toRequestMusataha(applicationId))
    }, { buyer })

    override fun addBuyerMusataha(applicationId: Long, buyer: Buyer) =
        networkOnlyLiveData({
            remote.addBuyerMusataha(buyer.toRequestMusataha(applicationId))
        }, { buyer })


    /**
     * Unlike the add calls, the mapper passes the remote response through unchanged rather than
     * returning the buyer.
     */
    override fun removeBuyerMusataha(applicationId: Long, buyer: Buyer) =
        networkOnlyLiveData({
            remote.removeBuyerMusataha(buyer.toRequestMusataha(applicationId))
        }, { it })


    /**
     * The request is built positionally, so this argument order must match the
     * AddCompanyBuyerRequest constructor; the success value is the input buyer.
     */
    override fun addCompanyAsBuyer(
        applicationId: Long,
        docSubType: String,
        buyer: Buyer,
    ) = networkOnlyLiveData({
        remote.createBuyerCompany(
            AddCompanyBuyerRequest(
                buyer.id,
                applicationId,
                docSubType,
                buyer.tradeLicenceNumber,
                buyer.nameAr,
                buyer.nameEn,
                buyer.phoneNumber,
                buyer.email
            )
        )
    }, { buyer })


    /**
     * The lambda builds a new GovEntitiesPagingSource with the same filters each time it is
     * invoked, and the flow is tied to the given scope.
     */
    override fun searchGovEntities(scope: CoroutineScope, text: String?, type: String?, code: String?) =
        createPagingFlow({ GovEntitiesPagingSource(remote, text, type, code) }, scope)

    /**
     * An error result is copied and Loading is passed through, so only Success is mapped; for
     * example, a success whose body result is null becomes Result.error with code 930063.
     */
    override suspend fun getUaeResidentPartyDetails(eid: String, dateOfBirth: String?): Result<Party> =
        when (val result = remote.getUaeResidentPartyDetails(eid, dateOfBirth)) {
            is Result.Success -> {
                val party = result.data.result
                // A successful call without a party is reported as an error
                if (party != null) Result.success(party.toLocal()) else Result.error(code = 930063L)
            }
            is Result.Error -> result.copy()
            Result.Loading -> Result.Loading
        }

    /**
     * Applies the same mapping as the resident lookup, keyed by passport and nationality instead
     * of an EID.
     */
    override suspend fun getNonUaeResidentPartyDetails(
        passport: String,
        nationality: String,
        email: String?,
        phoneNumber: String?,
    ): Result<Party> = when (
        val result = remote.getNonUaeResidentPartyDetails(
            passport,
            nationality,
            email,
            phoneNumber
        )
    ) {
        is Result.Success -> {
            val party = result.data.result
            // A successful call without a party is reported as an error
            if (party != null) Result.success(party.toLocal()) else Result.error(code = 930063L)
        }
        is Result.Error -> result.copy()
        Result.Loading -> Result.Loading
    }

    override suspend fun getBuyerDetailsSuspend(eid: String) = networkOnlySuspend(
        { remote.searchOwner(eid) }, { it.result!!.toLocalBuyer() }
    )

    /**
     * Unlike the other lookups, failure is thrown rather than returned: the error's errorCause is
     * thrown, or a plain Exception when it has none.
     */
    override suspend fun getOwnerDetailsByOwnerIdSuspend(ownerId: Long): Result<Owner> {
        val result = remote.getOwnerDetails(ownerId)
        if (result !is Result.Success) {
            throw (result as Result.Error).errorCause ?: Exception()
        }
        // A success whose body result is null throws here.
        val response: OwnerResponse = result.data.result!!
        // Owner is filled positionally; fields OwnerResponse lacks get null, empty strings, -1 or
        // Emirate.UNKNOWN, null names and EID become empty strings, and a null nationality type
        // falls back to OTHER.
        return Result.success(
            Owner(
                response.id,
                response.nameAr.orEmpty(),
                response.nameEn.orEmpty(),
                null,
                null,
                null,
                null,
                response.unifiedNumber,
                response.eid.orEmpty(),
                response.birthDate,
                "",
                "",
                -1,
                response.nationalityType?.nationalityType() ?: NationalityType.OTHER,
                Emirate.UNKNOWN,
                null,
                null,
                -1,
                null,
                null,
                null
            )
        )
    }

    /**
     * For example, a companyEmail of three spaces gives canEditEmail true, while that blank value
     * is still copied into email.
     */
    override suspend fun getOwnerCompanyByLicenseNumber(licenseNumber: String) =
        networkOnlySuspend({ remote.searchOwnerCompanyDetailsByLicenseNumber(licenseNumber) },
            { response ->
                val ownerCompanyResponse = response.result!!
                // A missing or blank email or mobile number makes that field editable rather
                // than failing the lookup.
                Party(
                    companyId = ownerCompanyResponse.companyId,
                    nameAr = ownerCompanyResponse.companyNameAr,
                    nameEn = ownerCompanyResponse.companyNameEn,
                    licenseNumber = ownerCompanyResponse.tradeLicenseNumber,
                    canEditEmail = ownerCompanyResponse.companyEmail.isNullOrBlank(),
                    canEditPhone = ownerCompanyResponse.mobileNumber.isNullOrBlank(),
                    phoneNumber = ownerCompanyResponse.mobileNumber,
                    email = ownerCompanyResponse.companyEmail,
                )
            })

    companion object
}
