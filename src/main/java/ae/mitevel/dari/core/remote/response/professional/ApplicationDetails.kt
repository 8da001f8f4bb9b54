/*
 * Holds one application's details as decoded by Moshi from a JSON response, with staff assignments
 * in Arabic and English name pairs, status strings, dates, notes and uploaded documents. Almost
 * every property is nullable with a default, so keys absent from the JSON leave those fields at
 * their defaults.
 */
package ae.mitevel.dari.core.remote.response.professional

import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse
import ae.mitevel.dari.core.remote.response.poa.Note
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi has no built-in adapter for Date, so parsing the date fields relies on one added to the
 * Moshi instance. notesList has no default, so Kotlin code building this class directly must pass
 * it. An absent happinessMeter becomes false, not null.
 */
@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    val projectId: Long? = null,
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
)
