/*
 * Parcelable form field whose values are a list of occupants tied to one PropertyInfo, starting
 * empty by default, with the boolean settings canAddRemove, addLineDivider and isMultiUnits.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class OccupantField(
    override val key: String,
    override val title: String = "",
    override val groupKey: String,
    override val order: Int = 0,
    override var isMandatory: Boolean,
    override var values: List<OccupantData> = listOf(),
    val propertyInfo: PropertyInfo,
    val canAddRemove: Boolean = true,
    val addLineDivider: Boolean = true,
    val isMultiUnits: Boolean = false
) : MultipleInputApplicationField<OccupantData>(key, title, isMandatory = isMandatory, values = values, groupKey, order) {
    /**
     * Only the title changes; value1 to value3 are ignored, so the occupants and settings carry
     * over.
     */
    override fun copyField(title: String, value1: String?, value2: String?, value3: String?): ApplicationField {
        return copy(title = title)
    }
}
