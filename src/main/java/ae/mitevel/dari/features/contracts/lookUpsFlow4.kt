/*
 * Stores a loaded contract classifications list in the view model's field.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.ContractClassification

private fun ContractsViewModel.handleLookUpsSuccess4(it: List<ContractClassification>) {
    contractClassifications = it
}
