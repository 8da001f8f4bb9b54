/*
 * Parcelable, read-only key and value application field with a copy flag; it passes groupKey to
 * ApplicationField, along with a blank key and title.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data class KeyAndValueField(
    override val key: String,
    val value: String,
    override val groupKey: String,
    val canCopy: Boolean = false
) : ApplicationField(
    key = "",
    title = "",
    groupKey = groupKey
) {
    /**
     * Ignores every argument and rebuilds the field from its own four properties, so the result
     * equals the original.
     */
    override fun copyField(
        title: String,
        value: String?,
        label: String?,
        placeHolder: String?
    ): ApplicationField {
        return KeyAndValueField(
            key = this.key,
            value = this.value,
            groupKey = this.groupKey,
            canCopy = this.canCopy,
        )
    }
}
