package ae.mitevel.dari.features.application

import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer

/**
 * Every part may be null, so callers must handle partly loaded data; currentUser is null unless
 * passed.
 */
data class OffPlanUIContainer(
    val offPlanPermitsDetailsContainer: OffPlanPermitsDetailsContainer?,
    val projectDetails: ProjectDetails?,
    val financialSummaryData: FinancialSummaryContainer?,
    val currentUser: User? = null
)
