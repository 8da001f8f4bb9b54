/*
 * Suspending call that asks the controller's repository for the details of the application id
 * fixed at construction.
 */
package ae.mitevel.dari.features.application.longleasemusataha

internal class GetApplicationDetailsLambda(private val controller: LongLeaseToMusatahaController, private val applicationId: Long) {
    suspend operator fun invoke() = controller.repo.getApplicationDetails(applicationId)
}
