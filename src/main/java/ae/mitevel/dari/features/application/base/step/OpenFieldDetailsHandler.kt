/*
 * Posts an OpenFieldDetails event carrying the field and its optional data on the view model's
 * event holder, for an observer to open the details.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

internal class OpenFieldDetailsHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<ApplicationField, Any?, Unit> {
    override fun invoke(field: ApplicationField, data: Any?) {
        fragment.viewModel._event.value = CreateApplicationEvent.OpenFieldDetails(field, data)
    }
}
