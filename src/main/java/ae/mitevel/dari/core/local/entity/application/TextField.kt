/*
 * Describes a parcelable text entry in an application form. The constructor passes the shared
 * identity, mandatory, hidden and hint data up to SingleInputApplicationField and keeps the layout
 * and styling settings locally. Subclasses may override the open display properties, but isHidden
 * is final here.
 */
package ae.mitevel.dari.core.local.entity.application

import androidx.annotation.DimenRes

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor's properties, so any
 * property added to that constructor is carried along when the object is parceled.
 */
@Parcelize
open class TextField(
    override val key: String = "",
    override var title: String,
    override var value: String?,
    override val groupKey: String = "",
    override val order: Int = 0,
    open val tag: String? = null,
    override var hint: String? = null,
    val addLineDivider: Boolean = true,
    open val orientation: ViewOrientation = ViewOrientation.VERTICAL,
    open val titleStyle: ViewStyle? = null,
    open val valueStyle: ViewStyle? = null,
    open val hiddenONullOrEmpty: Boolean = true,
    open val hintStyle: HintStyle? = null,
    open val isClickable: Boolean = false,
    override var isMandatory: Boolean = false,
    final override var isHidden: Boolean = false,
    val buttonText: String? = null,
    @DimenRes var extraMarginLeft: Int = -1,
    val isTwoColumnLayout: Boolean = false,
    val toolTipText: String = ""
) : SingleInputApplicationField(
    key = key,
    title = title,
    isMandatory = isMandatory,
    value = value,
    groupKey = groupKey,
    order = order,
    hint = hint,
    isHidden = isHidden
) {
    /**
     * Builds a separate TextField that takes title and hint from the arguments, while value,
     * toolTipText and every layout and style setting are carried over from this instance.
     */
    override fun copyField(title: String, value: String?, hint: String?, extra: String?): ApplicationField {
        return TextField(
            key = key,
            title = title,
            value = this.value,
            groupKey = groupKey,
            order = order,
            tag = tag,
            hint = hint,
            addLineDivider = addLineDivider,
            orientation = orientation,
            titleStyle = titleStyle,
            valueStyle = valueStyle,
            hiddenONullOrEmpty = hiddenONullOrEmpty,
            hintStyle = hintStyle,
            isClickable = isClickable,
            isMandatory = isMandatory,
            isHidden = isHidden,
            buttonText = buttonText,
            extraMarginLeft = extraMarginLeft,
            isTwoColumnLayout = isTwoColumnLayout,
            toolTipText = this.toolTipText
        )
    }
}
