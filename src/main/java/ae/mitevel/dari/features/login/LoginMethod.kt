/*
 * Parcelable sealed set of login methods, each case carrying the identifier used for that way of
 * signing in.
 */
package ae.mitevel.dari.features.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class LoginMethod : Parcelable {

    @Parcelize
    data class EmailPassword(val email: String) : LoginMethod()

    @Parcelize
    data class UnifiedNumber(val unifiedNumber: String) : LoginMethod()

    @Parcelize
    data class EID(val eid: String) : LoginMethod()

    /**
     * All fields default to null, so UAEPass() with no values is valid.
     */
    @Parcelize
    data class UAEPass(
        val authToken: String? = null,
        val pinId: String? = null,
        val unifiedNumber: String? = null,
        val phoneNumber: String? = null
    ) : LoginMethod()
}
