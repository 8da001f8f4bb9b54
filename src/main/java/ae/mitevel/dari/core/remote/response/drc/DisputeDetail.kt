/*
 * Holds dispute details decoded from JSON: ids and En/Ar name strings for type, sector, category,
 * subject and user type, plus otherSubject and consolidateReturnReason. Every property defaults to
 * null, so an absent key decodes as null.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with DisputeDetailJsonAdapter, which reads and writes
 * it.
 */
@JsonClass(generateAdapter = true)
data class DisputeDetail(
    val disputeTypeId: Long? = null,
    val disputeTypeNameEn: String? = null,
    val disputeTypeNameAr: String? = null,
    val disputeSectorId: Long? = null,
    val disputeSectorNameEn: String? = null,
    val disputeSectorNameAr: String? = null,
    val disputeCategoryId: Long? = null,
    val disputeSubjectId: Long? = null,
    val otherSubject: String? = null,
    val disputeCategoryNameEn: String? = null,
    val disputeCategoryNameAr: String? = null,
    val disputeSubjectNameEn: String? = null,
    val disputeSubjectNameAr: String? = null,
    val disputeUserType: String? = null,
    val disputeUserTypeNameEn: String? = null,
    val disputeUserTypeNameAr: String? = null,
    val consolidateReturnReason: String? = null
)
