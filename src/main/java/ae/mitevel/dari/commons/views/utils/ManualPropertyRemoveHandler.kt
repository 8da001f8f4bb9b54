/*
 * Sets the field's isAddingManually flag to true, then hands the field and the given
 * ManualPropertyData to the callback; the flag is set first so the callback observes manual mode.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.core.local.entity.application.SelectOrAddUnitsManuallyField
import ae.mitevel.dari.core.local.entity.drc.ManualPropertyData

@Suppress("UNCHECKED_CAST")
internal class ManualPropertyRemoveHandler(
    private val field: SelectOrAddUnitsManuallyField,
    private val onRemoveFromField: (SelectOrAddUnitsManuallyField, ManualPropertyData?) -> Unit
) : (ManualPropertyData) -> Unit {

    override fun invoke(propertyData: ManualPropertyData) {
        field.isAddingManually = true
        onRemoveFromField.invoke(field, propertyData)
    }
}
