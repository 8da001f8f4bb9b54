/*
 * Shows the add-more-units dialog, built from the controller's openAddUnitsData, only when the
 * error carries one specific code; any other error is ignored.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.base.CreateApplicationEvent

class AddMoreUnitsErrorHandler(
    private val controller: LeaseController,
) : (Result.Error<*>) -> Unit {
    override fun invoke(e: Result.Error<*>) {
        if (e.errorCode == 970136L) {
            controller.sendApplicationEvent(CreateApplicationEvent.ShowAddMoreUnitsDialog(controller.openAddUnitsData))
        }
    }
}
