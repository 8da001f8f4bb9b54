/*
 * Stores a loaded communities list in the view model's field.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.lookup.Community

private fun ContractsViewModel.handleLookUpsSuccess6(it: List<Community>) {
    communities = it
}
