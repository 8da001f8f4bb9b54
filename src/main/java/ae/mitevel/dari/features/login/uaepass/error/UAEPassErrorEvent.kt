/*
 * One-shot actions of the UAE Pass error screen: LoginAsGuest is handled inside the view model,
 * and the other events reach the fragment, which navigates or closes the screen.
 */
package ae.mitevel.dari.features.login.uaepass.error

sealed class UAEPassErrorEvent {
    object OpenHomeScreen : UAEPassErrorEvent()
    object LoginAsGuest : UAEPassErrorEvent()
    object OpenContactUs : UAEPassErrorEvent()
    object Dismiss : UAEPassErrorEvent()
}
