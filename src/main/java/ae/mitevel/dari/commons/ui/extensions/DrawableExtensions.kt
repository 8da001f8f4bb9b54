/*
 * Tints the drawable in place with SRC_IN and returns it; a null color skips tinting and returns
 * null.
 */
package ae.mitevel.dari.commons.ui.extensions

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.tint(@ColorInt color: Int?): Drawable? {
    return if (color == null) {
        null
    } else {
        DrawableCompat.setTint(this, color)
        DrawableCompat.setTintMode(this, PorterDuff.Mode.SRC_IN)
        this
    }
}
