/*
 * Models an uploaded licence document in an application form by extending UploadedDocumentField
 * with a document id, a reference number and issue and end dates. Only the shared settings, from
 * key and title to the group, application id and header and delete flags, go to the parent
 * constructor. The status, error message, count limit and input-error values are overridden here
 * with their own defaults. Changing the title goes through copyField, which rebuilds the whole
 * field around the new title.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class LicenseUploadedDocumentField(
    override val key: String,
    override val title: String,
    override var subKey: List<String>,
    override var docNames: List<String>,
    override var groupKey: String,
    override val applicationId: Long,
    override val canRemove: Boolean = false,
    override val showHeader: Boolean = false,
    override val documentId: Long = -1,
    val referenceNumber: String? = null,
    val issueDate: Date? = null,
    val endDate: Date? = null,
    override var documentStatus: DocumentStatus = DocumentStatus.UNKNOWN,
    override var documentErrorMessage: String? = null,
    override var documentsCountLimit: Int? = null,
    override var isInputError: Boolean = false,
    override var isDeleteEnabled: Boolean = true
) : UploadedDocumentField(
    key = key,
    title = title,
    subKey = subKey,
    docNames = docNames,
    canRemove = canRemove,
    groupKey = groupKey,
    showHeader = showHeader,
    applicationId = applicationId,
    isDeleteEnabled = isDeleteEnabled
) {

    /**
     * Builds a new instance that matches this one except for the title. subKey, docNames and the
     * dates are passed as the same references, so the copy shares those objects with the original.
     */
    fun copyField(title: String) = LicenseUploadedDocumentField(
        key = this.key,
        title = title,
        subKey = this.subKey,
        docNames = this.docNames,
        groupKey = this.groupKey,
        applicationId = this.applicationId,
        canRemove = this.canRemove,
        showHeader = this.showHeader,
        documentId = this.documentId,
        referenceNumber = this.referenceNumber,
        issueDate = this.issueDate,
        endDate = this.endDate,
        documentStatus = this.documentStatus,
        documentErrorMessage = this.documentErrorMessage,
        documentsCountLimit = this.documentsCountLimit,
        isInputError = this.isInputError,
        isDeleteEnabled = this.isDeleteEnabled
    )

    /**
     * Meets the parent's copy signature but ignores subTitle, titleEn and subTitleEn, so
     * copyField("A", "B", null, null) yields a field titled "A" and nothing more.
     */
    override fun copyField(title: String, subTitle: String?, titleEn: String?, subTitleEn: String?) = copyField(title)
}
