package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.AddedAppendixField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

/**
 * Handler for showing/viewing an appendix.
 *
 * Sends a ShowAppendix event with the appendix at the given index (or null when the
 * index is out of range) to the ViewModel.
 */
internal class ShowAppendixHandler(
    private val fragment: CreateApplicationStepFragment
) : Function2<AddedAppendixField, Int, Unit> {
    override fun invoke(appendixField: AddedAppendixField, idx: Int) {
        // getOrNull keeps a stale or negative idx from throwing; idx is still sent alongside a
        // possibly null appendix.
        fragment.viewModel._event.value = CreateApplicationEvent.ShowAppendix(appendixField.values.getOrNull(idx), idx)
    }
}
