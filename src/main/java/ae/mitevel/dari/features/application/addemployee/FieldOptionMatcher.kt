/*
 * Tests whether a selected option key is among a field's option keys, comparing both as Long
 * values.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField

internal class FieldOptionMatcher(private val field: ApplicationField) : (Number) -> Boolean {
    override fun invoke(selectedOptionKey: Number): Boolean {
        // The field must be a MultipleSelectionGroupField or the cast throws; non-numeric keys
        // become null and never match.
        return (field as MultipleSelectionGroupField).options.map {
            it.key.toLongOrNull()
        }.contains(selectedOptionKey.toLong())
    }
}
