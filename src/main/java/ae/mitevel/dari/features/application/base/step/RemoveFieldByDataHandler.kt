/*
 * Posts a RemoveFieldByData event for the field and its data on the view model's event holder,
 * always with the third argument set to true.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

internal class RemoveFieldByDataHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<ApplicationField, Any?, Unit> {
    override fun invoke(field: ApplicationField, data: Any?) {
        fragment.viewModel._event.value = CreateApplicationEvent.RemoveFieldByData(field, data, true)
    }
}
