package ae.mitevel.dari.core.repos.waiverMusataha

import ae.mitevel.dari.core.local.entity.MusatahaParty
import ae.mitevel.dari.core.remote.request.waiverMusataha.SaveWaiverMusatahaApplicationRequest
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaConstants
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import androidx.lifecycle.CoroutineLiveData
import kotlinx.coroutines.flow.Flow

/**
 * Waiver-specific application repo. It adds waiver creation, details, fee and checkout calls on
 * top of ApplicationRepo.
 */
interface WaiverMusatahaRepo : ApplicationRepo {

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

    fun createApplication(details: CreateWaiverDetails): CoroutineLiveData<*>
    fun getApplicationDetails(applicationId: Long): CoroutineLiveData<*>
    suspend fun getApplicationDetailsResponse(applicationId: Long): Flow<*>
    fun getApplicationRegistrationFee(applicationId: Long): CoroutineLiveData<*>
    suspend fun getApplicationRegistrationFeeFlow(applicationId: Long): Flow<*>
    /**
     * Not suspending, so it builds the request for the given step directly from the details.
     */
    fun getStepAnalyticsData(
        step: WaiverMusatahaConstants.Step,
        details: CreateWaiverDetails
    ): SaveWaiverMusatahaApplicationRequest
    fun checkoutApplication(): CoroutineLiveData<*>
}
