package ae.mitevel.dari.core.repos.waiverMusataha

import ae.mitevel.dari.core.local.entity.MusatahaParty
import ae.mitevel.dari.core.remote.request.waiverMusataha.SaveWaiverMusatahaApplicationRequest
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo

/**
 * Waiver-specific application repo. It adds waiver creation, details, fee and checkout calls on
 * top of ApplicationRepo.
 */
interface WaiverMusatahaRepo : ApplicationRepo {
    fun getApplicationDetails(applicationId: Long): Any?
    suspend fun getApplicationDetailsResponse(applicationId: Long): Any?
    suspend fun getApplicationRegistrationFeeFlow(
        applicationId: Long,
    ): Any?
    fun getApplicationRegistrationFee(applicationId: Long): Any?
    fun checkoutApplication(): Any?
    /**
     * Not suspending, so it builds the request for the given step directly from the details.
     */
    fun getStepAnalyticsData(
        step: WaiverMusatahaConstants.Step, details: WaiverMusatahaRepo.CreateWaiverDetails?
    ): SaveWaiverMusatahaApplicationRequest?

    /**
     * Carries only the property id. It implements the ApplicationRepo params type so the base repo
     * can accept it.
     */
    data class CreateApplicationParams(val propertyId: Long) : ApplicationRepo.CreateApplicationParams
    data class CreateWaiverDetails(
        val tenants: List<MusatahaParty>,
        val buyers: List<MusatahaParty>,
        val feesPaidBy: String
    )
}
