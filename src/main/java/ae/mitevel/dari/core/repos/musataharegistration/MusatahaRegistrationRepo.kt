package ae.mitevel.dari.core.repos.musataharegistration

import ae.mitevel.dari.core.repos.application.ApplicationRepo

/**
 * Repository for the Musataha Registration application.
 */
interface MusatahaRegistrationRepo : ApplicationRepo {
    /**
     * Fetch application details.
     */
    suspend fun getApplicationDetails(applicationID: Long): Any?
    /**
     * Get Musataha-specific permissions.
     */
    suspend fun getMusatahaPermissions(): Any?
    /**
     * Calculate fees specific to Musataha Registration.
     */
    suspend fun calculateFees(applicationId: Long, amount: Double): Any?
    /**
     * Add a musataha party.
     */
    suspend fun addMusateh(userId: Long?, companyId: Long?, email: String?, mobile: String?): Any?
    /**
     * Update a musataha party.
     */
    suspend fun updateMusateh(
        userId: Long?,
        companyId: Long?,
        email: String?,
        mobile: String?
    ): Any?
    /**
     * Delete a musataha party.
     */
    suspend fun deleteMusateh(userId: Long?, companyId: Long?): Any?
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
    ): Any?

    /**
     * Create application parameters for Musataha Registration.
     */
    data class CreateApplicationParams(
        val propertyId: Long
    ) : ApplicationRepo.CreateApplicationParams
}
