/*
 * Forwards a finished text input for an edit-text field to the view model and returns whatever the
 * view model's onInputFinished returns.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.EditTextField

internal class InputFinishedHandler(
    private val createApplicationStepFragment: CreateApplicationStepFragment
) : Function2<EditTextField, String, Any?> {
    override fun invoke(
        field: EditTextField,
        text: String
    ): Any? {
        return createApplicationStepFragment.viewModel.onInputFinished(field, text)
    }
}
