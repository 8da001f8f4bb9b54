/*
 * Carries one company application's summary: ids, type, initiator names, status texts, a cancel
 * flag and an optional rejection reason; happinessMeter is false when omitted.
 */
package ae.mitevel.dari.core.local.entity

import java.util.Date

data class CompanyApplicationDetails(
    val applicationId:Long?,
    val applicationType:String,
    val initiatorName:String?,
    val initiatorNameAr:String?,
    val canCancel: Boolean,
    val creationDate: Date?,
    val applicationStatus:String?,
    val applicationNumber:String?,
    val progressStatus:String?,
    val rejectionReason: CompanyRejectionReason?,
    val happinessMeter: Boolean? = false
)
