/*
 * Turns a PropertyEntity into the label and value rows of its details summary, in the fixed order
 * written below. Localized fields pass through ifArabic and then, using the language flag read
 * once from the ResourcesLoader. Missing or empty values are shown as "-". The bedrooms row is the
 * only one whose value can end up null, and in that case the final filter drops it.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.extensions.formatAreaSize
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.commons.views.adapter.TextInfoData
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

/**
 * Titles come from getStringOrDefault with "" as the default, so a missing label never removes a
 * row.
 */
fun PropertyEntity.toDetailsSummary(rl: ResourcesLoader): ArrayList<TextInfoData> {
    val isAr = rl.isAr()
    // For localized names, takeIf turns an empty string into null so the following then("-") can
    // put the dash in its place. Nullable raw fields use ?: "-" directly, so an empty but non-null
    // number is shown as an empty value. For area, a null value skips formatting, and an empty
    // formatted string also falls back to "-".
    return listOf(
        TextInfoData(
            title = rl.getStringOrDefault(R.string.community, ""),
            value = communityNameAr.ifArabic(isAr).then(communityNameEn)
                .takeIf { it.isNotEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.municipality, ""),
            value = municipalityNameAr.ifArabic(isAr).then(municipalityNameEn)
                .takeIf { it.isNotEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.district, ""),
            value = districtNameAr.ifArabic(isAr).then(districtNameEn)
                .takeIf { it.isNotEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.road, ""),
            value  = roadNumber ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.parcel, ""),
            value  = plotNumber ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.building, ""),
            value  = plotAddress ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.classification, ""),
            value  = unitClassificationAr.ifArabic(isAr).then(unitClassificationEn)
                .takeIf { it.isNotEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.registration_number, ""),
            value  = unitRegNum ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.area, ""),
            value = area?.let { rl.getString(R.string.format_area, it.formatAreaSize()) }
                .takeIf { !it.isNullOrEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.property_use, ""),
            value = unitUsageNameAr.ifArabic(isAr).then(unitUsageNameEn)
                .takeIf { it.isNotEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.unit_number, ""),
            value  = unitNumber ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.building_registration_number, ""),
            value  = buildingRegNum ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.project, ""),
            value = projectNameAr.ifArabic(isAr).then(projectNameEn)
                .takeIf { it.isNotEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.project_number, ""),
            value  = projectNumber ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.land_use, ""),
            value = parentLandUseNameAr.ifArabic(isAr).then(parentLandUseNameEn)
                .takeIf { it.isNotEmpty() }.then("-")
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.premise_number, ""),
            value  = premiseNumber ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.label_building_number, ""),
            value  = buildingNumber ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.floor_number, ""),
            value  = floorNumber ?: "-"
        ),
        TextInfoData(
            title = rl.getStringOrDefault(R.string.bedrooms, ""),
            value = unitBedroomCount?.let {
                // A null count leaves the value null, so the row is removed. A count of 0 shows
                // the studio label, and a count of 3 shows "3".
                unitBedroomCount.takeIf { it != 0 }?.toString()
                    ?: rl.getStringOrDefault(R.string.studio, "")
            },
        ),
    ).filterTo(ArrayList()) { it.value != null }
}
