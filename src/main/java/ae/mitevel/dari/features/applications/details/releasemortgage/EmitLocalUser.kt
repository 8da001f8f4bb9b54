/*
 * Emits the user that the controller's userRepo returns from local storage as a single flow value.
 */
package ae.mitevel.dari.features.applications.details.releasemortgage

import ae.mitevel.dari.core.local.entity.user.User
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<User?>.emitLocalUser(controller: ReleaseMortgageDetailsController) {
    emit(controller.userRepo.getUserFromLocal())
}
