/*
 * Two-argument callback that passes each field and item unchanged to the fragment view model's
 * onAddToInputField and returns nothing.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField

private class RemoveInputFieldCallback(private val fragment: CreateApplicationStepFragment) :
	(ApplicationField, Any?) -> Unit {
	override fun invoke(field: ApplicationField, item: Any?) {
		fragment.viewModel.onAddToInputField(field, item)
	}
}
