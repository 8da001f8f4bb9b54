/*
 * Closed set of events for the email verification flow, covering screen navigation, password
 * creation, email verification and a language switch, so a when over it needs no else branch.
 */
package ae.mitevel.dari.features.login.emailverification

sealed class EmailVerificationEvent {
    data class OpenExpirationScreen(val errorCode: Long, val errorMessage: String?) :
            EmailVerificationEvent()

    object OpenLoginScreen : EmailVerificationEvent()
    data class CreatePassword(val password: String, val email: String) : EmailVerificationEvent()

    data class SwitchLanguageAndRestart(val email: String) : EmailVerificationEvent()

    data class VerifyEmail(val email: String) : EmailVerificationEvent()

    object OpenSuccessScreen : EmailVerificationEvent()

    object OpenContactUsScreen : EmailVerificationEvent()
}
