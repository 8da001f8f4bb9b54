/*
 * Bundles the nullable off-plan permit details, project details, financial summary and optional
 * current user into one value.
 */
package ae.mitevel.dari.features.payment.paymentsummary.permitpaymentcontroller

import ae.mitevel.dari.core.local.entity.project.ProjectDetails
import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer

/**
 * Every field is nullable, and currentUser defaults to null, so callers may leave it out.
 */
data class OffPlanUIContainer(
    val offPlanPermitsDetailsContainer: OffPlanPermitsDetailsContainer?,
    val projectDetails: ProjectDetails?,
    val financialSummaryData: FinancialSummaryContainer?,
    val currentUser: User? = null,
)
