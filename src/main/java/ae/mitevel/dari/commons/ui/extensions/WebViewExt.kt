/*
 * Enables JavaScript and DOM storage, then clears the cache, including disk files, and the
 * navigation history.
 */
package ae.mitevel.dari.commons.ui.extensions

import android.webkit.WebView

fun WebView.init() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    clearCache(true)
    clearHistory()
    settings.safeBrowsingEnabled = false
}
