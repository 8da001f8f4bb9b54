/*
 * Turns a click on a form field's button into a ButtonClicked event, posted on the view model's
 * event holder for its observers to handle.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

internal class ButtonClickedHandler(
    private val fragment: CreateApplicationStepFragment
) : Function1<ApplicationField, Unit> {
    override fun invoke(field: ApplicationField) {
        fragment.viewModel._event.value = CreateApplicationEvent.ButtonClicked(field)
    }
}
