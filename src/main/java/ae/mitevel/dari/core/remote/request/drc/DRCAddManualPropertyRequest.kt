/*
 * Holds a manually entered property location: required municipality, district and community ids,
 * each with optional Arabic and English names. It also carries optional street, entrance, address,
 * coordinates, ownerEID and plot fields, and Moshi generates its adapter.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DRCAddManualPropertyRequest(
    val municipalityId: Long,
    val municipalityNameAr: String?,
    val municipalityNameEn: String?,
    val districtId: Long,
    val districtNameEn: String?,
    val districtNameAr: String?,
    val communityId: Long,
    val communityNameAr: String?,
    val communityNameEn: String?,
    val streetName: String?,
    val entranceNumber: String?,
    val propertyAddress: String?,
    val onwaniCoordinates: String?,
    val ownerEID: String?,
    val plotNumber: String?,
    val plotAddress: String?,
)
