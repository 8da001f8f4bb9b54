/*
 * Holds one selected building's registration numbers, plot number, address and unit ids under a
 * required property id.
 */
package ae.mitevel.dari.core.local.entity

/**
 * Every identifier except propertyId may be null, and numberOfProperties defaults to 1 and is set
 * apart from unitIds, not counted from it.
 */
data class SelectedBuildingItem(
    val propertyId: Long,
    val buildingRegNum: String?,
    val unitRegNum: String?,
    val buildingNum: String?,
    val unitNum: String?,
    val plotNumber: String?,
    val fullAddress: String,
    val numberOfProperties: Int = 1,
    val unitIds: List<Long>
)
