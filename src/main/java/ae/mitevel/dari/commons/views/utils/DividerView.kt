/*
 * Builds a thin coloured divider as a text view that can be tied to an application field. The
 * constructor takes its height from the argument, or else from a shared cached default. It sets
 * full-width layout params and applies the field's hidden flag, and rebind re-reads that flag
 * later. Its key comes from the field, so a divider with no field reports null.
 */
package ae.mitevel.dari.commons.views.utils

import ae.mitevel.dari.commons.R
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.application.ReBindableView
import ae.mitevel.dari.core.local.entity.application.ApplicationField

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

class DividerView(
    private val applicationField: ApplicationField?,
    context: Context,
    height: Int?,
    withSideMargins: Boolean,
) :
    AppCompatTextView(context), ReBindableView {

    override val key: String?
        get() = applicationField?.key

    init {
        val marginSize = context.getMarginValue()
        // The default divider height is read once and cached for later dividers
        val initialHeight = height ?: dividerHeightCached ?: run {
            val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.divider)
            dividerHeightCached = dimensionPixelSize
            dimensionPixelSize
        }
        // The top margin is always the margin value and the bottom margin is always zero. The side
        // margins drop to zero when withSideMargins is false.
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, initialHeight
        ).apply {
            setMargins(
                if (withSideMargins) marginSize else 0,
                marginSize,
                if (withSideMargins) marginSize else 0,
                0
            )
        }
        setBackgroundResource(R.color.divider)
        applicationField?.let { setVisible(!it.isHidden) }
    }

    override fun rebind() {
        // A divider with no field is left visible when built, but this hides it.
        setVisible(applicationField != null && !applicationField.isHidden)
    }
}

// A divider that belongs to no field: the default divider height unless one is given
fun dividerView(context: Context, height: Int? = null, withSideMargins: Boolean = true) =
    DividerView(null, context, height, withSideMargins)

// The same divider, inset on both sides by the given pixels
fun Context.dividerView(inset: Int = 0) = dividerView(this).apply {
    (layoutParams as LinearLayout.LayoutParams).apply {
        // The cast holds because the constructor always sets LinearLayout params. The inset is
        // added to the existing side margin, so a margin of 16 with an inset of 8 becomes 24.
        marginStart += inset
        marginEnd += inset
    }
}
