/*
 * Models a document upload form field that also carries an issue date, an end date and a reference
 * number, each with its own suffix string. The shared upload properties go to the
 * DocumentUploadField constructor, and the extra ones live only here. Both copy methods rebuild
 * the field with only the title changed.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.profession.DocumentStatus
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code from the primary constructor properties,
 * including the mutable date and reference fields.
 */
@Parcelize
data class LicenseDocumentUploadField(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean,
    override var values: List<String?> = listOf(),
    override val showHeader: Boolean = false,
    var issueDate: Date?,
    var endDate: Date?,
    var referenceNumber: String?,
    val issueDateSuffix: String,
    val endDateSuffix: String,
    val referenceNumberSuffix: String,
    override val documentStatus: DocumentStatus = DocumentStatus.UNKNOWN,
    override var documentErrorMessage: String? = null,
    override val documentsCountLimit: Int? = null,
    override var isInputError: Boolean = false,
    val endDateCalculatedValue: Int? = null,
    val issueDateEnabled: Boolean? = null

) : DocumentUploadField(
    key,
    title,
    groupKey,
    order,
    isMandatory,
    values,
    showHeader,
    documentStatus,
    documentErrorMessage,
    documentsCountLimit,
    isInputError,
) {

    /**
     * Reads each current property at call time and passes it through unchanged except title, so
     * the values list is shared with the original rather than copied.
     */
    fun copyField(
        title: String,
    ): LicenseDocumentUploadField = LicenseDocumentUploadField(
        key = key,
        title = title,
        values = values,
        order = order,
        groupKey = groupKey,
        isMandatory = isMandatory,
        showHeader = showHeader,
        issueDate = issueDate,
        endDate = endDate,
        referenceNumber = referenceNumber,
        documentStatus = documentStatus,
        documentErrorMessage = documentErrorMessage,
        documentsCountLimit = documentsCountLimit,
        isInputError = isInputError,
        issueDateSuffix = issueDateSuffix,
        endDateSuffix = endDateSuffix,
        referenceNumberSuffix = referenceNumberSuffix,
        endDateCalculatedValue = endDateCalculatedValue,
        issueDateEnabled = issueDateEnabled

    )

    /**
     * Meets the base copy contract but drops description, hint and errorMsg, so copyField("A",
     * "d", "h", "e") keeps the old documentErrorMessage.
     */
    override fun copyField(title: String, description: String?, hint: String?, errorMsg: String?): DocumentUploadField = copyField(title)
}
