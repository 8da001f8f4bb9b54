/*
 * Turns project enum values (property type, status and usage type) into drawable or string
 * resource ids. Each function maps a few known values and sends every other value to a fallback
 * resource, so none of them returns null.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.directory.project.DirectoryProjectUsageType
import ae.mitevel.dari.core.local.entity.project.ProjectPropertyType
import ae.mitevel.dari.core.local.entity.project.ProjectStatus

/**
 * PLOT and PLOTS share one icon, and the three villa-related values share another. Every other
 * value, such as TOWNHOUSE_BUILDING or BUILDING, gets the project hero image.
 */
fun ProjectPropertyType.getProjectPropertyTypePlaceholderImgRes() = when (this) {
    ProjectPropertyType.PLOTS, ProjectPropertyType.PLOT -> R.drawable.ic_dari_plots
    ProjectPropertyType.VILLA_BUILDING, ProjectPropertyType.BUILDING_VILLA, ProjectPropertyType.VILLA -> R.drawable.ic_dari_villa
    ProjectPropertyType.APARTMENT -> R.drawable.ic_dari_property_enabled
    else -> R.drawable.ic_dari_project_hero
}

/**
 * BUILDING_VILLA and VILLA_BUILDING share the apartment-building label, while VILLA alone gets the
 * villa-building label. Any value not listed, APARTMENT included, gets the unknown label.
 */
fun ProjectPropertyType.getProjectPropertyTypeStringRes() = when (this) {
    ProjectPropertyType.PLOT, ProjectPropertyType.PLOTS -> R.string.propery_plot
    ProjectPropertyType.BUILDING_VILLA, ProjectPropertyType.VILLA_BUILDING -> R.string.property_apartment_building
    ProjectPropertyType.VILLA -> R.string.selfservice_villa_building
    ProjectPropertyType.TOWNHOUSE_BUILDING -> R.string.townhouse_building
    ProjectPropertyType.BUILDING -> R.string.building
    else -> R.string.property_unknowns
}

/**
 * Any status other than the three listed, including ones added later, is shown as completed.
 */
fun ProjectStatus.getProjectStatusStringRes() = when (this) {
    ProjectStatus.UNDER_CONSTRUCTION -> R.string.under_construction
    ProjectStatus.NEW -> R.string.new_string
    ProjectStatus.READY -> R.string.ready
    else -> R.string.completed
}

/**
 * Usage types other than commercial and residential, for example a mixed or unset value, get the
 * "all" label.
 */
fun DirectoryProjectUsageType.getProjectPropertyUsageStringRes() = when (this) {
    DirectoryProjectUsageType.COMMERCIAL -> R.string.commercial
    DirectoryProjectUsageType.RESIDENTIAL -> R.string.housing
    else -> R.string.all
}
