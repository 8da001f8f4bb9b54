/*
 * Holds a parcelable header field that pairs a title with a button label and belongs to a group at
 * a given order.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class HeaderWithButtonField(
    override val key: String,
    override val title: String,
    val buttonText: String,
    override val groupKey: String,
    override val order: Int = 0
) : ApplicationField(
    "",
    title,
    groupKey,
    order,
    false
) {
    /**
     * Returns a copy with the new title; the value arguments are unused, and the key, button text,
     * group key and order stay as they are.
     */
    override fun copyField(
        title: String,
        value1: String?,
        value2: String?,
        value3: String?
    ): ApplicationField {
        return copy(
            order = order,
            key = key,
            title = title,
            buttonText = buttonText,
            groupKey = groupKey,
        )
    }
}
