/*
 * Describes a parcelable application field that gathers several MultipleSelectionGroupField
 * sections under one key and group, with an optional title, order and mandatory flag.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupedMultipleSelectionGroupField(
    override val key: String,
    override val groupKey: String,
    override val title: String = "",
    override val order: Int = 0,
    override var isMandatory: Boolean = false,
    val sections: List<MultipleSelectionGroupField>,
) : ApplicationField(
    key,
    groupKey,
    title,
    order,
    isMandatory
) {
    /**
     * Only the title can change here: value1, value2 and value3 are ignored, and every other
     * property, including the same sections list reference, is carried over from this instance.
     */
    override fun copyField(
        title: String,
        value1: String?,
        value2: String?,
        value3: String?
    ): ApplicationField {
        return copy(
            title = title,
            order = order,
            isMandatory = isMandatory,
            key = key,
            groupKey = groupKey,
            sections = sections
        )
    }
}
