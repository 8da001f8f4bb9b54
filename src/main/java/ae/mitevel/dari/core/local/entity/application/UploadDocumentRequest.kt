/*
 * Carries a document's type, optional subtype and path, plus optional ids that subclasses may
 * override.
 */
package ae.mitevel.dari.core.local.entity.application

open class UploadDocumentRequest(
    val docType: String,
    val docSubType: String? = null,
    val docPath: String,
    open val userId: Long? = null,
    open val ownerId: Long? = null,
    open val companyId: Long? = null,
)
