/*
 * Stores a picked date on a date field and in the view model's single-field inputs under the field
 * key. It notifies the view model of the change, records the field's validity from the stored
 * entry, and then revalidates every field.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.DateSelectionField
import java.util.Date

internal class DateSelectedHandler(
    private val createApplicationStepFragment: CreateApplicationStepFragment
) : Function2<DateSelectionField, Date, Unit> {
    override fun invoke(
        field: DateSelectionField,
        date: Date
    ) {
        val viewModel = createApplicationStepFragment.viewModel
        field.selectedDate = date
        viewModel.notifyFieldValueChanged(field)
        val singleFieldsUserInput = viewModel.singleFieldsUserInput
        val key = field.key
        singleFieldsUserInput[key] = date
        // The entry just written is the non-null date, so this marks the field valid when it reads
        // back.
        viewModel.fieldValidationMap[key] = singleFieldsUserInput[key] != null
        viewModel.validateAllFields()
    }
}
