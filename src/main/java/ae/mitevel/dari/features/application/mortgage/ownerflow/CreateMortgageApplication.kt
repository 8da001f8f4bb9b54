/*
 * Loads the details of a confirmed application and exposes them as LiveData. On success, it caches
 * the details, owners and current mortgages on the shared controller for later steps.
 */
package ae.mitevel.dari.features.application.mortgage.ownerflow

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.flowOF

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

internal class CreateMortgageApplication(
    private val controller: MortgageOwnerController,
) : (ApplicationCreationConfirmation) -> LiveData<Result<*>> {
    override fun invoke(confirmation: ApplicationCreationConfirmation): LiveData<Result<*>> {
        return flowOF { controller.mortgageRepo.getApplicationDetails(confirmation.applicationId) }
            .asLiveData()
            .map { result ->
                if (result is Result.Success) {
                    controller.applicationDetails = result.data
                    controller.owners = result.data.owners
                    controller.currentMortgages = result.data.mortgages
                }
                result
            }
    }
}
