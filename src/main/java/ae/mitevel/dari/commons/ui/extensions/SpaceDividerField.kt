/*
 * Describes a divider field with a transparent background, so it shows only as vertical space. Its
 * height defaults to the extra-extra-extra-large vertical spacing dimension.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.core.local.entity.application.DividerField
import androidx.annotation.DimenRes

/**
 * Constructor values pass straight to DividerField, and only isHidden can change after
 * construction.
 */
data class SpaceDividerField(override val groupKey: String,
                             override val order: Int = 0,
                             @DimenRes override val dividerHeight: Int = R.dimen.vertical_spacing_xxxlarge,
                             override var isHidden: Boolean = false,
                             override val key: String = ""
) : DividerField(
    dividerHeight = dividerHeight,
    backgroundColor = android.R.color.transparent,
    groupKey = groupKey,
    order = order,
    isHidden = isHidden,
    key = key
)
