/*
 * Builds the navigation actions that leave the sign-in screen, each pairing a fixed action id with
 * a Bundle of its arguments. The companion offers factories for the argument-free home action and
 * for the error action, while the phone-number and OTP actions are made by constructing their
 * classes directly. Each action class compares, hashes and prints by its constructor values, so
 * two actions built from equal values are interchangeable as map keys or in equality checks.
 */
package ae.mitevel.dari.features.login.uaepass

import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

class FragmentSignInUAEPassDirections {

    companion object {
        /**
         * Home carries no arguments, so an ActionOnlyNavDirections holding just the id is enough.
         */
        fun actionFromLoginUaePassToHome(): NavDirections =
            ActionOnlyNavDirections(R.id.action_from_login_uaePass_to_home)

        fun actionFromLoginUaePassToError(errorCode: ErrorCode): NavDirections =
            ActionFromLoginUaePassToError(errorCode)
    }

    class ActionFromLoginUaePassToPhoneNumber(
        val loginMethod: LoginMethod,
        val action: Int = 1,
    ) : NavDirections {
        override val actionId: Int = R.id.action_from_login_uaePass_to_phoneNumber

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so editing a returned Bundle
                // does not change this action.
                val result = Bundle()
                // Picks the storage call from the declared type LoginMethod, not from the
                // instance: Parcelable first, then Serializable, which every enum satisfies; a
                // type that is neither makes every read of arguments throw.
                if (Parcelable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    result.putParcelable("loginMethod", this.loginMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    result.putSerializable("loginMethod", this.loginMethod as Serializable)
                } else {
                    throw UnsupportedOperationException(LoginMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // These key strings must match the names the destination reads its arguments by.
                result.putInt("action", this.action)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An exact class match rather than an is check, so an instance of a subclass never
            // counts as equal.
            if (other == null || this::class != other::class) return false
            other as ActionFromLoginUaePassToPhoneNumber
            if (loginMethod != other.loginMethod) return false
            if (action != other.action) return false
            return true
        }
        override fun hashCode(): Int {
            var result = loginMethod.hashCode()
            // Uses the usual 31 multiplier, so a loginMethod hash of 2 with action 1 gives 2*31+1
            // = 63.
            result = 31 * result + action
            return result
        }
        override fun toString(): String =
                "ActionFromLoginUaePassToPhoneNumber(loginMethod=$loginMethod, action=$action)"
    }

    class ActionFromLoginUaePassToOtp(
        val phoneNumber: String,
        val loginMethod: LoginMethod,
    ) : NavDirections {
        override val actionId: Int = R.id.action_from_login_uaePass_to_otp

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // phoneNumber is stored as a plain string, and only loginMethod needs the
                // Parcelable, then Serializable, else throw order used by the phone-number action.
                result.putString("phoneNumber", this.phoneNumber)
                if (Parcelable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    result.putParcelable("loginMethod", this.loginMethod as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LoginMethod::class.java)) {
                    result.putSerializable("loginMethod", this.loginMethod as Serializable)
                } else {
                    throw UnsupportedOperationException(LoginMethod::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as ActionFromLoginUaePassToOtp
            if (phoneNumber != other.phoneNumber) return false
            if (loginMethod != other.loginMethod) return false
            return true
        }
        override fun hashCode(): Int {
            // phoneNumber's hash is folded first, so swapping which field is hashed first would
            // change every resulting hash value.
            var result = phoneNumber.hashCode()
            result = 31 * result + loginMethod.hashCode()
            return result
        }
        override fun toString(): String =
                "ActionFromLoginUaePassToOtp(phoneNumber=$phoneNumber, loginMethod=$loginMethod)"
    }

    class ActionFromLoginUaePassToError(
        val errorCode: ErrorCode,
    ) : NavDirections {
        override val actionId: Int = R.id.action_from_login_uaePASS_to_error

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // errorCode goes through the same type check, and since it is the only argument, a
                // failing check stops any error navigation from building its Bundle.
                if (Parcelable::class.java.isAssignableFrom(ErrorCode::class.java)) {
                    result.putParcelable("errorCode", this.errorCode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ErrorCode::class.java)) {
                    result.putSerializable("errorCode", this.errorCode as Serializable)
                } else {
                    throw UnsupportedOperationException(ErrorCode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as ActionFromLoginUaePassToError
            if (errorCode != other.errorCode) return false
            return true
        }
        override fun hashCode(): Int {
            // With a single field the hash is just errorCode's own hash.
            var result = errorCode.hashCode()
            return result
        }
        override fun toString(): String =
                "ActionFromLoginUaePassToError(errorCode=$errorCode)"
    }
}
