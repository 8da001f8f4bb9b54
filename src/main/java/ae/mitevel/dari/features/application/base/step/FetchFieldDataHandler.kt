/*
 * Posts a FetchFieldData event for the given field on the view model's event holder, leaving the
 * loading itself to whatever observes that event.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

internal class FetchFieldDataHandler(
    private val fragment: CreateApplicationStepFragment
) : Function1<ApplicationField, Unit> {
    override fun invoke(field: ApplicationField) {
        fragment.viewModel._event.value = CreateApplicationEvent.FetchFieldData(field)
    }
}
