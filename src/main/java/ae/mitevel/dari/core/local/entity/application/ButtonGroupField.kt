/*
 * A parcelable application field that lays out a list of ButtonData in a grid of numOfCol columns,
 * three by default, optionally staggered.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * The superclass receives an empty key, while the overriding key property keeps the constructor
 * argument.
 */
@Parcelize
data class ButtonGroupField(
    override val key: String,
    override val title: String,
    val buttons: List<ButtonData>,
    override val groupKey: String,
    override val order: Int,
    val numOfCol : Int = 3,
    val isStaggered : Boolean = false,
) : ApplicationField(
    key = "",
    title = title,
    order = order,
    groupKey = groupKey
) {
    override fun copyField(
        title: String,
        subtitle: String?,
        hint: String?,
        note: String?
    ): ApplicationField {
        // Subtitle, hint and note are ignored, and the buttons and layout settings carry over
        // unchanged.
        return ButtonGroupField(
            key,
            title,
            buttons,
            groupKey,
            order,
            numOfCol,
            isStaggered
        )
    }
}
