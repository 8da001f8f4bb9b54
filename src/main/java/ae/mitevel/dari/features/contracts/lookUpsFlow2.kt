/*
 * Stores a loaded districts list in the view model's field.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.lookup.District

private fun ContractsViewModel.handleLookUpsSuccess2(it: List<District>) {
    districts = it
}
