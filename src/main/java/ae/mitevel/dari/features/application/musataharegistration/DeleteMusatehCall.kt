/*
 * Suspend call that asks the repository to delete a musateh, identified by the party's userId and
 * companyId. It returns the repository's result unchanged.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.remote.Result

class DeleteMusatehCall (
    private val controller: MusatahaRegistrationApplicationController,
    private val party: Party
) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = controller.musatahaRepo.deleteMusateh(
        party.userId, party.companyId
    )
}
