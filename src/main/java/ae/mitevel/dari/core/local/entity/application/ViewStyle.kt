/*
 * Holds optional visual settings for a view: color, text size, text style, background, drawable
 * and a drawable click callback. A null value leaves that setting unset, while autoResize defaults
 * to true.
 */
package ae.mitevel.dari.core.local.entity.application

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
open class ViewStyle(
    @ColorRes open val color: Int? = null,
    @DimenRes open val textSize: Int? = null,
    open val textStyle: TextStyle? = null,
    open val backgroundRes: Int? = null,
    @DrawableRes open val drawableRes: Int? = null,
    open val onDrawableClick: (() -> Unit)? = null,
    val autoResize: Boolean = true
) : Parcelable
