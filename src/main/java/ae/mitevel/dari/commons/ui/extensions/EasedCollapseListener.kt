package ae.mitevel.dari.commons.ui.extensions

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs
import kotlin.math.pow

class EasedCollapseListener(val onEaseChange: (Float) -> Unit) : AppBarLayout.OnOffsetChangedListener {

    // Reports the collapsed fraction of the app bar raised to the fifth power
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // verticalOffset runs from 0 when expanded to minus totalScrollRange when collapsed, so
        // the base goes from 0 to 1. Half collapsed gives 0.5^5 ≈ 0.03.
        onEaseChange.invoke((abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange).toDouble().pow(5.0).toFloat())
    }
}
