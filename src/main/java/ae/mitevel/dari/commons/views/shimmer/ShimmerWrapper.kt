/*
 * Wraps a shimmer placeholder around a vertical list of repeated item views. Construction inflates
 * shimmer_layout into this view, finds its rootLinearLayout and keeps both in binding. It then
 * reads the item count and item layout from the ShimmerWrapper attributes and adds that many
 * copies. Finally it starts the shimmer and recycles the attribute array.
 */
package ae.mitevel.dari.commons.views.shimmer

import ae.mitevel.dari.commons.ui.R
import ae.mitevel.dari.commons.views.databinding.ShimmerLayoutBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerWrapper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ShimmerFrameLayout(context, attrs, defStyle) {
    val binding: ShimmerLayoutBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.shimmer_layout, this)
        // If rootLinearLayout is missing, construction fails with a NullPointerException naming
        // the resource, so binding is assigned before the loop below uses it.
        val rootLinearLayout = ViewBindings.findChildViewById<LinearLayout>(this, R.id.rootLinearLayout)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.rootLinearLayout)}")
        binding = ShimmerLayoutBinding(this, rootLinearLayout)

        context.obtainStyledAttributes(attrs, R.styleable.ShimmerWrapper).run {
            // Attribute 0 is the number of placeholder items, attribute 1 the layout of each item
            val shimmerCount = getInt(0, 0)
            val layoutId = getResourceId(1, 0)

            // If the count attribute is absent it defaults to 0, and no items are added. Each item
            // is inflated with this view as parent but not attached to it, then added to the
            // linear layout.
            for (i in 0 until shimmerCount) {
                binding.rootLinearLayout.addView(LayoutInflater.from(context).inflate(layoutId, this@ShimmerWrapper, false))
            }

            startShimmer()
            recycle()
        }
    }
}
