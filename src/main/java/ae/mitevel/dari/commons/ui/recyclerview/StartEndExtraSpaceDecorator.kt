package ae.mitevel.dari.commons.ui.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds space before the first item and after the last one of a horizontal list, on the side the
 * layout direction makes the start or the end.
 */
class StartEndExtraSpaceDecorator(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val isRtl = ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL
        if (position == 0) {
            if (isRtl) outRect.right += space else outRect.left += space
        }
        if (position == state.itemCount - 1) {
            if (isRtl) outRect.left += space else outRect.right += space
        }
    }
}
