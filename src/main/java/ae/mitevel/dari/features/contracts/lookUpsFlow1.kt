/*
 * Stores a loaded municipalities list in the view model's field.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.lookup.Municipality

private fun ContractsViewModel.handleLookUpsSuccess1(it: List<Municipality>) {
    municipalities = it
}
