/*
 * Holds one off-plan permit application as decoded from JSON by Moshi: its identifiers, statuses
 * and dates, the Arabic and English names of the people it passes through, notes, rejection reason
 * and uploaded documents. It only carries data and validates nothing, so which fields are filled
 * depends on whoever builds or decodes it.
 */
package ae.mitevel.dari.core.remote.response.permit

import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.poa.Note
import ae.mitevel.dari.core.remote.response.professional.ProfessionalRejectionReason
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates this adapter at build time. In Kotlin, callers must always pass notesList and
 * paymentDone, because every other property has a default. An omitted happinessMeter reads as
 * false rather than null. Moshi ships no Date adapter, so the three Date fields need one
 * registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class OffPlanPermitsDetails(
    val municipalityId: Long? = null,
    val applicationId: Long? = null,
    val id: Long? = null,
    val applicationNumber: String? = null,
    val applicationType: String? = null,
    val plotID: Long? = null,
    val registrationDate: Date? = null,
    val highPriority: String? = null,
    val applicationAdminStatus: String? = null,
    val currentAssignee: String? = null,
    val initiatorAdminUserId: Long? = null,
    val initiatorAdminNameEn: String? = null,
    val initiatorAdminNameAr: String? = null,
    val auditorId: Long? = null,
    val auditorNameAr: String? = null,
    val auditorNameEn: String? = null,
    val approverId: Long? = null,
    val approverNameAr: String? = null,
    val approverNameEn: String? = null,
    val hodId: Long? = null,
    val hodNameAr: String? = null,
    val hodNameEn: String? = null,
    val currentAssigneeId: Long? = null,
    val currentAssigneeNameAr: String? = null,
    val currentAssigneeNameEn: String? = null,
    val initiatorUserId: Long? = null,
    val initiatorName: String? = null,
    val initiatorNameAr: String? = null,
    val source: String? = null,
    val rejectionReason: ProfessionalRejectionReason? = null,
    val notes: String? = null,
    val creationDate: Date? = null,
    val applicationStatus: String? = null,
    val progressStatus: String? = null,
    val workflowKey: String? = null,
    val initiator: Boolean? = null,
    val canCancel: Boolean? = null,
    val submittedDate: Date? = null,
    val notesList: List<Note>?,
    val uploadedDocuments: List<ProfessionalDocumentUploadResponse>? = null,
    val happinessMeter: Boolean? = false,
    val paymentDone: Boolean?

)
