/*
 * Navigation arguments of the expiration screen, with a default of -1 for the error code and null
 * for the message. fromBundle reads the bundle key by key and falls back to these defaults when a
 * key is absent.
 */
package ae.mitevel.dari.features.login.expiration

import android.os.Bundle
import androidx.navigation.NavArgs

data class FragmentExpirationArgs(
        val errorCode: Long = -1,
        val errorMessage: String? = null
    ):
    NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentExpirationArgs {
            bundle.classLoader = FragmentExpirationArgs::class.java.classLoader
            val __errorCode: Long
            // Checking containsKey separates a missing code from a stored one, so a bundle without
            // errorCode yields -1 rather than the 0 that getLong would return.
            if (bundle.containsKey("errorCode")) {
                __errorCode = bundle.getLong("errorCode")
            } else {
                __errorCode = -1
            }
            val __errorMessage: String?
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage")
            } else {
                __errorMessage = null
            }
            return FragmentExpirationArgs(
                errorCode = __errorCode,
                errorMessage = __errorMessage

            )
        }
    }
}
