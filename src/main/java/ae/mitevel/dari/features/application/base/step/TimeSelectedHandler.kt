/*
 * Stores a picked time, a Long, on a time field and in the view model's single-field inputs under
 * the field key. It then notifies the view model, records the field's validity from the stored
 * entry, and revalidates every field.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.TimeSelectionField

internal class TimeSelectedHandler(
    private val createApplicationStepFragment: CreateApplicationStepFragment
) : Function2<TimeSelectionField, Long, Unit> {
    override fun invoke(
        field: TimeSelectionField,
        time: Long
    ) {
        val viewModel = createApplicationStepFragment.viewModel
        field.selectedTime = time
        viewModel.notifyFieldValueChanged(field)
        val singleFieldsUserInput = viewModel.singleFieldsUserInput
        val key = field.key
        singleFieldsUserInput[key] = time
        // The entry just written is non-null, so this marks the field valid when it reads back.
        viewModel.fieldValidationMap[key] = singleFieldsUserInput[key] != null
        viewModel.validateAllFields()
    }
}
