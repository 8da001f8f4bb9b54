/*
 * Navigation helper that forwards to the shared web page action, passing appendLanguage (default
 * true) as shouldModifyURL.
 */
package ae.mitevel.dari.commons.views.webpage

import ae.mitevel.dari.commons.views.WebPageNavigationDirections

import androidx.navigation.NavDirections

class WebPageFragmentDirections {
    companion object {
        fun loadUrl(title: String, urlString: String, appendLanguage: Boolean = true): NavDirections {
            return WebPageNavigationDirections.loadUrl(title = title, url = urlString, shouldModifyURL = appendLanguage)
        }
    }
}
