/*
 * Sends a party's ids and contact details to the repository. It calls add while the controller
 * holds no musateh and update once one is set.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.local.entity.Party

internal class MusatehSaver(
    private val controller: MusatahaRegistrationApplicationController,
    private val party: Party,
) {
    /**
     * The controller's musateh is only read here and is never assigned.
     */
    suspend operator fun invoke() = if (controller.musateh == null)
        controller.musatahaRepo.addMusateh(
            party.userId,
            party.companyId,
            party.email,
            party.phoneNumber,
        )
    else
        controller.musatahaRepo.updateMusateh(
            party.userId,
            party.companyId,
            party.email,
            party.phoneNumber,
        )
}
