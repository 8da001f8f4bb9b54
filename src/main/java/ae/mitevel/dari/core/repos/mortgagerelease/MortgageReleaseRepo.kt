package ae.mitevel.dari.core.repos.mortgagerelease

import ae.mitevel.dari.core.repos.application.ApplicationRepo

/**
 * This nested CreateApplicationParams is separate from the mortgage and modification ones, and
 * mortgageId defaults to null.
 */
interface MortgageReleaseRepo : ApplicationRepo {
    suspend fun getApplicationDetails(applicationId: Long): Any?
    var openFromReview: Boolean
    suspend fun checkoutApplication(): Any?
    suspend fun checkoutBankMaker(): Any?

    data class CreateApplicationParams(
        val mortgageId: Long? = null
    ) : ApplicationRepo.CreateApplicationParams
}
