/*
 * Applies a selection change to a field, updates the view model's shared input and validity maps,
 * then revalidates all fields. Multiple-selection group fields add or remove the selected id, and
 * single-input fields overwrite their value. Any other field type only triggers revalidation.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionGroupField
import ae.mitevel.dari.core.local.entity.application.Selectable
import ae.mitevel.dari.core.local.entity.application.SingleInputApplicationField

/**
 * Handler for option selection.
 * Handles both SingleInputApplicationField (single selection) and MultipleSelectionGroupField (multiple selection).
 */
internal class SelectableChangeHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<ApplicationField, Selectable, Unit> {
    override fun invoke(field: ApplicationField, selectable: Selectable) {
        var isFieldUpdated = true
        val viewModel = fragment.viewModel

        if (field is MultipleSelectionGroupField) {
            // The contains check keeps each id in the selections at most once.
            if (selectable.isSelected && !field.selections.contains(selectable.selectedId)) {
                field.selections.add(selectable.selectedId)
            } else if (!selectable.isSelected) {
                field.selections.remove(selectable.selectedId)
            }
            viewModel.multipleFieldsInputMap[field.key] =
                field.selections.map { it to true }.toMutableList()
            viewModel.fieldValidationMap[field.key] = field.selections.isNotEmpty()
            viewModel.notifyFieldValueChanged(field)
        } else if (field is SingleInputApplicationField) {
            val oldValue = field.value
            field.value = selectable.selectedId
            // A mandatory field given a blank id counts as not updated. Its key is marked invalid
            // and the input map keeps its earlier entry, though field.value has already been
            // overwritten.
            isFieldUpdated = !(field.isMandatory && selectable.selectedId.isBlank())
            if (isFieldUpdated) {
                viewModel.singleFieldsUserInput[field.key] = selectable.selectedId
            }
            viewModel.fieldValidationMap[field.key] = isFieldUpdated
            // The change notification fires only when the stored value really differs, so choosing
            // the same id again sends no notification.
            if (oldValue != field.value) {
                viewModel.notifyFieldValueChanged(field)
            }
        }
        viewModel.validateAllFields()
    }
}
