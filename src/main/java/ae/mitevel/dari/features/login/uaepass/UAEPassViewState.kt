/*
 * Payload-free singleton states for the sign-in screen, matched by identity or by an exhaustive
 * when.
 */
package ae.mitevel.dari.features.login.uaepass

sealed class UAEPassViewState {
    object Loaded: UAEPassViewState()
    object LoginError: UAEPassViewState()
    object Loading: UAEPassViewState()
    object CancelFromUaePassApp: UAEPassViewState()
}
