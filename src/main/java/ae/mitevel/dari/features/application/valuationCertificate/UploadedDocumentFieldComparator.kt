/*
 * Sorts uploaded document fields by each field key's index in the controller's sort map, treating
 * unknown keys as index 0.
 */
package ae.mitevel.dari.features.application.valuationCertificate

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

internal class UploadedDocumentFieldComparator(
    private val controller: ValuationCertificateApplicationController
) : Comparator<UploadedDocumentField> {
    override fun compare(
        left: UploadedDocumentField,
        right: UploadedDocumentField
    ): Int {
        val indexO1 = controller.appDocsSortMap[left.key] ?: 0
        val indexO2 = controller.appDocsSortMap[right.key] ?: 0
        // For example, indexes 1 and 3 give a negative result, so left sorts first.
        return compareValues(indexO1, indexO2)
    }
}
