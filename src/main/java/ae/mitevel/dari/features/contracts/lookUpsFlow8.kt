/*
 * Stores a loaded project names list in the view model's field.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.lookup.ProjectName

private fun ContractsViewModel.handleLookUpsSuccess8(it: List<ProjectName>) {
    projectNames = it
}
