/*
 * Binds an AddBuildingsField to onAddToInputField for a no-argument trigger, which always passes
 * null as the Long? value.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.AddBuildingsField

internal class ApplicationFieldToView7AddWithoutValue(
    private val onAddToInputField: (AddBuildingsField, Long?) -> Unit,
    private val field: AddBuildingsField
) :
    () -> Unit {
    override fun invoke() {
        onAddToInputField(field, null)
    }
}
