package ae.mitevel.dari.commons.ui.bindings

import android.view.View

/**
 * Setting false uses GONE, and the getter reads false for INVISIBLE as well as GONE.
 */
var View.visible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * Setting true uses INVISIBLE, so the view keeps its layout space.
 */
var View.invisible: Boolean
    get() = this.visibility == View.INVISIBLE
    set(value) {
        visibility = if (value) View.INVISIBLE else View.VISIBLE
    }

var View.isVisible: Boolean
    @JvmName("isVisibleView") get() = visible
    @JvmName("setIsVisible") set(value) {
        visible = value
    }
