/*
 * Wraps a details fetch from the controller's mortgage repository in a flow, passes successful
 * details to the controller's applicationDetails, and exposes the stream as LiveData.
 */
package ae.mitevel.dari.features.application.mortgage.modification

import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.onSuccess

import androidx.lifecycle.asLiveData

class CheckoutApplicationLiveData(private val controller: MortgageModificationController) {

    operator fun invoke(it: Any) = flowOF { with(controller.mortgageRepo) { getApplicationDetails(applicationId) } }
        .onSuccess { details -> with(controller) { applicationDetails = details } }
        .asLiveData()

}
