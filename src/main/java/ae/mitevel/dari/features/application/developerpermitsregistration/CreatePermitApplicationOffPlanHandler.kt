/*
 * Builds the LiveData that reloads an off-plan permit application once its details are handed in.
 * The given details go onto the controller first. The application is then fetched by the
 * controller's application id. After that fetch succeeds, its data replaces the given details. The
 * project and its financial summary load next, and each is stored on the controller.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class CreatePermitApplicationOffPlanHandler(private val controller: PermitsController) :
    (OffPlanPermitsDetailsContainer) -> LiveData<Result<Any>> {
    override fun invoke(details: OffPlanPermitsDetailsContainer): LiveData<Result<Any>> {
        controller.offPlanPermitsDetailsContainer = details
        return flowOF {
            // The controller's applicationId must already be set before invoke is called.
            controller.developerPermitsRepo.getApplicationDetails(controller.applicationId)
        }.asLiveData().switchMapOnSuccess { projectDetailsData ->
            controller.offPlanPermitsDetailsContainer = projectDetailsData
            // Project details and the financial summary load side by side and are combined
            controller.directoryRepo.getProjectById(controller.projectId).switchMapOnSuccess { data ->
                controller.projectDetails = data
                // The project data stays on the controller, and this branch only reports success
                // so the join can combine both outcomes.
                LiveDataResultSuccess
            }.map { it }.join(
                flowOF {
                    controller.directoryRepo.getProjectFinancialsSummary(controller.projectId)
                }.asLiveData().switchMapOnSuccess {
                    controller.financialSummaryData = it
                    LiveDataResultSuccess
                }.map { it }
            ) { projectDetails, financialSummary -> projectDetails.and(financialSummary) }.map { it }
        }
    }
}
