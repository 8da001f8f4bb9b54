/*
 * Holds one application's detail as decoded from JSON by the generated Moshi adapter; only
 * applicationType must be present and non-null, and every other property may be null.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * generateAdapter makes Moshi use the generated adapter class, which falls back to the declared
 * defaults for applicationStatus, happinessMeter and initiator when they are absent.
 */
@JsonClass(generateAdapter = true)
data class POAApplicationDetailResponse(
    val applicationId: Long?,
    val applicationType: String,
    val applicationStatusEn: String?,
    val applicationStatusAr: String?,
    val applicationAdminStatus: String?,
    val auditorId: Long?,
    val auditorNameAr: String?,
    val auditorNameEn: String?,
    val initiatorUserId: Long?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val rejectionReason: POARejectReasonResponse?,
    val applicationStatus: String? = null,
    val canCancel: Boolean?,
    val creationDate: Date?,
    val applicationNumber: String?,
    val progressStatus: String?,
    val happinessMeter: Boolean? = false,
    val initiator: Boolean? = false,
)
