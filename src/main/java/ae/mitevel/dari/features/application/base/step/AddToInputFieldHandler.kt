/*
 * Forwards an add-to-input request for a field, with its optional data, straight to the view
 * model's onAddToInputField.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class AddToInputFieldHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<ApplicationField, Any?, Unit> {
    override fun invoke(field: ApplicationField, data: Any?) {
        fragment.viewModel.onAddToInputField(field, data)
    }
}
