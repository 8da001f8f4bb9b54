/*
 * Screen states for email login; EmailViewModel moves through Loading, SubmittingFields, then
 * SubmittingFieldsSuccess or SubmittingFieldsError carrying the Result.Error.
 */
package ae.mitevel.dari.features.login.email

import ae.mitevel.dari.core.remote.Result

sealed class EmailViewState {
    object EmailNotValid: EmailViewState()
    object PasswordEmptyNotValid: EmailViewState()
    object EmailFormatError: EmailViewState()
    object Loading: EmailViewState()
    object SubmittingFields: EmailViewState()
    data class SubmittingFieldsError(val error: Result.Error): EmailViewState()
    object SubmittingFieldsSuccess: EmailViewState()
}
