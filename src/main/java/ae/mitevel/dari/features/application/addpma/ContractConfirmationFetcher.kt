/*
 * Maps an application creation confirmation to a LiveData result holding the add-PMA application
 * details for its application id. The details are fetched through the controller.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import androidx.lifecycle.LiveData

internal class ContractConfirmationFetcher(
    private val controller: AddPMAController
): ((ApplicationCreationConfirmation) -> LiveData<Result<AddPMAApplicationDetailsResponse>>) {

    override fun invoke(result: ApplicationCreationConfirmation) =
        controller.fetchAddPMAApplicationDetails(result.applicationId)
}
