/*
 * Builds localized address strings and a land-use label from property responses, property entities
 * and building units. Every address function chooses each part from its Ar and En fields through
 * ifArabic/then with isAr. It drops null parts and joins the rest with joinToString's default ", "
 * separator. getAddress orders community, district, municipality, whereas getOnwaniAddress orders
 * district, community, plot number. getLandUse starts from the parent land-use name and, for
 * constructed properties, adds a villa or building suffix loaded from string resources.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.property.ConstructionStatus
import ae.mitevel.dari.core.local.entity.property.PropertyEntity
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.applicationbuilding.UnitResponse

/**
 * Example: parts "Al Reem", null, "Abu Dhabi" become "Al Reem, Abu Dhabi". If all three parts are
 * null, the result is an empty string.
 */
fun PropertyDetailsResponse.getAddress(isAr: Boolean) =
    arrayOf(
        communityAr.ifArabic(isAr) then communityEn,
        districtAr.ifArabic(isAr) then districtEn,
        muncipalityAr.ifArabic(isAr) then muncipalityEn,
    ).filterNotNull().joinToString { it }

/**
 * The plot number is taken as is, without language selection, and comes last.
 */
fun PropertyDetailsResponse.getOnwaniAddress(isAr: Boolean) =
    arrayOf(
        districtAr.ifArabic(isAr) then districtEn,
        communityAr.ifArabic(isAr) then communityEn,
        plotNumber,
    ).filterNotNull().joinToString { it }

fun PropertyEntity.getOnwaniAddress(isAr: Boolean) =
    arrayOf(
        districtNameAr.ifArabic(isAr) then districtNameEn,
        communityNameAr.ifArabic(isAr) then communityNameEn,
        plotNumber,
    ).filterNotNull().joinToString { it }

fun PropertyEntity.getAddress(isAr: Boolean) =
    arrayOf(
        communityNameAr.ifArabic(isAr) then communityNameEn,
        districtNameAr.ifArabic(isAr) then districtNameEn,
        municipalityNameAr.ifArabic(isAr) then municipalityNameEn,
    ).filterNotNull().joinToString { it }

fun UnitResponse.getOnwaniAddress(isAr: Boolean) =
    arrayOf(
        districtNameAr.ifArabic(isAr) then districtNameEn,
        communityNameAr.ifArabic(isAr) then communityNameEn,
        plotNumber,
    ).filterNotNull().joinToString { it }

/**
 * The result is the land-use name alone unless the property is constructed and flagged as villa or
 * building.
 */
fun PropertyDetailsResponse.getLandUse(isAr: Boolean, resLoader: ResourcesLoader): String {
    var landUse = parentLandUseNameAr.ifArabic(isAr) then parentLandUseNameEn

    // Compares the response's raw status value with the key of CONSTRUCTED, not with the enum
    // itself.
    val constructed = ConstructionStatus.CONSTRUCTED.key
    val status = constructionStatusValue

    // A constructed villa is labelled as villa only, without checking the building flag
    if (status == constructed && isVilla == true) {
        // Example: land use "Residential" gives "Residential - " followed by the villa string. An
        // empty land use gives just the villa string, or "" if that lookup yields the default.
        return if (landUse.isNotEmpty()) landUse.plus(" - ")
            .plus(resLoader.getString(R.string.villa))
        else resLoader.getStringOrDefault(R.string.villa, "")
    }

    // Reached only when the villa branch did not return. landUse is reassigned instead of
    // returned, so the single return below serves both the suffixed and the plain case.
    if (status == constructed && isBuilding == true) {
        landUse = if (landUse.isNotEmpty()) landUse.plus(" - ")
            .plus(resLoader.getString(R.string.building))
        else resLoader.getStringOrDefault(R.string.building, "")
    }

    return landUse
}
