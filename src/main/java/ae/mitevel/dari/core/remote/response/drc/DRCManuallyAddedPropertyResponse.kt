/*
 * Holds one manually added property's location names, identifiers and owner, as decoded from a
 * remote response.
 */
package ae.mitevel.dari.core.remote.response.drc

import ae.mitevel.dari.core.remote.response.DRCParty
import com.squareup.moshi.JsonClass

/**
 * Moshi builds the adapter from this annotation. The four non-null Long ids must be present and
 * non-null in the JSON, or reading fails, because they have no defaults.
 */
@JsonClass(generateAdapter = true)
data class DRCManuallyAddedPropertyResponse(
    val manualPropertyId: Long,
    val propertyAddress: String?,
    val municipalityId: Long,
    val municipalityNameEn: String?,
    val municipalityNameAr: String?,
    val districtID: Long,
    val districtNameEn: String?,
    val districtNameAr: String?,
    val communityID: Long,
    val communityNameEn: String?,
    val communityNameAr: String?,
    val ownerEID: String?,
    val streetName: String?,
    val entranceNumber: String?,
    val onwaniAddress: String?,
    val plotNumber: String?,
    val plotAddress: String?,
    val owner: DRCParty?
)
