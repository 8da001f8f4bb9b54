/*
 * Logs an analytics event for removing a musateh once the removal request has settled, and passes
 * the result on unchanged.
 */
package ae.mitevel.dari.features.application.waiverMusataha

import ae.mitevel.dari.commons.analytic.manager.workflow.CommonApplicationData
import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.remote.Result

import androidx.arch.core.util.Function

class RemoveDataFromFieldMapper(
    private val controller: WaiverMusatahaController,
    private val stepKey: String,
    private val buyer: Buyer,
) : Function<Result<*>, Result<*>> {
    override fun apply(input: Result<*>): Result<*> {
        // Any result other than Loading triggers exactly one analytics call, so a failed removal
        // is reported as well. The step name and the application id, number and status are read
        // from the repository at that moment.
        if (input !is Result.Loading) {
            with(controller) {
                waiverAnalytics.removeNewMusateh(
                    data = CommonApplicationData(
                        applicationId = repo.applicationId,
                        applicationType = WaiverMusataha,
                        applicationNumber = repo.applicationNumber,
                        applicationStatus = repo.applicationStatus,
                        stepName = stepKey,
                    ),
                    musateh = buyer,
                )
            }
        }
        return input
    }
}
