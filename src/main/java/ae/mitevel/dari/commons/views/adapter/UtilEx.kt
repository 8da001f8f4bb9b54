/*
 * Turns properties into one SelectedBuildingItem per building registration number, in the order
 * each number first appears; an empty list gives an empty result.
 */
package ae.mitevel.dari.commons.views.adapter

import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.core.local.entity.SelectedBuildingItem
import ae.mitevel.dari.core.local.entity.property.PropertyEntity

fun List<PropertyEntity>.toSelectedBuildingItemList(showAdditionalFields: Boolean): ArrayList<SelectedBuildingItem> {
    return groupBy {
        it.buildingRegNum
    }.values.map {
        // Display fields come from the group's first property, while the count and unitIds cover
        // the whole group. For example, three properties where two share a number give two items,
        // with numberOfProperties 2 and 1.
        val i = it.first().toUIModel(!showAdditionalFields, false)
        SelectedBuildingItem(
            propertyId = i.id,
            buildingRegNum = i.buildingRegNum,
            unitRegNum = i.unitRegNum,
            buildingNum = i.buildingNumber,
            unitNum = i.unitNumber,
            plotNumber = i.plotNumber,
            fullAddress = i.fullAddress.orEmpty(),
            numberOfProperties = it.size,
            unitIds = it.map { p ->
                p.id
            }
        )
    }.let {
        ArrayList(it)
    }
}
