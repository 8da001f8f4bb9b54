/*
 * Stores a loaded mortgage types list in the view model's field.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.lookup.MortgageType

private fun ContractsViewModel.handleLookUpsSuccess10(it: List<MortgageType>) {
    mortgageTypes = it
}
