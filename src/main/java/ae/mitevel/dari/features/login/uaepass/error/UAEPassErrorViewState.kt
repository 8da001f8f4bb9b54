/*
 * States of the guest-login button: loading, or failed with the repository's Result.Error to
 * display.
 */
package ae.mitevel.dari.features.login.uaepass.error

import ae.mitevel.dari.core.remote.Result

sealed class UAEPassErrorViewState {
    object Loading : UAEPassErrorViewState()
    data class LoginAsGuestFailed(val error: Result.Error) : UAEPassErrorViewState()
}
