/*
 * A parcelable application form field holding a titled list of ButtonData; copyField builds a new
 * instance with only the title replaced.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * The superclass receives an empty title, but the overriding title property holds the real value,
 * so reads of title return the constructor argument.
 */
@Parcelize
data class ButtonDropdownField(
    override val key: String,
    override val title: String,
    val buttons: List<ButtonData>,
    override val groupKey: String,
    override val order: Int = 0,
    override var isEnabled: Boolean = true,
    override var isHidden: Boolean = false,
) : ApplicationField(
    key = key,
    title = "",
    isEnabled = isEnabled,
    isHidden = isHidden,
    order = order,
    groupKey = groupKey
) {
    override fun copyField(
        title: String,
        subtitle: String?,
        hint: String?,
        note: String?
    ): ApplicationField {
        // Subtitle, hint and note are ignored since this field has none, and every other property
        // is copied unchanged.
        return ButtonDropdownField(
            key,
            title = title,
            buttons, groupKey, order, isEnabled, isHidden
        )
    }
}
