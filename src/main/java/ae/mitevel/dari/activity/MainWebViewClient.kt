/*
 * Intercepts WebView navigation: the callback URL forces a logout and is consumed, and all other
 * URLs load normally.
 */
package ae.mitevel.dari.activity

import android.webkit.WebView
import android.webkit.WebViewClient

internal class MainWebViewClient(private val activity: MainActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // This is a case-sensitive substring match, so the URL may still carry query parameters.
        if (url.contains("https://www.portal.example/mobile/UAEPassCallBack", ignoreCase = false)) {
            activity.handleEffect(MainActivityEffect.ForceLogOut)
        } else {
            return false
        }
        return true
    }
}
