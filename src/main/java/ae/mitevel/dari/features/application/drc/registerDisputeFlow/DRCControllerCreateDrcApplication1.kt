package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepoImplResultCombiner
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join

import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData

internal class DRCControllerCreateDrcApplication1(private val controller: DRCController) :
    (ApplicationCreationConfirmation) -> Any {

    /**
     * The controller's applicationDetails is set only when the joined result succeeds, so a
     * failure leaves any earlier value in place. The final map is an identity, so emitted values
     * pass through unchanged.
     */
    override fun invoke(confirmation: ApplicationCreationConfirmation): Any {
        // Joins the dispute lookups with the application details and keeps the details once both succeed.
        return Transformations.map(
            controller.getDisputeTypeLookups()
                .join(
                    flowOF {
                        controller.userRepo.getUserFromLocal()
                        controller.drcRepo.getApplicationDetails(controller.drcRepo.applicationId)
                    }.asLiveData()
                ) { lookups, details ->
                    EmployeeRepoImplResultCombiner.combineResults(lookups, "lookups", details, "details", lookups, details)
                }
                .doOnSuccess { (_, details) -> controller.applicationDetails = details }
        ) { it }
    }
}
