/*
 * Maps each view state from the step's view model onto the fragment's controls. The Next button's
 * enabled flag follows whether mandatory fields are valid. The fragment's submitting loader covers
 * submitting and fetching field data, and a full-screen loading view covers loading fields and
 * downloading documents. Each failure state shows its error and then hides the loader that its
 * start state showed, so every start state is paired with a success or failure state that clears
 * it.
 */
package ae.mitevel.dari.features.application.base.step

import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.base.CreateApplicationViewState
import ae.mitevel.dari.features.application.base.R

internal class CreateApplicationStateObserver(private val receiver: CreateApplicationStepFragment) :
    (CreateApplicationViewState) -> Unit {
    override fun invoke(state: CreateApplicationViewState) {
        val nextButton = receiver.viewBinding.nextBtn
        val loading = receiver.viewBinding.fullScreenLoadingView
        // States not matched below fall to the else branch and leave the screen unchanged.
        when (state) {
            CreateApplicationViewState.AllMandatoryFieldsValid -> nextButton.isEnabled =
                true

            CreateApplicationViewState.AllMandatoryFieldsNotValid -> nextButton.isEnabled =
                false

            CreateApplicationViewState.SubmittingFields, CreateApplicationViewState.FetchingFieldData -> {
                receiver.showHideSubmittingFieldsLoader(true)
            }

            is CreateApplicationViewState.SubmittingFieldsError -> {
                receiver.showError(state.error)
                receiver.showHideSubmittingFieldsLoader(false)
            }

            is CreateApplicationViewState.FetchingFieldDataFailed -> {
                receiver.showError(state.error)
                receiver.showHideSubmittingFieldsLoader(false)
            }

            CreateApplicationViewState.FetchingFieldDataSuccess -> {
                receiver.showHideSubmittingFieldsLoader(false)
            }

            CreateApplicationViewState.LoadingFields, CreateApplicationViewState.DownloadingDocument -> {
                loading.setVisible(true)
            }

            CreateApplicationViewState.LoadingFieldsSuccess -> {
                loading.setVisible(false)
            }

            is CreateApplicationViewState.DownloadingFail -> {
                // A download error may carry no message, in which case the generic error string is
                // shown instead.
                receiver.showError(state.error.errorMessage ?: receiver.getString(R.string.error_message))
                loading.setVisible(false)
            }

            is CreateApplicationViewState.LoadingFieldsError -> {
                receiver.showError(state.error)
                loading.setVisible(false)
            }

            CreateApplicationViewState.DownloadingSuccess -> loading.setVisible(false)
            else -> Unit
        }
    }
}
