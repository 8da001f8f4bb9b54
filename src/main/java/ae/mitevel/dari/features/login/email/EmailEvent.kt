/*
 * Events for email login, posted to EmailViewModel._event and read from its event mediator.
 */
package ae.mitevel.dari.features.login.email

sealed class EmailEvent {
    object OpenForgotPasswordScreen : EmailEvent()
    data class StartLogin(val password: String, val email: String) : EmailEvent()
    data class OpenOTPScreen(val email: String) : EmailEvent()
}
