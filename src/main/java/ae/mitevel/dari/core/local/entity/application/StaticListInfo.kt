/*
 * A single-value field that offers a fixed list of Option values and keeps the chosen one in
 * value. Description, hint, error and visibility take the base defaults.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class StaticListInfo(
    override val key: String,
    override val title: String,
    override val groupKey: String,
    override val order: Int,
    override var isMandatory: Boolean,
    override var value: String?,
    val values: List<Option>,
) : SingleInputApplicationField(
    key = key,
    title = title,
    groupKey = groupKey,
    order = order,
    isMandatory = isMandatory,
    value = value
) {
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField {
        // Only the title is replaced, and the other arguments are discarded because this class
        // stores no description, hint or error.
        return copy(title = title)
    }
}
