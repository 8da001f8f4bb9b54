/*
 * Declares the repository contract for waiver Musataha applications, on top of ApplicationRepo.
 * Application details and the registration fee are each offered twice: as LiveData for observers
 * and as a suspend call returning one Result. Creation takes a CreateWaiverDetails, while checkout
 * takes no argument.
 */
package ae.mitevel.dari.core.repos.waiverMusataha

import androidx.lifecycle.LiveData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse
import ae.mitevel.dari.core.local.entity.WaiverMusatahaApplicationDetails
import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.local.entity.MusatahaParty
import ae.mitevel.dari.core.remote.request.waiverMusataha.SaveWaiverMusatahaApplicationRequest
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface WaiverMusatahaRepo : ApplicationRepo {
    fun createApplication(details: CreateWaiverDetails): LiveData<Result<RemoteResponse<Any?>>>
    fun getApplicationDetails(applicationId: Long): LiveData<Result<WaiverMusatahaApplicationDetails>>
    /**
     * The suspend variant yields the raw WaiverMusatahaApplicationResponse, not the
     * WaiverMusatahaApplicationDetails entity from the LiveData variant.
     */
    suspend fun getApplicationDetailsResponse(applicationId: Long): Result<WaiverMusatahaApplicationResponse>
    suspend fun getApplicationRegistrationFeeFlow(
        applicationId: Long,
    ): Result<WaiverMusatahaRegistrationFee>
    fun getApplicationRegistrationFee(applicationId: Long): LiveData<Result<WaiverMusatahaRegistrationFee>>
    fun checkoutApplication(): LiveData<Result<RemoteResponse<Any?>>>
    /**
     * Maps a step and optional details to a nullable request.
     */
    fun getStepAnalyticsData(
        step: WaiverMusatahaConstants.Step, details: WaiverMusatahaRepo.CreateWaiverDetails?
    ): SaveWaiverMusatahaApplicationRequest?

    data class CreateApplicationParams(val propertyId: Long) : ApplicationRepo.CreateApplicationParams
    /**
     * Input to createApplication, with fee payer kept as a free-form String.
     */
    data class CreateWaiverDetails(
        val tenants: List<MusatahaParty>,
        val buyers: List<MusatahaParty>,
        val feesPaidBy: String
    )
}
