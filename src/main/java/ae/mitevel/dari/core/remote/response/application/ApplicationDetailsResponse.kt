/*
 * Holds the details of an application, and the annotation has Moshi generate its adapter. With no
 * @Json names, the JSON keys must match the property names exactly, such as "plotID". Every
 * property is nullable. All of them default to null except uploadedDocuments, which has no default
 * and so must be passed when the class is built in Kotlin. The Date fields need a Date adapter
 * registered on the Moshi instance, because Moshi has none built in.
 */
package ae.mitevel.dari.core.remote.response.application

import ae.mitevel.dari.core.remote.response.DocumentUploadDotNetResponse
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ApplicationDetailsResponse(
    val applicationId: Long? = null,
    val applicationNumber: String? = null,
    val applicationType: String? = null,
    val plotID: Long? = null,
    val registrationDate: Date? = null,
    val highPriority: String? = null,
    val applicationStatusEn: String? = null,
    val applicationStatusAr: String? = null,
    val applicationAdminStatus: String? = null,
    val initiatorUserId: Long? = null,
    val initiatorName: String? = null,
    val initiatorNameAr: String? = null,
    val initiatorEmail: String? = null,
    val initiatorMobile: String? = null,
    val initiatorEid: String? = null,
    val initiatorUnifiedNumber: String? = null,
    val creationDate: Date? = null,
    val applicationStatus: String? = null,
    val progressStatus: String? = null,
    val initiator: Boolean? = null,
    val canCancel: Boolean? = null,
    val submittedDate: Date? = null,
    val rejectionReason: RejectionReason? = null,
    val paidBy: String? = null,
    val uploadedDocuments: List<DocumentUploadDotNetResponse>?,

    )
