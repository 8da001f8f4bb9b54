/*
 * Turns off nested scrolling and item change animations on a RecyclerView.
 */
package ae.mitevel.dari.commons.ui.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.defaultConfigs() {
    isNestedScrollingEnabled = false
    itemAnimator = null
}
