/*
 * JSON request body for a company buyer; Moshi's generated adapter renames id to ownerID and
 * docsSubType to subType, and nullable fields still need explicit arguments.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCompanyBuyerRequest(
	@Json(name = "ownerID")
	val id: Long?,
	val applicationId: Long,
	@Json(name = "subType")
	val docsSubType: String,
	val licenseNumber: String?,
	val companyNameAr: String?,
	val companyNameEn: String?,
	val mobileNo: String?,
	val email: String?
)
