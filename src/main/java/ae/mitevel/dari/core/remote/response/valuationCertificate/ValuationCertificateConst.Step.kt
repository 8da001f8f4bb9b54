/*
 * Lists valuation certificate steps; VALUATION_DETAILS uses the singular key VALUATION_DETAIL.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

enum class Step(val key: String) {
    VALUATION_DETAILS("VALUATION_DETAIL"),
    DOCUMENTS("DOCUMENTS"),
    REVIEW("REVIEW");

    companion object {

    }
}
