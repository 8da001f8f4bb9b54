/*
 * Loads the local user through the controller's user repository, then returns the result of
 * fetching this application's details by id.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

class DrcApplicationFetcher(private val controller: DRCController, private val applicationId: Long) {
    suspend operator fun invoke() = controller.run {
        // This call's result is discarded; only the details call below is returned.
        userRepo.getUserFromLocal()
        drcRepo.getApplicationDetails(applicationId)
    }
}
