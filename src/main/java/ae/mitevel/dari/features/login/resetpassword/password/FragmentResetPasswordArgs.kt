/*
 * Reads the screen's email argument from a Bundle and wraps it. fromBundle throws
 * IllegalArgumentException rather than return an object without an email.
 */
package ae.mitevel.dari.features.login.resetpassword.password

import android.os.Bundle

import androidx.navigation.NavArgs

/**
 * Navigation arguments for this screen; email (from the reset link) is required and has no default.
 */
data class FragmentResetPasswordArgs(
    val email: String
) : NavArgs {
    @Suppress("CanBeVal", "LocalVariableName")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentResetPasswordArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = FragmentResetPasswordArgs::class.java.classLoader
            val `__email` : String?
            if (bundle.containsKey("email")) {
                `__email` = bundle.getString("email")
                if (`__email` == null) {
                    throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
            }
            return FragmentResetPasswordArgs(
                email =  __email
            )
        }
    }
}
