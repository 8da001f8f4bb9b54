/*
 * Adds hint icon options to the color, text size and text style passed up to ViewStyle; each
 * resource id is optional and defaults to null.
 */
package ae.mitevel.dari.core.local.entity.application

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

data class HintStyle(
    @ColorRes override val color: Int? = null,
    @DimenRes override val textSize: Int? = null,
    override val textStyle: TextStyle? = null,
    val isHideHintIcon: Boolean = false,
    @ColorRes val HintIconTintColor: Int? = null,
) : ViewStyle(color, textSize, textStyle)
