/*
 * Holds one application's id, status text in both languages, initiator, rejection reason, creation
 * date and cancel permission; most fields are nullable.
 */
package ae.mitevel.dari.core.local.entity.poa

import java.util.Date

data class ApplicationDetail(
    val applicationId: Long?,
    val applicationType: String,
    val applicationStatusEn: String?,
    val applicationStatusAr: String?,
    val applicationAdminStatus: String?,
    val initiatorUserId: Long,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val rejectReason: POARejectReason?,
    val canCancel: Boolean,
    val creationDate: Date?,
    val applicationStatus: String?,
    val progressStatus: String?,
    val applicationNumber: String?,
    val happinessMeter: Boolean ?= false,
    val initiator: Boolean ?= false,
)
