package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

private class RemoveInputFieldCallback(private val fragment: CreateApplicationStepFragment) :
	(ApplicationField, Any?) -> Unit {
	/**
	 * Forwards field and item unchanged; this fails unless the view model is a
	 * CreateApplicationViewModel.
	 */
	override fun invoke(field: ApplicationField, item: Any?) {
		fragment.viewModel.onAddToInputField(field, item)
	}
}
