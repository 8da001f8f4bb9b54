/*
 * Rebuilds PhoneFragmentArgs from a navigation Bundle so the fragment can read its login method
 * and action. fromBundle requires a non-null loginMethod and falls back to action 1 when that key
 * is absent.
 */
package ae.mitevel.dari.features.login.phone

import ae.mitevel.dari.features.login.LoginMethod
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class PhoneFragmentArgs(
    val loginMethod: LoginMethod,
    val action: Int = 1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhoneFragmentArgs {
            // Set first so that a Parcelable LoginMethod can be unmarshalled from the bundle.
            bundle.classLoader = PhoneFragmentArgs::class.java.classLoader
            val __loginMethod : LoginMethod?
            if (bundle.containsKey("loginMethod")) {
                // A Bundle can hold only Parcelable or Serializable values, so any other
                // LoginMethod type is rejected before reading.
                if (Parcelable::class.java.isAssignableFrom(LoginMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    __loginMethod = bundle.get("loginMethod") as LoginMethod?
                } else {
                    throw UnsupportedOperationException(LoginMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__loginMethod == null) {
                    throw IllegalArgumentException("Argument \"loginMethod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginMethod\" is missing and does not have an android:defaultValue")
            }
            val __action : Int
            if (bundle.containsKey("action")) {
                __action = bundle.getInt("action")
            } else {
                // This default equals PhoneFragment.AUTHENTICATION, so a caller that omits action
                // gets the OTP flow.
                __action = 1
            }
            return PhoneFragmentArgs(__loginMethod, __action)
        }
    }
}
