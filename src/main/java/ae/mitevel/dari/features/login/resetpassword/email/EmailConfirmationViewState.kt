/*
 * The states the email reset screen renders. Loading and SubmittingFields both show the busy
 * overlay, and only SubmittingFieldsError carries the failed Result.
 */
package ae.mitevel.dari.features.login.resetpassword.email

import ae.mitevel.dari.core.remote.Result

sealed class EmailConfirmationViewState {
    object Loading : EmailConfirmationViewState()
    object EmailNotValid : EmailConfirmationViewState()
    object SubmittingFields : EmailConfirmationViewState()
    data class SubmittingFieldsError(val error: Result.Error) : EmailConfirmationViewState()
    object SubmittingFieldsSuccess : EmailConfirmationViewState()
}
