/*
 * Declares the repository contract for POA applications and extends ApplicationRepo, so it takes
 * on that interface's shared application members. Calls meant to be observed return LiveData,
 * while one-off actions are suspend functions that return a Result. POADetailsRequest carries the
 * details form into addPOADetails and also into getStepAnalyticsData, which turns a step and an
 * optional request into an AddPoaDetailsRequest.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.Owner
import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.poa.POAApplicationDetails
import ae.mitevel.dari.core.remote.request.AddPoaDetailsRequest
import ae.mitevel.dari.core.remote.response.PartySide
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.poa.AddPOAConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import java.util.Date

interface POARepo : ApplicationRepo {
    fun searchOwner(identifier: String): LiveData<Result<Owner>>
    fun addPOADetails(request: POARepo.POADetailsRequest): LiveData<Result<RemoteResponse<Any>>>
    suspend fun addParty(party: Party, side: PartySide): Result<Long>
    fun checkoutPOA(): LiveData<Result<RemoteResponse<Any>>>
    suspend fun fetchPOADail(poaNumber: String): Result<RemoteResponse<Any>>
    fun fetchPOAApplicationDetails(applicationId: Long): LiveData<Result<POAApplicationDetails>>
    suspend fun removeParty(partyId: Long): Result<RemoteResponse<Any>>
    /**
     * Both the request argument and the return value may be null, so callers must handle a step
     * that yields no AddPoaDetailsRequest.
     */
    fun getStepAnalyticsData(
        step: AddPOAConstants.Step,
        request: POARepo.POADetailsRequest?,
    ): AddPoaDetailsRequest?

    object CreateApplicationParams : ApplicationRepo.CreateApplicationParams

    /**
     * Every field is nullable, so implementations must accept any of them being absent when a
     * partly filled form is submitted.
     */
    data class POADetailsRequest(
        val poaNumber: String?,
        val poaType: String?,
        val poaClassification: String?,
        val poaSource: String?,
        val applicantType: String?,
        val startDate: Date?,
        val endDate: Date?,
        val cityId: Long?,
        val countryId: Long?,
        val attestationNumber: String?
    )
}
