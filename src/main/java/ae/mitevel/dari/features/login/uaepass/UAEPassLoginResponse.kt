/*
 * Holds the three nullable values that SignInUAEPassViewModelFactory copies from navigation
 * arguments.
 */
package ae.mitevel.dari.features.login.uaepass

data class UAEPassLoginResponse(
    val url: String?,
    val sessionDataKey: String?,
    val relyingParty: String?
)
