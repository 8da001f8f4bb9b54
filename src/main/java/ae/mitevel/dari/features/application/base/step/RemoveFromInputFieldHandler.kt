/*
 * Hands removal of the entry at the given index from a field's input to the view model, always
 * passing true as the third argument.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField

internal class RemoveFromInputFieldHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<ApplicationField, Int, Unit> {
    override fun invoke(field: ApplicationField, index: Int) {
        val viewModel = fragment.viewModel
        viewModel.onRemoveFromInputField(field, index, true)
    }
}
