package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.user.User

/**
 * Replaces the controller's owners with the given users; clearing first keeps entries from earlier
 * calls from piling up.
 */
class OwnersUpdater(private val controller: DRCController) : Function1<List<User>, Unit> {
    override fun invoke(users: List<User>) {
        controller.owners.clear()
        controller.owners.addAll(users)
    }
}
