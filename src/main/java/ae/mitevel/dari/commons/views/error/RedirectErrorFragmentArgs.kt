/*
 * Reads the screen's navigation arguments from a Bundle. The errorMessage and redirectionUrl keys
 * must be present, although their values may be null. isLogin is optional and defaults to false.
 */
package ae.mitevel.dari.commons.views.error

import android.os.Bundle

import androidx.navigation.NavArgs

data class RedirectErrorFragmentArgs(
    val errorMessage: String?,
    val redirectionUrl: String?,
    val isLogin: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ae.mitevel.dari.commons.views.error.RedirectErrorFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = ae.mitevel.dari.commons.views.error.RedirectErrorFragmentArgs::class.java.classLoader
            val __errorMessage : String?
            if (bundle.containsKey("errorMessage")) {
                __errorMessage = bundle.getString("errorMessage")
            } else {
                // A missing key throws, whereas a key that is present with a null value yields
                // null.
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            val __redirectionUrl : String?
            if (bundle.containsKey("redirectionUrl")) {
                __redirectionUrl = bundle.getString("redirectionUrl")
            } else {
                throw IllegalArgumentException("Required argument \"redirectionUrl\" is missing and does not have an android:defaultValue")
            }
            val __isLogin : Boolean
            // If the key is absent, isLogin is false, which matches the constructor default.
            if (bundle.containsKey("isLogin")) {
                __isLogin = bundle.getBoolean("isLogin")
            } else {
                __isLogin = false
            }
            return ae.mitevel.dari.commons.views.error.RedirectErrorFragmentArgs(__errorMessage, __redirectionUrl, __isLogin)
        }
    }
}
