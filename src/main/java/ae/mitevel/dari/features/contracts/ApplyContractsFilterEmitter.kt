/*
 * Sends the held filter data into the view model's apply-filter flow.
 */
package ae.mitevel.dari.features.contracts

internal class ApplyContractsFilterEmitter(val model: ContractsViewModel, val data: ContractsViewModel.ContractsFilterData) {
    suspend fun emit() {
        model.applyContractsFilterFlow.emit(data)
    }
}
