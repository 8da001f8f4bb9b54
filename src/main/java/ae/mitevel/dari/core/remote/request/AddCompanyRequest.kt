/*
 * JSON request body nesting a CompanyDetailsRequest under an application id with a draft flag.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCompanyRequest(
	val applicationId: Long,
	val isDraft: Boolean,
	val companyDetail: CompanyDetailsRequest
)
