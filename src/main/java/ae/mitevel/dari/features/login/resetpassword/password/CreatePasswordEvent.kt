/*
 * Lists the create-password events: verifying an email's reset link, resetting its password, and
 * opening the success, contact-us or expiration screen, the last with an error code and an
 * optional message.
 */
package ae.mitevel.dari.features.login.resetpassword.password

sealed class CreatePasswordEvent {
    data class ResetPassword(
        val email: String,
        val password: String
    ): CreatePasswordEvent()

    data class VerifyResetLink(
        val email: String
    ): CreatePasswordEvent()

    object OpenNewPasswordSuccessScreen: CreatePasswordEvent()
    object OpenContactUsScreen: CreatePasswordEvent()
    data class OpenExpirationScreen(
        val errorCode: Long,
        val errorMessage: String?): CreatePasswordEvent()
}
