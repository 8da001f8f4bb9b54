/*
 * Chooses display names and icon resources for properties from the UI model, detail responses and
 * off-plan contracts. The icon functions that take a model or a response reduce it to type, flags
 * and construction status and delegate to the shared top-level getTypeImageRes. Nullable flags
 * become false, and off-plan contracts always pass false flags and NOT_CONSTRUCTED. The name
 * functions read localized classifications through ResourcesLoader. The response-based one falls
 * back to a generic type label when the classification is blank.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.ui.model.Property
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.property.ConstructionStatus
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.contract.OffPlanContractDetailsResponse

/**
 * Branch order matters. LAND is tested first, then any residential villa, so a residential villa
 * unit is named "villa" before its unit classification is consulted.
 */
fun Property.getPropertyTypeName(rl: ResourcesLoader): String = when {
    propertyType == PropertyType.LAND -> {
        // Non-constructed land, and constructed land that is neither villa nor building, shows its
        // land-use name, or "" when that is null.
        when (ConstructionStatus.getStatus(constructionStatus)) {
            ConstructionStatus.CONSTRUCTED -> when {
                isVilla -> rl.getStringOrDefault(R.string.villa, "")

                isBuilding -> rl.getStringOrDefault(R.string.building, "")

                else -> landUseName ?: ""

            }

            else -> landUseName ?: ""
        }
    }

    isResidentialUnit && isVilla -> rl.getStringOrDefault(R.string.villa, "")

    propertyType == PropertyType.UNIT -> {
        val isAr = rl.isAr()
        unitClassificationAr.ifArabic(isAr) then unitClassificationEn
    }

    propertyType == PropertyType.BUILDING -> {
        val isAr = rl.isAr()
        buildingClassificationAr.ifArabic(isAr) then buildingClassificationEn
    }

    else -> ""
}

fun Property.getTypeImageRes(): Int {
    // The off-plan icon overrides every type and flag combination.
    return if (isOffPlan) R.drawable.ic_dari_property_off_plan
    else getTypeImageRes(
        propertyType = propertyType,
        isVilla = isVilla,
        isBuilding = isBuilding,
        isCommercialUnit = isCommercialUnit,
        isResidentialUnit = isResidentialUnit,
        constructionStatus = ConstructionStatus.getStatus(constructionStatus)
    )
}

fun getTypeImageRes(
    propertyType: PropertyType,
    isVilla: Boolean,
    isBuilding: Boolean,
    isCommercialUnit: Boolean,
    isResidentialUnit: Boolean,
    constructionStatus: ConstructionStatus
): Int = when (propertyType) {
    // For constructed land, building wins over villa. So LAND, CONSTRUCTED, isVilla=true,
    // isBuilding=true gives ic_dari_building, while the BUILDING branch below checks villa first.
    PropertyType.LAND -> when (constructionStatus) {
        ConstructionStatus.CONSTRUCTED -> when {
            isBuilding -> R.drawable.ic_dari_building

            isVilla -> R.drawable.ic_dari_plot

            else -> R.drawable.ic_dari_land
        }

        else -> R.drawable.ic_dari_land_unconstructed
    }

    PropertyType.BUILDING -> when {
        isVilla -> R.drawable.ic_dari_plot

        isBuilding -> R.drawable.ic_dari_building

        else -> R.drawable.ic_dari_land
    }

    // A commercial unit gets the commercial icon even if it is also flagged villa or residential.
    PropertyType.UNIT -> when {
        isCommercialUnit -> R.drawable.ic_dari_commercial_unit

        isVilla && isResidentialUnit -> R.drawable.ic_dari_plot

        isResidentialUnit -> R.drawable.ic_dari_residential_unit

        else -> R.drawable.ic_dari_land
    }

    else -> R.drawable.ic_dari_residential_unit
}

/**
 * Null flags count as false. With all flags false, a UNIT or BUILDING gets ic_dari_land.
 */
fun PropertyDetailsResponse.getTypeImageRes(): Int = getTypeImageRes(
    propertyType = PropertyType.getType(propertyType),
    isVilla = isVilla ?: false,
    isBuilding = isBuilding ?: false,
    isCommercialUnit = isCommercialUnit ?: false,
    isResidentialUnit = isResidentialUnit ?: false,
    constructionStatus = ConstructionStatus.getStatus(constructionStatusValue)
)

/**
 * With every flag false and NOT_CONSTRUCTED, LAND gives ic_dari_land_unconstructed, BUILDING and
 * UNIT give ic_dari_land, and any other type gives ic_dari_residential_unit.
 */
fun OffPlanContractDetailsResponse.getTypeImageRes(): Int = getTypeImageRes(
    propertyType = PropertyType.getType(propertyType),
    isVilla = false,
    isBuilding = false,
    isCommercialUnit = false,
    isResidentialUnit = false,
    constructionStatus = ConstructionStatus.NOT_CONSTRUCTED
)

/**
 * LAND always uses the plot label. A blank BUILDING or UNIT classification is replaced by the
 * type's generic label, so a UNIT with an empty classification shows R.string.residential.
 */
fun getPropertyTypeName(rl: ResourcesLoader, response: PropertyDetailsResponse): String {
    val type = PropertyType.getType(response.propertyType)
    return (when (type) {
        PropertyType.LAND -> rl.getStringOrDefault(R.string.propery_plot, "")
        PropertyType.BUILDING -> {
            val isAr = rl.isAr()
            response.buildingTypeAr.ifArabic(isAr) then response.buildingTypeEn
        }
        PropertyType.UNIT -> {
            val isAr = rl.isAr()
            response.unitClassificationAr.ifArabic(isAr) then response.unitClassificationEn
        }
        else -> rl.getStringOrDefault(type.getTypeStringRes(), "")
    }).takeIf { it.isNotBlank() } ?: rl.getStringOrDefault(type.getTypeStringRes(), "")
}

/**
 * Any type besides UNIT, BUILDING and VILLA, LAND included, maps to the plot label.
 */
fun PropertyType.getTypeStringRes() = when (this) {
    PropertyType.UNIT -> R.string.residential
    PropertyType.BUILDING -> R.string.building
    PropertyType.VILLA -> R.string.selfservice_villa_building
    else -> R.string.propery_plot
}

/**
 * The extension compiles to a static method with the same parameters as the top-level
 * getPropertyTypeName(rl, response). The distinct JVM name keeps the two from clashing.
 */
@JvmName("getPropertyTypeNameOf")
fun ResourcesLoader.getPropertyTypeName(response: PropertyDetailsResponse): String = getPropertyTypeName(this, response)
