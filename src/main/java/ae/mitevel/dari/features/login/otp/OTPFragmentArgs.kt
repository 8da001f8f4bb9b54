/*
 * Rebuilds the OTP screen's two navigation arguments, a phone number and a login method, from a
 * Bundle, and fails fast rather than returning a partly filled object. fromBundle checks the phone
 * number first and then the login method, so a bundle missing both reports only the phone number.
 */
package ae.mitevel.dari.features.login.otp

import ae.mitevel.dari.features.login.LoginMethod
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class OTPFragmentArgs(
  val phoneNumber: String,
  val loginMethod: LoginMethod
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OTPFragmentArgs {
            // Setting the class loader lets a Parcelable or Serializable login method be unpacked
            // with this module's classes.
            bundle.setClassLoader(OTPFragmentArgs::class.java.classLoader)
            val __phoneNumber : String?
            if (bundle.containsKey("phoneNumber")) {
                __phoneNumber = bundle.getString("phoneNumber")
                if (__phoneNumber == null) {
                    throw IllegalArgumentException("Argument \"phoneNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
            }
            val __loginMethod : LoginMethod?
            if (bundle.containsKey("loginMethod")) {
                // Enums are Serializable, so an enum login method passes; any other type throws
                // UnsupportedOperationException even though the key is present.
                if (Parcelable::class.java.isAssignableFrom(LoginMethod::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    __loginMethod = bundle.get("loginMethod") as LoginMethod?
                } else {
                    throw UnsupportedOperationException(LoginMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key.
                if (__loginMethod == null) {
                    throw IllegalArgumentException("Argument \"loginMethod\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loginMethod\" is missing and does not have an android:defaultValue")
            }
            return OTPFragmentArgs(__phoneNumber, __loginMethod)
        }
    }
}
