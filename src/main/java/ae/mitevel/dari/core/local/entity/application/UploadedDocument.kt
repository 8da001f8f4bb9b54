/*
 * Describes a document attached to an application. Only partyId cannot be overridden.
 */
package ae.mitevel.dari.core.local.entity.application

open class UploadedDocument(
    open val documentType: String,
    open val documentSubType: String?,
    open val applicationId: Long,
    open val documentName: String,
    val partyId: Long?
)
