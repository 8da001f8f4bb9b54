/*
 * Binds an AddBuildingsField to a removal callback so callers pass only the list of pairs, which
 * reaches the callback unchanged alongside that field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddBuildingsField

@Suppress("UNCHECKED_CAST")
internal class AddBuildingsRemoveHandler(
    private val onRemoveFromInputFieldById: (AddBuildingsField, List<Pair<Long?, String?>>?) -> Unit,
    private val field: AddBuildingsField
) : (List<Pair<Long?, String?>>) -> Unit {

    override fun invoke(id: List<Pair<Long?, String?>>) {
        onRemoveFromInputFieldById.invoke(field, id)
    }
}
