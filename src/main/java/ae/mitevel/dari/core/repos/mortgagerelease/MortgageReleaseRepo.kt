/*
 * Defines mortgage release operations on ApplicationRepo: fetching release application details,
 * checking out the application or bank maker, and a mutable openFromReview flag. Its creation
 * params carry only an optional mortgage ID.
 */
package ae.mitevel.dari.core.repos.mortgagerelease

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageReleaseApplicationDetails
import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface MortgageReleaseRepo : ApplicationRepo {
    suspend fun getApplicationDetails(applicationId: Long): Result<MortgageReleaseApplicationDetails>
    var openFromReview: Boolean
    suspend fun checkoutApplication(): Result<RemoteResponse<Any>>
    suspend fun checkoutBankMaker(): Result<Any>

    data class CreateApplicationParams(
        val mortgageId: Long? = null
    ) : ApplicationRepo.CreateApplicationParams
}
