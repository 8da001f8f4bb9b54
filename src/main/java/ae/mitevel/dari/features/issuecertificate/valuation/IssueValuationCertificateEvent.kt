/*
 * Lists the actions the valuation certificate screen sends for handling: dismissing it, loading
 * the application, opening the document chooser and submitting the certificate form.
 */
package ae.mitevel.dari.features.issuecertificate.valuation

sealed class IssueValuationCertificateEvent {
    object Dismiss : IssueValuationCertificateEvent()
    object InitApplication : IssueValuationCertificateEvent()
    data class SendGenerateCertificateRequest(val reason: String, val buildingCost: Double?, val sellPriceCost: Double?, val remarks: String?, val isServiceChargesApplies: Boolean, val serviceCharges: Double?) : IssueValuationCertificateEvent()
    object OpenDocChooser : IssueValuationCertificateEvent()
}
