/*
 * Lists every state the email verification screen can show. Loading and Verifying mark running
 * requests, HideVerification marks success, and the password states cover password entry. The two
 * error states carry the failed Result.Error so the view can read its code and message.
 */
package ae.mitevel.dari.features.login.emailverification

import ae.mitevel.dari.core.remote.Result

sealed class EmailVerificationViewState {

    object Loading : EmailVerificationViewState()

    object Verifying : EmailVerificationViewState()

    object HideLoading : EmailVerificationViewState()

    object HideVerification : EmailVerificationViewState()

    data class EmailVerificationError(val error: Result.Error) :
        EmailVerificationViewState()

    object PasswordEmptyNotValid : EmailVerificationViewState()

    object PasswordFormatNotValid : EmailVerificationViewState()

    object PasswordLengthNotValid : EmailVerificationViewState()

    object SubmittingFieldsSuccess : EmailVerificationViewState()

    data class SubmittingFieldsError(val error: Result.Error) :
        EmailVerificationViewState()

}
