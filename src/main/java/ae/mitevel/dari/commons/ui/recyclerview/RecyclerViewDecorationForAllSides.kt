/*
 * Gives every RecyclerView item fixed left, right, top and bottom insets; when extraEndSpace is
 * positive, items that end a grid row and the last item get it as their right inset instead.
 */
package ae.mitevel.dari.commons.ui.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewDecorationForAllSides(
    private val left: Int,
    private val right: Int,
    private val top: Int,
    private val bottom: Int,
    private val extraEndSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = left
        outRect.right = right
        outRect.top = top
        outRect.bottom = bottom
        if (extraEndSpace > 0) {
            val layoutManager = parent.layoutManager
            val spanCount = if (layoutManager is GridLayoutManager) {
                layoutManager.spanCount
            } else 1
            val itemCount = state.itemCount
            // With spanCount 3, positions 2, 5 and the last item match; outside a
            // GridLayoutManager spanCount is 1, so every item matches.
            if ((position + 1) % spanCount == 0 || position == itemCount - 1) {
                outRect.right = extraEndSpace
            }
        }
    }
}
