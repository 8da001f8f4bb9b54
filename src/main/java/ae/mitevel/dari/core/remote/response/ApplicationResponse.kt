/*
 * Describes one application entry as the server returns it: a required string taskId, plus
 * optional timestamps, status fields, names, property ids and flow details. Fields missing from
 * the JSON become null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class ApplicationResponse(
    val taskId: String,
    val updateTimestamp: Date?,
    val elmsApplicationNumber: String?,
    val applicationType: String?,
    val applicationStatus: String?,
    val initiatorNameAr: String?,
    val initiatorNameEn: String?,
    val submittedDate: Date?,
    val cancelledBy: String?,
    val progressStatus: String?,
    val propertyId: Long?,
    val elmsPropertyId: Long?,
    val applicationNumber: String?,
    val multipleUnit: Boolean?,
    val flowType: String?,
    val currentAssigneeCompanyId: Long?,
)
