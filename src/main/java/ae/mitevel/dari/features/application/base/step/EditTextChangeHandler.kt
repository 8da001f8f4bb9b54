/*
 * Stores the typed text on the field, tells the view model that the value changed and that input
 * finished, then revalidates all fields.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.EditTextField

internal class EditTextChangeHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<EditTextField, String, Unit> {
    override fun invoke(editTextField: EditTextField, value: String) {
        editTextField.value = value
        fragment.viewModel.notifyFieldValueChanged(editTextField)
        fragment.viewModel.onInputFinished(editTextField, value)
        fragment.viewModel.validateAllFields()
    }
}
