package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

fun ApplicationProperty.toUI(resourcesLoader: ResourcesLoader, isBuilding: Boolean): ApplicationUnitData {
    // Arabic or English names are chosen by locale, null entries are dropped, and the rest are
    // joined with ", ". For example, with no district the result is "municipality, community".
    var location = listOfNotNull(
        municipalityNameAr.ifArabic(resourcesLoader.isAr) then municipalityNameEn,
        communityNameAr.ifArabic(resourcesLoader.isAr) then communityNameEn,
        districtNameAr.ifArabic(resourcesLoader.isAr) then districtNameEn,
    ).joinToString { it }

    // isBuilding chooses between the building registration number with count and the unit
    // registration number.
    return if (isBuilding) {
        ApplicationUnitData(
            title = resourcesLoader.getStringOrDefault(2132018193, ""),
            value = buildingRegNumber.orEmpty(),
            plotNumber = if (plotNumber != null) "${resourcesLoader.getString(2132020399)}: $plotNumber" else null,
            unitCount = count,
            cellBG = 2131231293,
            countViewArrow = 2131230896,
            viewIcon = 2131231304,
            countViewBG = 2131099711,
            location = location
        )
    } else {
        ApplicationUnitData(
            title = resourcesLoader.getStringOrDefault(2132021107, ""),
            value = unitRegNumber.orEmpty(),
            plotNumber = if (plotNumber != null) "${resourcesLoader.getString(2132020399)} $plotNumber" else null,
            buildingRegNumber = buildingRegNumber ?: unitRegNumber,
            cellBG = 2131231298,
            location = location
        )
    }
}
