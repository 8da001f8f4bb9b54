/*
 * Supplies a divider field type that the UI can use in place of a general DividerField.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.R
import ae.mitevel.dari.core.local.entity.application.DividerField
import androidx.annotation.DimenRes

/**
 * Always passes R.color.divider_color as the colour and by default uses R.dimen.divider_height as
 * the height. As a data class, two instances are equal when all six constructor properties match.
 */
data class LineDividerField(override val groupKey: String,
                            override val order: Int = 0,
                            @DimenRes override val dividerHeight:Int = R.dimen.divider_height,
                            @DimenRes override val marginStartEnd:Int = -1,
                            override var isHidden: Boolean = false,
                            override val key: String = ""):DividerField(
                            dividerHeight,
                            R.color.divider_color,
                            groupKey,
                            order,
                            marginStartEnd,
                            isHidden,
                            key)
