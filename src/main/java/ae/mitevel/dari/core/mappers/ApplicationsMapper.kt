/*
 * Converts network responses about application creation and document uploads into local entities.
 * It then groups uploaded documents by documentType into fields for a documents panel. The toLocal
 * functions copy one value to one value, filling in defaults for missing values. The grouping
 * functions build one field per documentType. They take per-group values such as applicationId,
 * status and dates from the first document in each group.
 */
package ae.mitevel.dari.core.mappers

import ae.mitevel.dari.core.local.entity.application.ApplicationCreationConfirmation
import ae.mitevel.dari.core.local.entity.application.LicenseUploadedDocumentField
import ae.mitevel.dari.core.local.entity.application.ProfessionUploadedDocument
import ae.mitevel.dari.core.local.entity.application.UploadedDocument
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import ae.mitevel.dari.core.remote.response.CreateApplicationResponse
import ae.mitevel.dari.core.remote.response.DocumentUploadResponse
import ae.mitevel.dari.core.remote.response.ProfessionalDocumentUploadResponse

/**
 * A missing propertyId becomes -1, and a missing allottedFeePayable hides the valuation fee. The
 * status is resolved through ApplicationProgressStatus.getTaskState.
 */
fun CreateApplicationResponse.toLocal(): ApplicationCreationConfirmation {
    return ApplicationCreationConfirmation(
        applicationId = this.applicationId,
        applicationNumber = this.applicationNumber,
        propertyId = this.propertyId ?: -1,
        showValuationFee = this.allottedFeePayable ?: false,
        applicationStatus = ApplicationProgressStatus.getTaskState(this.applicationStatus),
        initiatorUserId = this.initiatorUserId,
    )
}

/**
 * partyId is the userId, falling back to companyId when userId is null, so it is null only when
 * both are.
 */
fun DocumentUploadResponse.toLocal(): UploadedDocument {
    return UploadedDocument(
        documentType = this.documentType,
        documentSubType = this.documentSubType,
        applicationId = this.applicationId,
        documentName = this.documentName,
        partyId = this.userId ?: this.companyId,
    )
}

/**
 * Arguments are passed by position, so their order must follow ProfessionUploadedDocument's
 * constructor parameters.
 */
fun ProfessionalDocumentUploadResponse.toLocal(): ProfessionUploadedDocument {
    return ProfessionUploadedDocument(
        this.documentType,
        this.documentSubType,
        this.applicationId,
        this.documentName,
        this.status,
        this.error,
        this.expiryDate,
        this.issueDate,
        this.referenceNumber,
        this.fileExtension,
    )
}

/**
 * Documents are grouped by documentType, and groups keep first-seen order. groupBy never creates
 * an empty group, so value[0] always exists. Reference number, expiry and issue dates, status and
 * error for the whole field come from that first document alone.
 */
fun ArrayList<ProfessionUploadedDocument>.toApplicationField(): ArrayList<LicenseUploadedDocumentField> {
    return this.groupBy {
        it.documentType
    }.map {
        LicenseUploadedDocumentField(
            key = it.key,
            title = it.key,
            subKey = it.value.mapNotNull { it.documentSubType },
            docNames = it.value.map {
                // A non-blank fileExtension is appended using only its text after the last slash.
                // For example, a name of "deed" with an extension of "application/pdf" becomes
                // "deed.pdf". A blank or null extension leaves the name unchanged.
                var name = it.documentName
                if (!it.fileExtension.isNullOrBlank()) {
                    name = "$name." + it.fileExtension.split("/").last()
                }
                name
            },
            groupKey = "APPLICATION_DOCUMENTS_PANEL",
            applicationId = it.value[0].applicationId,
            canRemove = false,
            referenceNumber = it.value[0].referenceNumber,
            endDate = it.value[0].expiryDate,
            issueDate = it.value[0].issueDate,
            documentStatus = DocumentStatus.getStatus(it.value[0].status),
            documentErrorMessage = it.value[0].error,
        )
    } as ArrayList<LicenseUploadedDocumentField>
}

/**
 * Produces one field per documentType, keeping every document's partyId that is not null.
 * canRemove is true only when title is non-null and does not contain "review" in any case. A null
 * title gives false.
 */
fun List<UploadedDocument>.toApplicationFields(
    title: String?,
    groupKey: String,
): ArrayList<UploadedDocumentField> {
    // Each group's applicationId comes from its first document. subKey skips documents whose
    // documentSubType is null, so it can be shorter than docNames.
    return this.groupBy {
        it.documentType
    }.map {
        UploadedDocumentField(
            key = it.key,
            title = it.key,
            subKey = it.value.mapNotNull { it.documentSubType },
            docNames = it.value.map { it.documentName },
            groupKey = groupKey,
            applicationId = it.value[0].applicationId,
            canRemove = title?.contains("review", true) == false,
            partyIds = it.value.mapNotNull { document ->
                document.partyId
            },
        )
    } as ArrayList<UploadedDocumentField>
}
