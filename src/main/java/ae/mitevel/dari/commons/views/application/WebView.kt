/*
 * Renders the HTML of a WebViewField in a web view that cannot scroll. Scroll bars are hidden, and
 * the fling, overscroll and compute-scroll hooks do nothing. Once applicationField is set, rebind
 * applies the field's visibility and enabled state and reloads its HTML.
 */
package ae.mitevel.dari.commons.views.application

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.core.local.entity.application.WebViewField
import android.content.Context
import android.util.AttributeSet

class WebView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    android.webkit.WebView(context, attributeSet, defStyle), ReBindableView {

    var applicationField: WebViewField? = null

    init {
        settings.javaScriptEnabled = false
        settings.safeBrowsingEnabled = false
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    // to disable scrolling
    override fun flingScroll(velocityX: Int, velocityY: Int) {
        return
    }

    // to disable scrolling
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        return
    }

    // to disable any scrolling.
    override fun computeScroll() {
        return
    }

    // disable scrolling for scrollbars
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Any scroll that still gets through is undone by snapping back to the top-left corner.
        scrollTo(0, 0)
    }

    override val key: String?
        get() = applicationField?.key

    override fun rebind() {
        applicationField?.let {
            setVisible(!it.isHidden)
            isEnabled = it.isEnabled
            // The base URL and history URL are both null, and the HTML is loaded again on every
            // rebind.
            loadDataWithBaseURL(null, it.htmlText, "text/html", "UTF-8", null)
        }
    }
}
