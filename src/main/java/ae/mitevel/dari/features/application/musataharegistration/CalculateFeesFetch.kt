/*
 * Requests registration fees from the controller's repository for one application and the contract
 * amount given at construction.
 */
package ae.mitevel.dari.features.application.musataharegistration

internal class CalculateFeesFetch(
    private val controller: MusatahaRegistrationApplicationController,
    private val applicationId: Long,
    private val totalAmount: Double,
) {
    suspend operator fun invoke() = controller.musatahaRepo
        .calculateFees(applicationId, totalAmount)
}
