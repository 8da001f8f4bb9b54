/*
 * Adapts a two-argument callback into a one-argument function by fixing the AddBuildingsField, so
 * each pair passed in is forwarded together with that field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddBuildingsField

@Suppress("UNCHECKED_CAST")
internal class AddBuildingsPairHandler(
    private val onAddToInputField: (AddBuildingsField, Pair<Long?, String?>?) -> Unit,
    private val field: AddBuildingsField
) : (Pair<Long?, String?>) -> Unit {

    override fun invoke(data: Pair<Long?, String?>) {
        onAddToInputField.invoke(field, data)
    }
}
