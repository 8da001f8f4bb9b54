/*
 * Lists the states the create-password screen shows: link verification (start, hide, error), field
 * submission (start, success, error), three password-validation failures, and showing or hiding
 * loading. Only the two error states carry a Result.Error; the others are singleton objects.
 */
package ae.mitevel.dari.features.login.resetpassword.password

import ae.mitevel.dari.core.remote.Result

sealed class CreatePasswordViewState {
    object Verifying : CreatePasswordViewState()
    object HideVerification : CreatePasswordViewState()
    data class LinkVerificationError(val error: Result.Error) : CreatePasswordViewState()

    object SubmittingFields : CreatePasswordViewState()
    object SubmittingFieldsSuccess : CreatePasswordViewState()
    data class SubmittingFieldsError(val error: Result.Error) : CreatePasswordViewState()

    object PasswordEmptyNotValid: CreatePasswordViewState()
    object PasswordLengthNotValid: CreatePasswordViewState()
    object PasswordFormatNotValid: CreatePasswordViewState()

    object Loading : CreatePasswordViewState()
    object HideLoading : CreatePasswordViewState()
}
