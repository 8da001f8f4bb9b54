/*
 * Holds one form step's field values and submits them through the certificate repository when
 * invoked from a coroutine.
 */
package ae.mitevel.dari.features.application.valuationCertificate

internal class SubmitApplicationStepFormAction(
    private val controller: ValuationCertificateApplicationController,
    private val fieldsInput: Map<String, Any?>
) {
    suspend operator fun invoke() = controller.certificateRepo.submitValuationDetails(fieldsInput)
}
