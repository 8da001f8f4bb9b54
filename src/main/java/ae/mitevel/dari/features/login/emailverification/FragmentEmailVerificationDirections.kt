/*
 * Declares the two navigation actions leaving the screen as NavDirections, each pairing a fixed
 * action id with a Bundle built fresh on every read of arguments. The private constructor and
 * empty companion leave the outer class as a namespace only.
 */
package ae.mitevel.dari.features.login.emailverification

import ae.mitevel.dari.features.login.R

import android.os.Bundle

import androidx.navigation.NavDirections

class FragmentEmailVerificationDirections private constructor() {
    companion object {
    }

    /**
     * When an argument is omitted, it defaults to the four-character string "null", not to a null
     * value; the fragment always passes both.
     */
    data class ActionFromEmailVerificationToSuccess(
        val title: String? = "null",
        val message: String? = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_from_email_verification_to_success

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                return result
            }
    }

    /**
     * errorCode defaults to -1L when omitted, and both keys are always written, so the bundle
     * contains "errorMessage" even when its value is null.
     */
    data class ActionFromEmailVerificationToExpiration(
        val errorCode: Long = -1L,
        val errorMessage: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_from_email_verification_to_expiration

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("errorCode", this.errorCode)
                result.putString("errorMessage", this.errorMessage)
                return result
            }
    }
}
