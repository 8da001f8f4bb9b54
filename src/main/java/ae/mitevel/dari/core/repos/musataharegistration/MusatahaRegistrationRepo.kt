package ae.mitevel.dari.core.repos.musataharegistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaPermissionResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.MusatahaApplicationDetails
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.musataharegistration.CalculateFeesResponse
import ae.mitevel.dari.core.repos.application.ApplicationRepo

/**
 * Repository for the Musataha Registration application.
 */
interface MusatahaRegistrationRepo : ApplicationRepo {
    /**
     * Fetch application details.
     */
    suspend fun getApplicationDetails(applicationID: Long): Result<MusatahaApplicationDetails>
    /**
     * Get Musataha-specific permissions.
     */
    suspend fun getMusatahaPermissions(): Result<RemoteResponse<List<MusatahaPermissionResponse>>>
    /**
     * Calculate fees specific to Musataha Registration.
     */
    suspend fun calculateFees(applicationId: Long, amount: Double): Result<CalculateFeesResponse>
    /**
     * Add a musataha party.
     */
    suspend fun addMusateh(userId: Long?, companyId: Long?, email: String?, mobile: String?): Result<Any>
    /**
     * Update a musataha party.
     */
    suspend fun updateMusateh(
        userId: Long?,
        companyId: Long?,
        email: String?,
        mobile: String?
    ): Result<Any>
    /**
     * Delete a musataha party.
     */
    suspend fun deleteMusateh(userId: Long?, companyId: Long?): Result<Any>
    /**
     * Submit contract details for Musataha registration.
     */
    suspend fun saveContractDetails(
        applicationId: Long,
        amount: Double,
        startDate: String?,
        endDate: String?,
        paidBy: String?,
        permissions: List<Long?>
    ): Result<Any>

    /**
     * Create application parameters for Musataha Registration.
     */
    data class CreateApplicationParams(
        val propertyId: Long
    ) : ApplicationRepo.CreateApplicationParams
}
