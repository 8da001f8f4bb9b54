/*
 * Loads the property units of controller.applicationId from applicationPropertyRepo; it is used
 * only for multi-property applications, and MappedApplicationUnitsCollector later drops the
 * deleted units.
 */
package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

class FetchApplicationUnits(private val controller: MortgageModificationPaymentController) :
    suspend () -> Result<List<ApplicationProperty>> {
    override suspend operator fun invoke(): Result<List<ApplicationProperty>> =
        controller.applicationPropertyRepo.getApplicationUnits(controller.applicationId)
}
