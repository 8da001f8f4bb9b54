/*
 * JSON request body with a required application id and optional user, company, phone and email
 * fields, each defaulting to null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddBuyerMusatahaRequest(
	val applicationId: Long,
	val userId: Long? = null,
	val companyId: Long? = null,
	val phoneNumber: String? = null,
	val email: String? = null
)
