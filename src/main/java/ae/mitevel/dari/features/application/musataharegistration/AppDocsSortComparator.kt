/*
 * Sorts uploaded document fields by the rank that the controller's appDocsSortMap gives each
 * field's key. A key missing from the map ranks 0, so it sorts ahead of positive ranks.
 */
package ae.mitevel.dari.features.application.musataharegistration

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

class AppDocsSortComparator(private val controller: MusatahaRegistrationApplicationController) :
    Comparator<UploadedDocumentField> {
    override fun compare(o1: UploadedDocumentField, o2: UploadedDocumentField): Int {
        return compareValues(
            controller.appDocsSortMap[o1.key] ?: 0,
            controller.appDocsSortMap[o2.key] ?: 0
        )
    }
}
