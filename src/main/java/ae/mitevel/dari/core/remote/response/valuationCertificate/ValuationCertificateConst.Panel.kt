/*
 * Names valuation certificate panels by camel-case keys; DOCUMENTS_REVIEW's key, uploadedDocument,
 * does not follow its constant name.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

enum class Panel(val key: String) {
    PROPERTY_DETAILS("propertyDetails"),
    VALUATION_TYPE("valuationType"),
    APPLICATION_DOCUMENTS("applicationDocuments"),
    DOCUMENTS_REVIEW("uploadedDocument"),
    VALUATION_DETAILS_REVIEW("valuationDetailsReview");

    companion object {

    }
}
