/*
 * One-shot navigation requests from the expiration screen, to forgot-password or to login.
 */
package ae.mitevel.dari.features.login.expiration

sealed class ExpirationEvent {

    object OpenForgotPasswordScreen : ExpirationEvent()
    object OpenHomeScreen : ExpirationEvent()
}
