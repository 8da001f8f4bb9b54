/*
 * Represents a form field holding a list of uploaded document references, with an upload status,
 * an optional error message, an optional count limit and an input-error flag. copyField delegates
 * to copyDocField, which rebuilds the field with a possibly new key, title, group and header flag
 * and carries every other property over.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import kotlinx.parcelize.Parcelize

@Parcelize
open class DocumentUploadField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    override var values: List<String?> = emptyList(),
    open val showHeader: Boolean = false,
    open val documentStatus: DocumentStatus = DocumentStatus.UNKNOWN,
    open val documentErrorMessage: String? = null,
    open val documentsCountLimit: Int? = null,
    open var isInputError: Boolean = false
) : MultipleInputApplicationField<String?>(
    key, title, isMandatory, values, groupKey, order
) {

    /**
     * Only the title argument is used. Description, value and maintenanceDate are dropped, while
     * key, group and showHeader keep their current values.
     */
    override fun copyField(title: String, description: String?, value: String?,maintenanceDate: String?) =
        copyDocField(key = key, title = title, groupKey = groupKey, showHeader = showHeader)

    fun copyDocField(
        key: String,
        title: String = this.title,
        groupKey: String,
        showHeader: Boolean = false
    ): DocumentUploadField {
        return DocumentUploadField(
            key = key,
            title = title,
            groupKey = groupKey,
            order = order,
            isMandatory = isMandatory,
            values = values,
            showHeader = showHeader,
            documentStatus = documentStatus,
            documentErrorMessage = documentErrorMessage,
            documentsCountLimit = documentsCountLimit,
            isInputError = isInputError,
        )
    }

    /**
     * Concatenates key and groupKey directly, so key "doc" with group "g1" gives "docg1".
     */
    val cacheKey: String
        get() = "$key$groupKey"
}
