/*
 * Turns an ApplicationProperty into the ApplicationUnitData shown in the property list. isBuilding
 * chooses the building or unit labels, numbers and drawables. Both branches share one location
 * string built from the municipality, community and district names.
 */
package ae.mitevel.dari.features.applications.applicationbuilding

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.ifArabic
import ae.mitevel.dari.commons.ui.extensions.then
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.ApplicationProperty
import ae.mitevel.dari.core.local.entity.application.ApplicationUnitData

fun ApplicationProperty.toUI(resourcesLoader: ResourcesLoader, isBuilding: Boolean): ApplicationUnitData {
    // Each part comes from ifArabic/then keyed on resourcesLoader.isAr. listOfNotNull drops null
    // parts, and joinToString uses its default ", " separator, so parts "X" and "Z" with a null
    // middle give "X, Z".
    var location = listOfNotNull(
        municipalityNameAr.ifArabic(resourcesLoader.isAr) then municipalityNameEn,
        communityNameAr.ifArabic(resourcesLoader.isAr) then communityNameEn,
        districtNameAr.ifArabic(resourcesLoader.isAr) then districtNameEn,
    ).joinToString { it }

    return if (isBuilding) {
        // Building rows show buildingRegNumber, or an empty string when it is null, along with
        // count. The plot label uses a colon: plot 12 gives "<label>: 12".
        ApplicationUnitData(
            title = resourcesLoader.getStringOrDefault(R.string.contract_building_number, ""),
            value = buildingRegNumber.orEmpty(),
            plotNumber = if (plotNumber != null) "${resourcesLoader.getString(R.string.contract_plot_number)}: $plotNumber" else null,
            unitCount = count,
            cellBG = R.drawable.pins_building_cell_background,
            countViewArrow = R.drawable.pins_building_count_arrow,
            viewIcon = R.drawable.pins_building_view_icon,
            countViewBG = R.color.header_with_button_background,
            location = location
        )
    } else {
        // Unit rows pass no unitCount or count-view drawables, and use unitRegNumber when
        // buildingRegNumber is null. Here the plot label has no colon: plot 12 gives "<label> 12".
        ApplicationUnitData(
            title = resourcesLoader.getStringOrDefault(R.string.property_unit_number, ""),
            value = unitRegNumber.orEmpty(),
            plotNumber = if (plotNumber != null) "${resourcesLoader.getString(R.string.contract_plot_number)} $plotNumber" else null,
            buildingRegNumber = buildingRegNumber ?: unitRegNumber,
            cellBG = R.drawable.pins_unit_cell_background,
            location = location
        )
    }
}
