/*
 * Describes a document uploaded for a profession application. It adds an optional status, error,
 * issue and expiry dates, reference number and file extension to the fields of UploadedDocument,
 * and it is always built with a null party id.
 */
package ae.mitevel.dari.core.local.entity.application

import java.util.Date

data class ProfessionUploadedDocument(
    override val documentType: String,
    override val documentSubType: String?,
    override val applicationId: Long,
    override val documentName: String,
    val status: String? = null,
    val error: String? = null,
    val expiryDate: Date?,
    val issueDate: Date?,
    val referenceNumber: String?,
    val fileExtension: String?
) : UploadedDocument(
    documentType = documentType,
    documentSubType = documentSubType,
    applicationId = applicationId,
    documentName = documentName,
    partyId = null
)
