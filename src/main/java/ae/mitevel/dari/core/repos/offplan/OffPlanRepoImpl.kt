/*
 * Serves off-plan application details from the network only, and delegates all other
 * ApplicationRepo calls to the injected applicationRepo.
 */
package ae.mitevel.dari.core.repos.offplan

import ae.mitevel.dari.core.local.entity.offplan.OffPlanApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.datasource.OffPlanDataSource
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.utils.networkOnlySuspend

import javax.inject.Inject

class OffPlanRepoImpl @Inject constructor(
    private val dataSource: OffPlanDataSource,
    private val applicationRepo: ApplicationRepo
) : OffPlanRepo, ApplicationRepo by applicationRepo {
    override suspend fun getApplicationDetails(applicationId: Long): Result<OffPlanApplicationDetails> {
        // The mapper unwraps the response's result with !!, so a null result throws
        // NullPointerException inside this lambda.
        return networkOnlySuspend({ dataSource.getApplicationDetails(applicationId) },
            { it.result!! })
    }
}
