/*
 * Holds the screen's single required navigation argument, a username string, and rebuilds it from
 * a Bundle. fromBundle sets the bundle's class loader, then throws IllegalArgumentException both
 * when the "username" key is missing and when it holds null, so a built instance always carries a
 * non-null username.
 */
package ae.mitevel.dari.features.login.emailverification

import android.os.Bundle

import androidx.navigation.NavArgs

data class FragmentEmailVerificationArgs(
    val username: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentEmailVerificationArgs {
            bundle.classLoader = FragmentEmailVerificationArgs::class.java.classLoader
            val `__username` : String?
            if (bundle.containsKey("username")) {
                `__username` = bundle.getString("username")
                if (`__username` == null) {
                    throw IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            return FragmentEmailVerificationArgs(
                username =  __username
            )
        }
    }
}
