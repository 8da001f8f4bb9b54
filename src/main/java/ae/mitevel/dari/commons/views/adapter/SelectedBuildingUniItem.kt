/*
 * Holds one unit's values for the unit review list. Only roomsCount cannot be null.
 */
package ae.mitevel.dari.commons.views.adapter

data class SelectedBuildingUniItem(
    val unitNum: String?,
    val unitRegNum: String?,
    val unitUsage: String?,
    val roomsCount: Int,
    val subPMAContractNumber: String?,
)
