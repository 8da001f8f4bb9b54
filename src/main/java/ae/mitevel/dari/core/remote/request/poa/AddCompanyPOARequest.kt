/*
 * Immutable request body for adding a company POA, serialized by Moshi; every one of its six
 * fields is non-null and required.
 */
package ae.mitevel.dari.core.remote.request.poa

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property docsSubType travels under the JSON key subType, not under its own name.
 */
@JsonClass(generateAdapter = true)
data class AddCompanyPOARequest(
    @Json(name = "applicationId")
    val applicationId: Long,
    @Json(name = "subType")
    val docsSubType: String,
    @Json(name = "licenseNumber")
    val licenseNumber: String,
    @Json(name = "companyNameEn")
    val companyNameEn: String,
    @Json(name = "mobileNo")
    val mobileNo: String,
    @Json(name = "email")
    val email: String
)
