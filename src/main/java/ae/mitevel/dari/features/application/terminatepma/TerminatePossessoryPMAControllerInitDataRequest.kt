/*
 * Adapts the controller's terminate-PMA detail fetch to take an application creation confirmation,
 * passing only its applicationId and returning the controller's LiveData as it is.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.application.Application
import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.LiveData

internal class TerminatePossessoryPMAControllerInitDataRequest(
    private val controller: TerminatePossessoryPMAController
) : (ApplicationCreationConfirmation) -> LiveData<Result<Application<*>?>> {

    override fun invoke(
        applicationConfirmation: ApplicationCreationConfirmation
    ): LiveData<Result<Application<*>?>> {
        // The confirmation's other fields are not used.
        return controller.fetchTerminatePMAApplicationDetails(applicationConfirmation.applicationId)
    }
}
