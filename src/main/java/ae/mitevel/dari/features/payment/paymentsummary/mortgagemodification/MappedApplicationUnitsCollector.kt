package ae.mitevel.dari.features.payment.paymentsummary.mortgagemodification

import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.remote.Result

import kotlinx.coroutines.flow.FlowCollector

class MappedApplicationUnitsCollector(
    private val downstream: FlowCollector<Result<List<ApplicationProperty>>>,
    private val controller: MortgageModificationPaymentController,
) : FlowCollector<Result<List<ApplicationProperty>>> {
    override
    suspend fun emit(value: Result<List<ApplicationProperty>>) {
        // Keep only the units that are not deleted; the result itself is passed on unchanged
        if (value is Result.Success) {
            // A null isDeleted flag counts as not deleted, so those units are kept.
            controller.properties = value.data.filter { it.isDeleted != true }
        }
        // Error and Loading leave controller.properties as it was before being forwarded.
        downstream.emit(value)
    }
}
