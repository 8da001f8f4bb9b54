/*
 * Describes one application in which only applicationId is required; its status, dates, names and
 * rejection reason may each be null.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class ApplicationDetails(
	val applicationId: Long,
	val applicationStatus: String?,
	val canCancel: Boolean?,
	val creationDate: Date?,
	val applicationNumber: String?,
	val applicationType: String?,
	val initiatorName: String?,
	val initiatorNameAr: String?,
	val progressStatus: String?,
	val rejectionReason: CompanyRejectionReason?,
)
