/*
 * Holds one owner or rights holder of a contract as decoded from JSON, with every property
 * nullable so absent keys become null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartyDetails(
    val ownerNameEn: String?,
    val ownerNameAr: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val email: String?,
    val phoneNumber: String?,
    val licenseNumber: String?,
    val nationalNumber: String?,
    val ownerType: Int?,
    val partyType: Int?,
    val rightsHoldTypeNameEn: String?,
    val rightsHoldTypeNameAr: String?,
    val percentOwnership: Double?
) {
    /**
     * The empty companion object lets extension functions be declared on PartyDetails itself.
     */
    companion object {}
}
