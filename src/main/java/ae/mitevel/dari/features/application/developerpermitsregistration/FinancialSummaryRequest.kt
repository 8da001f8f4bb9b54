/*
 * Requests the financial summary of the controller's current project from the directory
 * repository, producing the FinancialSummaryContainer type that FinancialSummaryHandler takes as
 * input.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer

internal class FinancialSummaryRequest(private val controller: PermitsController) :
    suspend () -> Result<FinancialSummaryContainer> {

    override suspend fun invoke(): Result<FinancialSummaryContainer> {
        return controller.directoryRepo.getProjectFinancialsSummary(controller.projectId)
    }
}
