/*
 * Binds an AddBuildingsField to onOpenFieldDetails, so that a (String) -> Unit call forwards the
 * given id string together with that field.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddBuildingsField

internal class ApplicationFieldToView7OpenDetails(
    private val onOpenFieldDetails: (AddBuildingsField, String) -> Unit,
    private val field: AddBuildingsField
) : (String) -> Unit {
    override fun invoke(id: String) {
        onOpenFieldDetails(field, id)
    }
}
