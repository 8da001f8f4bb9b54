/*
 * Adds a fetch of off-plan application details to the shared application repository operations.
 */
package ae.mitevel.dari.core.repos.offplan

import ae.mitevel.dari.core.local.entity.offplan.OffPlanApplicationDetails
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.application.ApplicationRepo

interface OffPlanRepo : ApplicationRepo {
    suspend fun getApplicationDetails(applicationId: Long): Result<OffPlanApplicationDetails>
}
