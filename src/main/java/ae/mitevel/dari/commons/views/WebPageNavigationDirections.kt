/*
 * Builds the navigation request for the loadUrl action from a non-null title and URL plus a
 * shouldModifyURL flag. Each read of arguments writes these into a new Bundle.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class WebPageNavigationDirections private constructor() {

    private data class LoadUrl(
        val title: String,
        val url: String,
        val shouldModifyURL: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.loadUrl

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("url", this.url)
            result.putBoolean("shouldModifyURL", this.shouldModifyURL)
            return result
        }
    }

    companion object {
        fun loadUrl(
            title: String,
            url: String,
            shouldModifyURL: Boolean
        ): NavDirections = LoadUrl(title, url, shouldModifyURL)
    }
}
