/*
 * Groups one application's details and its property with two MusatahContractDetails entries, a
 * primary and a secondary, plus a primary-exists flag and the list of parties, as decoded by
 * Moshi.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.application.ApplicationDetailsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isPrimaryMusatehExist and applicationParties are non-null with no defaults. A Moshi codegen
 * adapter therefore rejects JSON where either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class MusatahaApplicationDetails(
    @Json(name = "applicationDetails") val applicationDetails: ApplicationDetailsResponse?,
    @Json(name = "propertyDetails") val propertyDetails: PropertyDetailsResponse?,
    @Json(name = "primaryMusataha") val primaryMusataha: MusatahContractDetails?,
    @Json(name = "secondaryMusataha") val secondaryMusataha: MusatahContractDetails?,
    @Json(name = "isPrimaryMusatehExist") val isPrimaryMusatehExist: Boolean,
    @Json(name = "applicationParties") val applicationParties: List<MusatahaParty>
)
