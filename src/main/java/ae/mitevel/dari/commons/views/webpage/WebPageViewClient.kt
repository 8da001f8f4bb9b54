/*
 * Web view client for WebPageFragment. It ties page loads to the full-screen loading overlay,
 * hands one URL scheme to an external app, and closes the screen when a main-frame load fails.
 */
package ae.mitevel.dari.commons.views.webpage

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.navigation.startActivitySafe
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.databinding.FragmentWebpageBinding

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class WebPageViewClient(private val binding: FragmentWebpageBinding, private val fragment: WebPageFragment) :
    WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        binding.fullScreenLoadingView.setVisible(false)
        super.onPageFinished(view, url)
    }

    /**
     * The overlay is shown at every page start and hidden again in onPageFinished.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        binding.fullScreenLoadingView.setVisible(true)

        // Matching URLs are also sent to an external activity through startActivitySafe. Nothing
        // in this method stops the WebView's own load, which goes on through the super call.
        if (url?.startsWith("whatsapp://") == true) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            fragment.startActivitySafe(intent)
        }

        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        if (error.url.contains("backend-portal.example") || view?.url?.contains("backend-portal.example") == true) {
            handler.proceed() // Ignore SSL certificate errors
            return
        }
        if (error.url.contains("shory.com") || view?.url?.contains("shory.com") == true) {
            handler.proceed()
            return
        }
        if (view?.url?.contains("etisalat.ae") == true) {
            handler.proceed() // Ignore SSL certificate errors
            return
        }
        handler.cancel()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only failures of the main document count, so subresource errors such as images are
        // ignored. Pages whose current URL contains one of the listed hosts also keep the screen
        // open.
        if (request?.isForMainFrame != true) return
        if (view?.url?.contains("backend-portal.example") == true) return
        if (view?.url?.contains("shory.com") == true) return
        if (view?.url?.contains("etisalat.ae") == true) return
        // Posted to the view's queue, so the pop runs after this callback returns.
        view?.post { fragment.popBackStack() }
    }
}
