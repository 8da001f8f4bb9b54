/*
 * Holds an owner record decoded from JSON by a generated Moshi adapter; id is required and every
 * other field may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class OwnerResponse(

    val id: Long,
    val nameAr: String?,
    val nameEn: String?,
    val unifiedNumber: String?,
    val eid: String?,
    val birthDate: Date?,
    val nationalityId: Long?,
    val nationalityType: Int?
)
