/*
 * Holds the detail record of one off-plan application as Moshi parses it from JSON. It carries
 * identifiers, status and type text in English and Arabic pairs, approver, initiator, mediator and
 * dispatcher data, payment and document flags, and nested rejection-reason and download-documents
 * objects. It has no behavior of its own, so callers only read its fields after Moshi builds it.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi's generated adapter rejects JSON where applicationId or paymentEnabled is absent or null,
 * since both are non-null and have no default. If happinessMeter or a mediator or dispatcher key
 * is absent, the Kotlin default applies. The Date fields need a Date adapter registered on the
 * Moshi instance, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class OffPlanApplicationDetailsInfo(
    val applicationId: Int,
    val applicationNumber: String?,
    val applicationType: String?,
    val plotID: Int?,
    val registrationDate: Date?,
    val highPriority: Boolean?,
    val applicationTypeEn: String?,
    val applicationTypeAr: String?,
    val applicationStatusID: String?,
    val applicationStatusEn: String?,
    val applicationStatusAr: String?,
    val approverId: Int?,
    val approverNameEn: String?,
    val approverNameAr: String?,
    val initiatorUserId: Int?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val initiatorEidOrUnified: String?,
    val initiatorEmail: String?,
    val initiatorMobileNo: String?,
    val source: String?,
    val rejectionReason: OffPlanRejectionReason?,
    val poaType: String?,
    val creationDate: Date?,
    val applicationStatus: String?,
    val progressStatus: String?,
    val initiator: Boolean?,
    val canCancel: Boolean?,
    val submittedDate: Date?,
    val paymentDone: Boolean?,
    val paymentPendingBy: String?,
    val downloadDocuments: DownloadDocuments?,
    val withMortgage: Boolean?,
    val projectExist: Boolean?,
    val paymentEnabled: Boolean,
    val happinessMeter: Boolean? = false,
    val propertyCount: Int?,
    val mediatorId: Long? = null,
    val mediatorNameEn: String? = null,
    val mediatorNameAr: String? = null,
    val dispatcherId: Long? = null,
    val dispatcherNameEn: String? = null,
    val dispatcherNameAr: String? = null,
    val initiatorEid: String?,
    val initiatorUnifiedNo: String?,
    val initiatorMobile: String?,
    val initiatorTradeLicenseNumber: String?,
    val initiatorCompanyNameEn: String?,
    val initiatorCompanyNameAr: String?,
    val isDeveloperLicenseExpired: Boolean?,
    val isFistPayment: Boolean?,
    val adminApprovalRequired: Boolean?,
    val isPropertyDeleted: Boolean?,
    val isPremiseIdRequired: Boolean?,
    val downloadDocumentsByPropertyId: Boolean?
)
