/*
 * Compares document field keys by their index in the controller's sort map, with unknown keys
 * ranking 0.
 */
package ae.mitevel.dari.features.application.valuationCertificate

internal class DocumentsFieldsSortFunction(
    private val controller: ValuationCertificateApplicationController
) : (String?, String?) -> Int {
    override fun invoke(first: String?, second: String?): Int {
        // Null keys throw NullPointerException here.
        val indexFirst = controller.appDocsSortMap[first!!] ?: 0
        val indexSecond = controller.appDocsSortMap[second!!] ?: 0
        return indexFirst - indexSecond
    }
}
