/*
 * Applies one option toggle to a multiple-selection field, copies the selection list into the view
 * model's input and validity maps, and posts an OnMultipleOptionSelected event. A field of any
 * other type skips all of that and only triggers revalidation.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.MultipleSelectionOptionField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

/**
 * Handler for MultipleSelectionOptionField selections.
 * Adds or removes the option id and notifies the ViewModel of the selection.
 */
internal class MultipleOptionChangeHandler(
    private val fragment: CreateApplicationStepFragment
) : Function3<ApplicationField, String, Boolean, Unit> {
    override fun invoke(field: ApplicationField, id: String, isSelected: Boolean) {
        val viewModel = fragment.viewModel

        if (field is MultipleSelectionOptionField<*>) {
            // The contains check keeps ids unique, so selecting an option that is already selected
            // adds nothing.
            if (isSelected && !field.selections.contains(id)) {
                field.selections.add(id)
            } else if (!isSelected) {
                field.selections.remove(id)
            }

            viewModel.multipleFieldsInputMap[field.key] =
                field.selections.map { it to true }.toMutableList()
            // The field stays valid only while one or more options remain selected.
            viewModel.fieldValidationMap[field.key] = field.selections.isNotEmpty()
            viewModel.notifyFieldValueChanged(field)

            viewModel._event.value = CreateApplicationEvent.OnMultipleOptionSelected(field)
        }
        viewModel.validateAllFields()
    }
}
