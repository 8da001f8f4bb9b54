/*
 * Carries eighteen values that travel as one JSON object, with each property bound to a JSON key
 * by @Json and docsSubType sent as subType. applicationId, docsSubType, nationalityId and
 * nationalityType are non-null, and the other fields may be null.
 */
package ae.mitevel.dari.core.remote.request.poa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi resolves this type through AddRepresentativePOARequestJsonAdapter, so a renamed property
 * or key must be changed there too.
 */
@JsonClass(generateAdapter = true)
data class AddRepresentativePOARequest(
    @param:Json(name = "applicationId")
    val applicationId: Long,

    @param:Json(name = "subType")
    val docsSubType: String,

    @param:Json(name = "eid")
    val eid: String?,

    @param:Json(name = "unified")
    val unified: String?,

    @param:Json(name = "phoneNumber")
    val phoneNumber: String?,

    @param:Json(name = "email")
    val email: String?,

    @param:Json(name = "userId")
    val userId: Long?,

    @param:Json(name = "nameEn")
    val nameEn: String?,

    @param:Json(name = "nameAr")
    val nameAr: String?,

    @param:Json(name = "nationalityId")
    val nationalityId: Int,

    @param:Json(name = "nationalityType")
    val nationalityType: Int,

    @param:Json(name = "passportNumber")
    val passportNumber: String?,

    @param:Json(name = "passportIssueDate")
    val passportIssueDate: Date?,

    @param:Json(name = "passportExpiryDate")
    val passportExpiryDate: Date?,

    @param:Json(name = "birthDate")
    val birthDate: Date?,

    @param:Json(name = "nationalityEn")
    val nationalityEn: String?,

    @param:Json(name = "nationalityAr")
    val nationalityAr: String?,

    @param:Json(name = "ownerId")
    val ownerId: Long?,
)
