/*
 * Models one party as a JSON object where every field may be null, and gives it an identity taken
 * from whichever identifier field is set.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DRCParty(
    @Json(name = "applicationId") val applicationId: Long?,
    @Json(name = "companyId") val companyId: Long?,
    @Json(name = "eid") val eid: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "phoneNo") val phoneNo: String?,
    @Json(name = "unifiedNo") val unifiedNo: String?,
    @Json(name = "userId") val userId: Long?,
    @Json(name = "legalSourceId") val legalSourceId: Long?,
    @Json(name = "licenseNumber") val licenseNumber: String?,
    @Json(name = "manualAddedParty") val manualAddedParty: Boolean?,
    @Json(name = "nameAr") val nameAr: String?,
    @Json(name = "nameEn") val nameEn: String?,
    @Json(name = "nationalityAr") val nationalityAr: String?,
    @Json(name = "nationalityEn") val nationalityEn: String?,
    @Json(name = "partyType") val partyType: String?,
    @Json(name = "passportNo") val passportNo: String?,
) {

    /**
     * True whenever licenseNumber is non-null; as a body property, it is left out of the data
     * class's toString and copy.
     */
    val isCompany by lazy { licenseNumber != null }

    /**
     * First non-null of eid, unifiedNo, licenseNumber, email and passportNo; for example, eid null
     * and unifiedNo "U1" gives "U1".
     */
    val id: String
        get() = eid ?: unifiedNo ?: licenseNumber ?: email ?: passportNo ?: ""

    /**
     * Equality uses only id, so parties sharing an eid but differing in name are equal, and the
     * matching hashCode makes sets and maps treat them as one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is DRCParty) {
            id == other.id
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
