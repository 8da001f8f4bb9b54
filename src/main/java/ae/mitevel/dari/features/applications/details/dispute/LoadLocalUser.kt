/*
 * Builds a cold flow that emits the locally stored user once per collection.
 */
package ae.mitevel.dari.features.applications.details.dispute

import kotlinx.coroutines.flow.flow

suspend fun DRCApplicationDetailsController.loadLocalUser() = flow {
    emit(userRepo.getUserFromLocal())
}
