/*
 * A list-collapsing control with an empty key and title, holding only its group, position,
 * visible-item limit and showMore flag.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class ShowMoreField(
    override val groupKey: String,
    override val order: Int,
    val showLessLimit: Int = 5,
    val showMore: Boolean = true,
) : ApplicationField(
    key = "",
    title = "",
    groupKey = groupKey,
    order = order
) {
    override fun copyField(
        title: String,
        description: String?,
        hint: String?,
        errorMsg: String?
    ): ApplicationField {
        // The text arguments are ignored because this field has no text to change, so the copy
        // keeps only its four own properties.
        return ShowMoreField(
            groupKey = groupKey,
            order = order,
            showLessLimit = showLessLimit,
            showMore = showMore
        )
    }
}
