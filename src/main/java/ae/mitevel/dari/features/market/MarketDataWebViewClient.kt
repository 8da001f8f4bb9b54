/*
 * WebView client that shows the fragment's progress indicator while a page loads and keeps every
 * navigation inside the same WebView.
 */
package ae.mitevel.dari.features.market

import ae.mitevel.dari.commons.ui.bindings.setVisible
import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class MarketDataWebViewClient(
    private val fragment: FragmentMarketData, private val webView: WebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // This runs for every page, including pages reached through redirects and links.
        fragment.viewBinding.fullScreenProgress.setVisible(false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        fragment.viewBinding.fullScreenProgress.setVisible(true)
    }

    /**
     * This uses the WebView passed to the constructor, not the view argument.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        // Every navigation is loaded into the fragment's own WebView
        url?.let { webView.loadUrl(it) }
        // With a null URL, nothing is loaded and the navigation is still cancelled.
        return true // Kembalikan true untuk mencegah WebView standar membuka URL
    }
}
