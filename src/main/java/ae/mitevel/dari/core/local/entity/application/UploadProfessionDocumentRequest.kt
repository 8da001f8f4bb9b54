/*
 * Describes an upload of a document tied to an application. The base request's type, subtype and
 * path come from documentType, documentSubType and file. The separate subType is kept only here
 * and is not passed up. Because this is a plain class rather than a data class, it defines its own
 * equality, hashing and text form, each over its twelve constructor properties.
 */
package ae.mitevel.dari.core.local.entity.application

class UploadProfessionDocumentRequest(
    override val userId: Long? = null,
    override val ownerId: Long? = null,
    val file: String,
    val subType: String? = null,
    val documentType: String,
    override val companyId: Long? = null,
    val ApplicationId: Long,
    val ApplicationType: String,
    val referenceNumber: String? = null,
    val expiryDate: String? = null,
    val registrationDate: String? = null,
    val documentSubType: String
) : UploadDocumentRequest(documentType, documentSubType, file) {
    /**
     * Two requests are equal only when both are this class and all twelve properties match. A base
     * UploadDocumentRequest never equals one of these.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadProfessionDocumentRequest) return false

        if (userId != other.userId) return false
        if (ownerId != other.ownerId) return false
        if (file != other.file) return false
        if (subType != other.subType) return false
        if (documentType != other.documentType) return false
        if (companyId != other.companyId) return false
        if (ApplicationId != other.ApplicationId) return false
        if (ApplicationType != other.ApplicationType) return false
        if (referenceNumber != other.referenceNumber) return false
        if (expiryDate != other.expiryDate) return false
        if (registrationDate != other.registrationDate) return false
        if (documentSubType != other.documentSubType) return false

        return true
    }

    /**
     * Combines the same twelve properties in the same order as equals, multiplying by 31 at each
     * step, using 0 for nulls and letting Int overflow wrap. Equal requests therefore hash alike.
     * For example, a null userId gives 0, and an ownerId of 5L then gives 31*0+5=5.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + file.hashCode()
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + documentType.hashCode()
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + ApplicationId.hashCode()
        result = 31 * result + ApplicationType.hashCode()
        result = 31 * result + (referenceNumber?.hashCode() ?: 0)
        result = 31 * result + (expiryDate?.hashCode() ?: 0)
        result = 31 * result + (registrationDate?.hashCode() ?: 0)
        result = 31 * result + documentSubType.hashCode()
        return result
    }

    /**
     * Prints all twelve properties in constructor order.
     */
    override fun toString(): String {
        return "UploadProfessionDocumentRequest(userId=$userId, ownerId=$ownerId, file=$file, subType=$subType, documentType=$documentType, companyId=$companyId, ApplicationId=$ApplicationId, ApplicationType=$ApplicationType, referenceNumber=$referenceNumber, expiryDate=$expiryDate, registrationDate=$registrationDate, documentSubType=$documentSubType)"
    }
}
