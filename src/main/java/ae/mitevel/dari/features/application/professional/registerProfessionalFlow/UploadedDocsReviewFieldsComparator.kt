/*
 * Orders uploaded-document fields by the rank that controller.appDocsSortMap gives their keys, and
 * unmapped keys rank as 0.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField

import java.util.Comparator

import kotlin.comparisons.compareValues

class UploadedDocsReviewFieldsComparator(private val controller: ProfessionalController) :
    Comparator<LicenseUploadedDocumentField> {
    override fun compare(o1: LicenseUploadedDocumentField?, o2: LicenseUploadedDocumentField?): Int {
        // compareValues takes only the sign of the rank comparison, so ranks 2 and 7 give a
        // negative result and o1 sorts first. A null field throws through !!.
        return compareValues(
            controller.appDocsSortMap[o1!!.key] ?: 0,
            controller.appDocsSortMap[o2!!.key] ?: 0
        )
    }
}
