/*
 * Wraps the call that saves the Musataha contract details as a suspending action that returns the
 * repository's Result. The application id and the selected permissions come from the controller.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.remote.Result
import java.util.Date

internal class SaveContractDetailsAction(
    private val controller: MusatahaRegistrationApplicationController,
    private val amount: Double?,
    private val startDate: Date?,
    private val endDate: Date?,
    private val paidBy: String?,
) : suspend () -> Result<*> {
    override suspend fun invoke(): Result<*> {
        // Every input is forced with !!, so a null value throws NullPointerException. Dates are
        // formatted with requestSdf.
        return controller.musatahaRepo.saveContractDetails(
            applicationId = controller.musatahaRepo.applicationId,
            amount = amount!!,
            startDate = controller.requestSdf.format(
                startDate!!
            ),
            endDate = controller.requestSdf.format(
                endDate!!
            ),
            paidBy = paidBy!!,
            permissions = controller.selectedPermissions.map { it.toLong() }
        )
    }
}
