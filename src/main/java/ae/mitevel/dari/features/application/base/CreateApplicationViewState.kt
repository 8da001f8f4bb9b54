/*
 * Lists the states a create-application view can be in: fetching field data, loading fields, a
 * verifying dialog, dismissing or going back, submitting, mandatory-field validation and
 * downloading a document. Each failure variant carries the Result.Error behind it. Progress and
 * success states are singleton objects because they hold no data.
 */
package ae.mitevel.dari.features.application.base

import ae.mitevel.dari.core.remote.Result

sealed class CreateApplicationViewState {
    object FetchingFieldData : CreateApplicationViewState()
    object FetchingFieldDataSuccess : CreateApplicationViewState()
    data class FetchingFieldDataFailed(val error: Result.Error) : CreateApplicationViewState()
    object LoadingFields : CreateApplicationViewState()
    object LoadingFieldsSuccess : CreateApplicationViewState()
    data class LoadingFieldsError(val error: Result.Error) : CreateApplicationViewState()
    /**
     * desc defaults to null, so the dialog can be hidden with show = false alone.
     */
    data class ToggleVerifyingDialog(val desc: String? = null, val show: Boolean) :
        CreateApplicationViewState()

    /**
     * Dismissing and going back both carry whether the delete-application button is shown.
     */
    data class CanDismiss(val isShowDeleteApplicationButton: Boolean) : CreateApplicationViewState()
    data class CanGoBack(val isShowDeleteApplicationButton: Boolean) : CreateApplicationViewState()

    object SubmittingFields : CreateApplicationViewState()

    data class SubmittingFieldsError(val error: Result.Error) :
        CreateApplicationViewState()

    object AllMandatoryFieldsValid : CreateApplicationViewState()

    object AllMandatoryFieldsNotValid : CreateApplicationViewState()

    object DownloadingDocument : CreateApplicationViewState()

    object DownloadingSuccess : CreateApplicationViewState()
    data class DownloadingFail(val error: Result.Error) : CreateApplicationViewState()
}
