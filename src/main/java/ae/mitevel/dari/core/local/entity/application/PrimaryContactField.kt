/*
 * Wraps an optional PrimaryContact as an application field that can be parcelled. Its mandatory,
 * enabled and hidden flags are passed up to ApplicationField, with an empty title.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.user.PrimaryContact

import kotlinx.parcelize.Parcelize

@Parcelize
data class PrimaryContactField(
    override val key: String,
    override val groupKey: String,
    override var isMandatory: Boolean = false,
    override var isEnabled: Boolean = true,
    override var isHidden: Boolean = false,
    var value: PrimaryContact?
) : ApplicationField(
    key,
    "",
    groupKey,
    isMandatory = isMandatory,
    isEnabled = isEnabled,
    isHidden = isHidden
) {
    /**
     * Rebuilds the field from its current key, group, flags and value. The text arguments are
     * ignored, so the title stays empty.
     */
    override fun copyField(
        title: String,
        subtitle: String?,
        description: String?,
        notes: String?
    ): ApplicationField =
        PrimaryContactField(key, groupKey, isMandatory, isEnabled, isHidden, value)
}
