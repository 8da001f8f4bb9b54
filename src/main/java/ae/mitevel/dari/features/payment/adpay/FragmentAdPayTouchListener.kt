package ae.mitevel.dari.features.payment.adpay

import android.view.MotionEvent
import android.view.View

/**
 * A touch listener that takes every touch, so the web view it is set on ignores the user. The id
 * only tells apart the places that share it (the home market-data cards pass 1 and 2).
 */
class FragmentAdPayTouchListener(private val id: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
