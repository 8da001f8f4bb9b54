/*
 * Emits the locally stored user, which may be null, into the given flow collector.
 */
package ae.mitevel.dari.features.applications.details.mortgage

import ae.mitevel.dari.core.local.entity.user.User
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MortgageDetailsController.emitLocalUser(flow: FlowCollector<User?>) = flow.emit(userRepo.getUserFromLocal())
