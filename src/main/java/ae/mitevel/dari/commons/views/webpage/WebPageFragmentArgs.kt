/*
 * Converts the web page screen's arguments to and from a Bundle under the keys title, url and
 * shouldModifyURL; title and url are required, while the flag falls back to true.
 */
package ae.mitevel.dari.commons.views.webpage

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Arguments of the web page screen, as WebPageNavigationDirections puts them in the bundle.
 */
data class WebPageFragmentArgs(
    val title: String,
    val url: String,
    val shouldModifyURL: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        // The flag is always written, so false survives a round trip through the bundle.
        result.putBoolean("shouldModifyURL", this.shouldModifyURL)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebPageFragmentArgs {
            bundle.classLoader = WebPageFragmentArgs::class.java.classLoader
            // A missing or null title or url throws IllegalArgumentException; empty strings are
            // accepted.
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is missing and does not have an android:defaultValue")
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is missing and does not have an android:defaultValue")
            // containsKey tells an absent key from false, because getBoolean alone would give
            // false for a missing key instead of the default true.
            val shouldModifyURL = if (bundle.containsKey("shouldModifyURL")) bundle.getBoolean("shouldModifyURL") else true
            return WebPageFragmentArgs(title, url, shouldModifyURL)
        }
    }
}
