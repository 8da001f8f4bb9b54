/*
 * Extends SwipeRefreshLayout so that one refresh gesture reaches several listeners, which callers
 * add to the public list.
 */
package ae.mitevel.dari.commons.views.swipeToRefresh

import android.content.Context
import android.util.AttributeSet

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeToRefreshMultiListener @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /**
     * Iterated in insertion order on each refresh, so a listener added twice runs twice.
     */
    val listeners = ArrayList<OnRefreshListener>()

    init {
        // Fan a single refresh event out to every registered listener
        super.setOnRefreshListener {
            listeners.forEach { it.onRefresh() }
        }
    }

}
