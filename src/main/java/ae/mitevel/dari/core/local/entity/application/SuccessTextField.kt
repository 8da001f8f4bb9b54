/*
 * Defines a parcelable text field that passes all its settings up to TextField and fixes one of
 * them to false. copyField builds a fresh field with a new title and hint and keeps everything
 * else.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

/**
 * The bare false is a positional argument placed among named ones, which Kotlin accepts only while
 * every earlier argument keeps its declared position, so reordering them breaks this call.
 */
@Parcelize
data class SuccessTextField(
    override val key: String,
    override var title: String,
    override var value: String?,
    override val groupKey: String = "",
    override val order: Int = 0,
    override val tag: String? = null,
    override var hint: String? = null,
    override val orientation: ViewOrientation = ViewOrientation.VERTICAL,
    override val titleStyle: ViewStyle? = null,
    override val valueStyle: ViewStyle? = null,
    override val hiddenONullOrEmpty: Boolean = true,
    override val hintStyle: HintStyle? = null,
    override val isClickable: Boolean = false,
    override var isMandatory: Boolean = false
) : TextField(
    key = key,
    title = title,
    value = value,
    groupKey = groupKey,
    order = order,
    tag = tag,
    hint = hint,
    false,
    orientation = orientation,
    titleStyle = titleStyle,
    valueStyle = valueStyle,
    hiddenONullOrEmpty = hiddenONullOrEmpty,
    hintStyle = hintStyle,
    isClickable = isClickable,
    isMandatory = isMandatory
) {
    /**
     * The result is always a new SuccessTextField and this one stays unchanged; a null hint clears
     * the hint in the copy.
     */
    override fun copyField(
        title: String,
        value: String?,
        hint: String?,
        groupKey: String?
    ): ApplicationField {
        // Only the title and hint are replaced; value and group key are kept from this field
        return SuccessTextField(
            key = key,
            title = title,
            value = this.value,
            groupKey = this.groupKey,
            tag = tag,
            order = order,
            hint = hint,
            orientation = orientation,
            titleStyle = titleStyle,
            valueStyle = valueStyle,
            hiddenONullOrEmpty = hiddenONullOrEmpty,
            hintStyle = hintStyle,
            isClickable = isClickable,
            isMandatory = isMandatory,
        )
    }
}
