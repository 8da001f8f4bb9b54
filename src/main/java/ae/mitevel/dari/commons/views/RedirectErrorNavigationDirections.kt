/*
 * Builds the navigation request for the openRedirectErrorFragment action from an optional error
 * message, an optional redirection URL and a login flag. All three are copied as plain strings and
 * a boolean into a new Bundle.
 */
package ae.mitevel.dari.commons.views

import android.os.Bundle
import androidx.navigation.NavDirections

class RedirectErrorNavigationDirections private constructor() {

    private data class OpenRedirectErrorFragment(
        val errorMessage: String?,
        val redirectionUrl: String?,
        val isLogin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.openRedirectErrorFragment

        override val arguments: Bundle
            get() {
            val result = Bundle()
            result.putString("errorMessage", this.errorMessage)
            result.putString("redirectionUrl", this.redirectionUrl)
            result.putBoolean("isLogin", this.isLogin)
            return result
        }
    }

    companion object {
        fun openRedirectErrorFragment(
            errorMessage: String?,
            redirectionUrl: String?,
            isLogin: Boolean
        ): NavDirections = OpenRedirectErrorFragment(errorMessage, redirectionUrl, isLogin)
    }
}
