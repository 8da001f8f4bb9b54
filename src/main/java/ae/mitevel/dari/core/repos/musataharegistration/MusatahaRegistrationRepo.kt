package ae.mitevel.dari.core.repos.musataharegistration

import ae.mitevel.dari.core.repos.application.ApplicationRepo

/**
 * Repository for the Musataha Registration application.
 */
interface MusatahaRegistrationRepo : ApplicationRepo {

    /**
     * Create application parameters for Musataha Registration.
     */
    data class CreateApplicationParams(
        val propertyId: Long
    ) : ApplicationRepo.CreateApplicationParams

    /**
     * Get Musataha-specific permissions.
     */
    suspend fun getMusatahaPermissions(): Any?

    /**
     * Submit contract details for Musataha registration.
     */
    suspend fun saveContractDetails(
        applicationId: Long,
        contractValue: Double,
        startDate: String?,
        endDate: String?,
        descriptionOfPurpose: String?,
        documents: List<*>?
    ): Any?

    /**
     * Add a musataha party.
     */
    suspend fun addMusateh(
        applicationId: Long?,
        propertyId: Long?,
        musatehName: String?,
        shareValue: String?
    ): Any?

    /**
     * Delete a musataha party.
     */
    suspend fun deleteMusateh(
        applicationId: Long?,
        ownerId: Long?,
    ): Any?

    /**
     * Update a musataha party.
     */
    suspend fun updateMusateh(
        applicationId: Long?,
        partyId: Long?,
        musatehName: String?,
        shareValue: String?
    ): Any?

    /**
     * Calculate fees specific to Musataha Registration.
     */
    suspend fun calculateFees(
        propertyId: Long,
        amount: Double
    ): Any?

    /**
     * Fetch application details.
     */
    suspend fun getApplicationDetails(
        applicationId: Long
    ): Any?

}
