/*
 * Loads the musataha permission list through the controller's repository and takes no application
 * id.
 */
package ae.mitevel.dari.features.application.musataharegistration

internal class MusatahaPermissionsFetch(
    private val controller: MusatahaRegistrationApplicationController,
) {
    suspend operator fun invoke() = controller.musatahaRepo
        .getMusatahaPermissions()
}
