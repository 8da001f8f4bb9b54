/*
 * Posts a LoadMoreData event for the given field on the view model's event holder; this handler
 * does no paging or loading itself.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

internal class LoadMoreDataHandler(
    private val fragment: CreateApplicationStepFragment
) : Function1<ApplicationField, Unit> {
    override fun invoke(field: ApplicationField) {
        fragment.viewModel._event.value = CreateApplicationEvent.LoadMoreData(field)
    }
}
