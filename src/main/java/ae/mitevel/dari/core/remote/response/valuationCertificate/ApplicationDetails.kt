/*
 * Holds one application's details as read from JSON. Every property is nullable and defaults to
 * null, so any key may be absent.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import ae.mitevel.dari.core.remote.response.DocumentUploadDotNetResponse
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ApplicationDetails(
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
  val creationDate: Date? = null,
  val applicationStatus: String? = null,
  val progressStatus: String? = null,
  val initiator: Boolean? = null,
  val canCancel: Boolean? = null,
  val submittedDate: Date? = null,
  val documents: List<DocumentUploadDotNetResponse>? = null,
  val rejectionReason: CertificateRejectionReason? = null
)
