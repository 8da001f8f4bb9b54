/*
 * Models one application's details as read from a JSON response. Every property is nullable and
 * defaults to null, except happinessMeter, which defaults to false. The Date fields can only be
 * parsed if the Moshi instance has a Date adapter registered, because Moshi has none built in.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's code generation builds this class's adapter at compile time. A key missing from the JSON
 * keeps its default value. For example, if happinessMeter is absent it stays false. If the JSON
 * sends an explicit null, that null is stored instead.
 */
@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    val applicationId: Long? = null,
    val applicationNumber: String? = null,
    val applicationType: String? = null,
    val workflowID: String? = null,
    val plotID: Long? = null,
    val registrationDate: Date? = null,
    val highPriority: String? = null,
    val applicationStatusID: String? = null,
    val applicationStatusEn: String? = null,
    val applicationStatusAr: String? = null,
    val applicationAdminStatus: String? = null,
    val initiatorUserId: Long? = null,
    val initiatorName: String? = null,
    val initiatorNameAr: String? = null,
    val mediatorId: Long? = null,
    val mediatorNameEn: String? = null,
    val mediatorNameAr: String? = null,
    val dispatcherId: Long? = null,
    val dispatcherNameEn: String? = null,
    val dispatcherNameAr: String? = null,
    val rejectionReason: DRCRejectionReason? = null,
    val creationDate: Date? = null,
    val applicationStatus: String? = null,
    val progressStatus: String? = null,
    val initiator: Boolean? = null,
    val canCancel: Boolean? = null,
    val submittedDate: Date? = null,
    val paymentDone: Boolean? = null,
    val secondPartyApprovalRequired: Boolean? = null,
    val happinessMeter: Boolean? = false,
)
