/*
 * Builds a LiveData chain that joins the controller's dispute type lookups with a flow that reads
 * the local user and then fetches the application details. The two results are merged with `and`.
 * On success the merged value is destructured as a pair, and its second half is stored on the
 * controller. The confirmation argument is not read.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join

import androidx.lifecycle.asLiveData

internal class DisputeLookupsAndDetailsLoader(private val controller: DRCController) :
    (ApplicationCreationConfirmation) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(confirmation: ApplicationCreationConfirmation): Any =
        // Joins the dispute lookups with the application details and keeps the details once both succeed.
        controller.getDisputeTypeLookups()
            .join(
                flowOF {
                    // The local user is loaded first, and its value is not used in this block.
                    controller.userRepo.getUserFromLocal()
                    // As the block's last expression, this fetch supplies the value for the repo's
                    // current application id.
                    controller.drcRepo.getApplicationDetails(controller.drcRepo.applicationId)
                }.asLiveData()
            ) { lookups, details -> (lookups as Result<Any>) and details }
            .doOnSuccess { (_, details) -> controller.applicationDetails = details }
}
