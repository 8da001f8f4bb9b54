/*
 * Orders uploaded document fields by their key's rank in the controller's representativeSortMap;
 * keys missing from the map rank as 0.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

class RepresentativeDocFieldComparator(
    private val controller: DRCController
) : Comparator<UploadedDocumentField> {
    override fun compare(o1: UploadedDocumentField, o2: UploadedDocumentField): Int =
        compareValues(controller.representativeSortMap[o1.key] ?: 0, controller.representativeSortMap[o2.key] ?: 0)
}
