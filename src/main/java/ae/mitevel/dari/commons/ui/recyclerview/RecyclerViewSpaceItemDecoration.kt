/*
 * Adds even spacing around RecyclerView items for grid, linear and staggered layouts. Each item
 * takes leading and top space, and along the scroll axis only the last column, row or item adds
 * the trailing space, so inner gaps stay single width. Grid horizontal insets mirror when
 * context.isAr() is true, and the other layouts are not mirrored.
 */
package ae.mitevel.dari.commons.ui.recyclerview

import ae.mitevel.dari.commons.ui.extensions.isAr

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import kotlin.math.ceil

class RecyclerViewSpaceItemDecoration(
    private val spacingPx: Int,
    private val spacingVertical: Int = spacingPx
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // GridLayoutManager extends LinearLayoutManager, so its branch must come first; any other
        // layout manager leaves outRect unchanged.
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                val position = parent.getChildViewHolder(view).adapterPosition
                val itemCount = state.itemCount
                val context = view.context
                val spanCount = layoutManager.spanCount
                // 7 items in 3 spans give ceil(2.33) = 3 rows; position 6 sits in row 6 / 3 = 2 =
                // rows - 1, so only it gets a bottom inset.
                val rows = ceil(itemCount / spanCount.toDouble()).toInt()
                val isAr = context.isAr()
                outRect.top = spacingVertical
                outRect.bottom = if (position / spanCount == rows - 1) spacingVertical else 0
                if (isAr) {
                    outRect.right = spacingPx
                    // Each cell gets leading spacingPx, and only the last column adds
                    // trailing space, so inner gaps are single width. A position of -1 gives -1 %
                    // spanCount == -1, so no trailing inset.
                    outRect.left = if (position % spanCount == spanCount - 1) spacingPx else 0
                } else {
                    outRect.left = spacingPx
                    // With 3 spans, positions 2, 5 and 8 form the last column and get the trailing
                    // right inset.
                    outRect.right = if (position % spanCount == spanCount - 1) spacingPx else 0
                }
            }

            is LinearLayoutManager -> {
                val position = parent.getChildViewHolder(view).adapterPosition
                val itemCount = state.itemCount
                outRect.top = spacingVertical
                outRect.left = spacingPx
                // Horizontal lists give every item a left inset and close the row with a right
                // inset on the last item; vertical lists do the same with the bottom inset.
                if (layoutManager.canScrollHorizontally()) {
                    outRect.right = if (position == itemCount - 1) spacingPx else 0
                    outRect.bottom = spacingVertical
                } else if (layoutManager.canScrollVertically()) {
                    outRect.right = spacingPx
                    outRect.bottom = if (position == itemCount - 1) spacingVertical else 0
                }
            }

            is StaggeredGridLayoutManager -> {
                // Uses spacingPx on all sides and ignores spacingVertical; the right inset is
                // chosen by position modulo spanCount.
                val position = parent.getChildViewHolder(view).adapterPosition
                val spanCount = layoutManager.spanCount
                outRect.top = spacingPx
                outRect.left = spacingPx
                outRect.right = if (position % spanCount == spanCount - 1) spacingPx else 0
                outRect.bottom = spacingPx
            }
        }
    }
}
