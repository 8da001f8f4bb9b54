/*
 * The one-shot events of the email reset screen, where only ForgotPasswordRest carries data: the
 * entered email.
 */
package ae.mitevel.dari.features.login.resetpassword.email

sealed class EmailConfirmationEvent {
    data class ForgotPasswordRest(val email: String) : EmailConfirmationEvent()
    object OpenContactUsScreen : EmailConfirmationEvent()
    object OpenEmailConfirmationSuccessScreen : EmailConfirmationEvent()
}
