/*
 * Draws a divider drawable below every step-th attached RecyclerView child, spanning the parent's
 * width minus its padding and the extra horizontal padding; nothing is drawn when the drawable is
 * null.
 */
package ae.mitevel.dari.commons.ui.recyclerview

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DividerItemDecorator(
    private val mDivider: Drawable?,
    private val step: Int = 1,
    private val extraPaddingVertical: Int = 0,
    private val extraPaddingHorizontal: Int = 0
) :
    RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        mDivider?.let {
            val dividerLeft = parent.paddingLeft + extraPaddingHorizontal
            val dividerRight = parent.width - parent.paddingRight - extraPaddingHorizontal

            val childCount: Int = parent.childCount
            // Indices count attached children, not adapter positions: step 2 with 6 children draws
            // after indices 1 and 3, and step 1 draws after every child; step must be positive or
            // the range throws.
            for (i in step - 1 until childCount - (step - 1) step step) {
                val child: View = parent.getChildAt(i)
                val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
                // Drawn in onDrawOver with no item offsets reserved, so the divider overlaps
                // whatever lies below the child.
                val dividerTop: Int = child.bottom + params.bottomMargin + extraPaddingVertical
                val dividerBottom = dividerTop + it.intrinsicHeight
                it.setBounds(
                    dividerLeft,
                    dividerTop,
                    dividerRight,
                    dividerBottom
                )
                it.draw(canvas)
            }
        }
    }
}
