/*
 * Fixes an AddedBuildingsField into a details callback; the String id handed in is forwarded as
 * the callback's untyped Any? argument.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddedBuildingsField

@Suppress("UNCHECKED_CAST")
internal class AddedBuildingsDetailsHandler(
    private val onOpenFieldDetails: (AddedBuildingsField, Any?) -> Unit,
    private val field: AddedBuildingsField
) : (String) -> Unit {

    override fun invoke(id: String) {
        onOpenFieldDetails.invoke(field, id)
    }
}
