/*
 * Options for one icon appended by SpannableBuilder: the drawable id, a WRAP_CONTENT size and an
 * optional click callback.
 */
package ae.mitevel.dari.commons.ui.spannable

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes

class ImageSpanOption(
    context: Context,
    @DrawableRes val id: Int
) {
    val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    var onClick: (() -> Unit)? = null
}
