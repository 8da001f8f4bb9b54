/*
 * The only view state of the expiration screen: an error code with an optional message.
 */
package ae.mitevel.dari.features.login.expiration

sealed class ExpirationViewState {
    data class UpdateUI(val errorCode: Long, val errorMessage: String?) : ExpirationViewState()
}
