package ae.mitevel.dari.commons.ui.recyclerview

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space above the top item only, or above every item when onlyFirst is false.
 */
class RecyclerViewTopItemSpace(private val space: Int, private val onlyFirst: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (!onlyFirst || position == 0) outRect.top = space
    }
}
