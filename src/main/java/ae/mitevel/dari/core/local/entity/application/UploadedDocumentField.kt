/*
 * Models one uploaded-document entry of an application form as a parcelable field on top of
 * ApplicationField, passing key, title, group key and a fixed 0 to the base. Both copy methods go
 * through copyDocField, which rebuilds the field from its parameters. The application id, document
 * id, status, error message, count limit, input-error flag and party ids are always carried over
 * unchanged.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import kotlinx.parcelize.Parcelize

/**
 * subKey, docNames, groupKey, documentsCountLimit and isMandatory are vars, so they can change
 * after construction. isMandatory is final, so subclasses cannot override it.
 */
@Parcelize
open class UploadedDocumentField(
    override val key: String,
    override val title: String,
    open var subKey: List<String>,
    open var docNames: List<String> = emptyList(),
    override var groupKey: String,
    open val applicationId: Long,
    open val canRemove: Boolean = false,
    open val showHeader: Boolean = false,
    open val documentId: Long = -1,
    open val documentStatus: DocumentStatus = DocumentStatus.UNKNOWN,
    open val documentErrorMessage: String? = null,
    open var documentsCountLimit: Int? = null,
    open val isInputError: Boolean = false,
    open val partyIds: List<Long> = emptyList(),
    open val isDeleteEnabled: Boolean = true,
    final override var isMandatory: Boolean = false
) : ApplicationField(key, title, groupKey, 0) {

    // Only the title is taken over; key, group key and header flag stay this field's own.
    override fun copyField(
        title: String,
        hintTitle: String?,
        description: String?,
        groupKey: String?
    ): UploadedDocumentField = copyDocField(
        key = key, title = title, groupKey = this.groupKey, showHeader = showHeader
    )

    // Copies the field while keeping its application, document and party data.
    fun copyDocField(
        key: String = this.key,
        title: String = this.title,
        groupKey: String = this.groupKey,
        showHeader: Boolean = this.showHeader,
        docNames: List<String> = this.docNames,
        subKey: List<String> = this.subKey,
        canRemove: Boolean = this.canRemove,
        isDeleteEnabled: Boolean = this.isDeleteEnabled,
        isMandatory: Boolean = this.isMandatory
    ): UploadedDocumentField = UploadedDocumentField(
        key, title, subKey, docNames, groupKey, applicationId, canRemove, showHeader,
        documentId, documentStatus, documentErrorMessage, documentsCountLimit, isInputError,
        partyIds, isDeleteEnabled, isMandatory
    )

    /**
     * Computed on each read, so it follows later changes to groupKey. Key and group key are joined
     * without a separator: key "id" with group "front" gives "idfront".
     */
    val cacheKey: String
        get() = "${this.key}${this.groupKey}"
}
