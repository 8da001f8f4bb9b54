/*
 * Turns a creation confirmation into the controller's lease application request for that
 * application's ID; the result is typed only as Any?.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation

class ContractApplicationRequestFetcher(
    private val controller: LeaseController,
) : (ApplicationCreationConfirmation) -> Any? {
    override operator fun invoke(creationConfirmation: ApplicationCreationConfirmation) =
        controller.getLeaseApplicationRequest(creationConfirmation.applicationId)
}
