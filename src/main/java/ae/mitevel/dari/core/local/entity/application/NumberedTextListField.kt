/*
 * Parcelable form field whose values are numbered text items. It hands the parent an empty title
 * and order 0, and adds edit, add-more and show-more settings with a visible threshold defaulting
 * to -1.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.NumberedTextItemData
import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberedTextListField(
    override val key: String,
    override var isMandatory: Boolean,
    override var values: List<NumberedTextItemData>,
    override val groupKey: String = "",
    val canEditRemove: Boolean = true,
    val addMoreText: String? = null,
    val showMoreText: String? = null,
    val visibleThreshold: Int = -1
) : MultipleInputApplicationField<NumberedTextItemData>(key, title = "", values = values, isMandatory = isMandatory, groupKey = groupKey, order = 0) {
    /**
     * Returns a copy with every property unchanged, because copy() gets no arguments: the title
     * and all three values passed in are ignored.
     */
    override fun copyField(title: String, value1: String?, value2: String?, value3: String?): ApplicationField {
        return copy()
    }
}
