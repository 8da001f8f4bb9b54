/*
 * Spaces the items of a horizontal row: each gets bottomSpacePx as its top inset and half of
 * horizontalSpacePx on its inner sides, mirrored when context.isAr() is true.
 */
package ae.mitevel.dari.commons.ui.recyclerview

import ae.mitevel.dari.commons.ui.extensions.isAr

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHorizontalAndBottomSpaceItemDecoration(
    private val horizontalSpacePx: Int,
    private val bottomSpacePx: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = bottomSpacePx
        outRect.bottom = 0
        val isRtl = view.context.isAr()
        // Integer halving: 15 gives 7, so two neighbours meet with a 14 px gap.
        val halfSpace = horizontalSpacePx / 2
        when (position) {
            0 -> {
                if (isRtl) outRect.left = halfSpace else outRect.right = halfSpace
            }

            // A single item matches the first branch, so it gets only the position 0 inset.
            state.itemCount - 1 -> {
                if (isRtl) outRect.right = halfSpace else outRect.left = halfSpace
            }

            else -> {
                outRect.left = halfSpace
                outRect.right = halfSpace
            }
        }
    }
}
