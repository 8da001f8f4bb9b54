/*
 * An indeterminate horizontal progress bar for list footers. Its indeterminate drawable is tinted
 * with the accent colour using SRC_IN, which replaces the drawable's colours but keeps its shape.
 */
package ae.mitevel.dari.commons.views.loading

import ae.mitevel.dari.commons.ui.R
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat

class LoadingMoreFooterView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = android.R.attr.progressBarStyleHorizontal,
    ) : ProgressBar(context, attrs, defStyle) {
        init {
            indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_IN)
            isIndeterminate = true
        }
    }
