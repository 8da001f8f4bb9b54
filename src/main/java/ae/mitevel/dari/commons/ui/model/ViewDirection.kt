package ae.mitevel.dari.commons.ui.model

import android.view.View

/**
 * True when the view lays out right to left (Arabic).
 */
val View.isRtl: Boolean
    get() = layoutDirection == View.LAYOUT_DIRECTION_RTL
