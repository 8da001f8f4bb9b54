/*
 * Applies a checkbox toggle to a boolean field and to the view model's shared maps, then
 * revalidates every field.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.BooleanField

internal class BooleanFieldChangeHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<BooleanField, Boolean, Unit> {
    override fun invoke(booleanField: BooleanField, isChecked: Boolean) {
        booleanField.isChecked = isChecked
        val checkedUserInput = isChecked
        fragment.viewModel.singleFieldsUserInput[booleanField.key] = checkedUserInput
        fragment.viewModel.notifyFieldValueChanged(booleanField)
        // The checked state doubles as the validity flag, so unchecking the box marks this key
        // invalid.
        fragment.viewModel.fieldValidationMap[booleanField.key] = checkedUserInput
        fragment.viewModel.validateAllFields()
    }
}
