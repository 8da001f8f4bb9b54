/*
 * Sets the controller's owners from its stored application details, not from the details passed
 * in. Owners become null when none are stored.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

internal class FirstPartiesOwnersUpdater(
    private val controller: AddPMAController
): ((AddPMAApplicationDetailsResponse) -> Unit) {

    override fun invoke(details: AddPMAApplicationDetailsResponse) {
        controller.owners = controller.applicationDetails?.owners
    }
}
