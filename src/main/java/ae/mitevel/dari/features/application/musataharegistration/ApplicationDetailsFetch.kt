/*
 * Asks the controller's repository for one application's details, using the id passed in at
 * construction.
 */
package ae.mitevel.dari.features.application.musataharegistration

internal class ApplicationDetailsFetch(
    private val controller: MusatahaRegistrationApplicationController,
    private val applicationId: Long,
) {
    suspend operator fun invoke() = controller.musatahaRepo
        .getApplicationDetails(applicationId)
}
