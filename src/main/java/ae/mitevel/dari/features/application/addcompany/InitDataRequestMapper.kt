/*
 * Maps an application creation confirmation to a LiveData of that application's company details,
 * and records the initiator on the controller first.
 */
package ae.mitevel.dari.features.application.addcompany

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

class InitDataRequestMapper(private val controller: AddCompanyApplicationController) :
    (ApplicationCreationConfirmation) -> LiveData<Result<CompanyInfo>> {
    override fun invoke(confirmation: ApplicationCreationConfirmation): LiveData<Result<CompanyInfo>> {
        // This is set before the fetch is built, so initiatorUserId is already on the controller
        // when the company details arrive.
        controller.initiatorUserId = confirmation.initiatorUserId
        // asLiveData collects the flow only while the LiveData has active observers.
        return controller.fetchCompanyDetails(confirmation.applicationId).asLiveData()
    }
}
