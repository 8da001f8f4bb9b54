package ae.mitevel.dari.features.applications.details.musataharegistration

import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField

/**
 * Sorts ascending by the rank the controller's map gives each document key; equal ranks compare as
 * equal.
 */
class UploadedDocsSortComparator(
    private val controller: MusatahaRegistrationDetailsController
) : Comparator<UploadedDocumentField> {
    // Documents without an entry in the sort map are ordered as 0.
    override fun compare(first: UploadedDocumentField, second: UploadedDocumentField): Int =
        compareValues(
            controller.appDocsSortMap[first.key] ?: 0,
            controller.appDocsSortMap[second.key] ?: 0
        )
}
