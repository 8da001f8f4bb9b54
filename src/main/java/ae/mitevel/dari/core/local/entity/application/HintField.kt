/*
 * Models a parcelable hint field: a hint type, INFO by default, plus a list of styled text pieces,
 * which can be hidden through the mutable isHidden flag.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class HintField(
    override var title: String = "",
    override val groupKey: String,
    override val order: Int = 0,
    var hintType: HintType = HintType.INFO,
    val texts: List<StyledTextField> = listOf(),
    override val key: String = "",
    override var isHidden: Boolean = false,
) : ApplicationField(
    key,
    title,
    groupKey,
    order,
    false
) {
    /**
     * Produces a copy that differs only in title; the value arguments are unused, hintType and
     * isHidden are taken at call time, and the copy shares the same texts list.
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
            hintType = hintType,
            isHidden = isHidden,
            groupKey = groupKey,
            texts = texts,
            key = key
        )
    }
}
