/*
 * Drives a screen with one password field, a submit button and two full-screen overlays, reacting
 * to two streams from the view model. One-shot events from viewModel.event become navigation to
 * the contact-us, success, login or expiration screens, or an activity restart with a
 * create-password deep link. View states from viewModel.state mark the password field invalid or
 * switch the loading and verifying overlays. The submit button is shared by both overlay helpers:
 * loading changes whether it is enabled, verification changes whether it is shown, and a
 * verification error leaves it disabled.
 */
package ae.mitevel.dari.features.login.emailverification

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.restart
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.deepLinkPushNotification.deeplink.DeepLinks
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentEmailVerificationBinding
import ae.mitevel.dari.features.login.emailverification.di.DaggerEmailVerificationComponent
import ae.mitevel.dari.features.login.emailverification.di.EmailVerificationModule

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.navigation.ActionOnlyNavDirections

class FragmentEmailVerification :
    BaseFragment<FragmentEmailVerificationBinding, EmailVerificationViewModel>(R.layout.fragment_email_verification) {
    /**
     * Gives the layout's data binding the view model, so expressions in the layout can reference
     * it.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the component from a module wrapping this fragment plus the core component, then
     * injects this fragment's members.
     */
    override fun onInitDependencyInjection() {
        DaggerEmailVerificationComponent.builder()
            .emailVerificationModule(EmailVerificationModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Events and states go to separate handlers, so navigation and field or overlay updates
        // are handled independently.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
        with(viewBinding) {
            ETPassword.setInputType(InputFieldWithStates.TYPE_PASSWORD)
            ETPassword.setImeAction(EditorInfo.IME_ACTION_DONE)
            // Any edit clears an invalid state and message set by handleState, so a validation
            // error disappears as soon as the user types.
            ETPassword.onTextChange = {
                ETPassword.setState(InputFieldWithStates.NORMAL_STATE)
                ETPassword.setError(null)
            }
        }
    }

    private fun handleEvent(event: EmailVerificationEvent) {
        when (event) {
            EmailVerificationEvent.OpenContactUsScreen -> {
                openContactUsView()
            }

            is EmailVerificationEvent.OpenSuccessScreen -> {
                // The success screen receives already-resolved localized strings, not resource
                // ids.
                val actionTitle = getString(R.string.activated_successfully)
                val actionMessage = getString(R.string.go_back)
                navigate(
                    FragmentEmailVerificationDirections.ActionFromEmailVerificationToSuccess(
                        title = actionTitle,
                        message = actionMessage
                    )
                )
            }

            is EmailVerificationEvent.OpenLoginScreen -> {
                // This action carries no arguments, so a plain action-id direction is enough.
                navigate(ActionOnlyNavDirections(R.id.action_navigation_email_verification_to_navigation_login))
            }

            is EmailVerificationEvent.OpenExpirationScreen -> {
                // The error code and message from the event are forwarded unchanged as arguments
                // of the expiration screen.
                val actionErrorMessage = event.errorMessage
                val actionErrorCode = event.errorCode
                navigate(
                    FragmentEmailVerificationDirections.ActionFromEmailVerificationToExpiration(
                        errorMessage = actionErrorMessage,
                        errorCode = actionErrorCode
                    )
                )
            }

            is EmailVerificationEvent.SwitchLanguageAndRestart -> {
                // Restarts the hosting activity with a create-password deep-link URI built from
                // the event's email.
                requireActivity().restart(
                    Uri.parse(DeepLinks.Destination.CreatePassword(event.email).uri)
                )
            }
            // Handled by the view model.
            is EmailVerificationEvent.CreatePassword, is EmailVerificationEvent.VerifyEmail -> Unit
        }
    }

    /**
     * Three validation states mark the field invalid with their own message, and the rest switch
     * the loading or verifying overlays or show an error popup.
     */
    private fun handleState(state: EmailVerificationViewState) {
        when (state) {
            EmailVerificationViewState.PasswordLengthNotValid -> {
                viewBinding.ETPassword.setState(InputFieldWithStates.INPUT_INVALID)
                viewBinding.ETPassword.setError(
                    getString(R.string.create_password_screen_password_length_not_valid)
                )
            }
            EmailVerificationViewState.PasswordFormatNotValid -> {
                viewBinding.ETPassword.setState(InputFieldWithStates.INPUT_INVALID)
                viewBinding.ETPassword.setError(
                    getString(R.string.create_password_screen_password_format_not_valid)
                )
            }
            is EmailVerificationViewState.SubmittingFieldsError -> {
                // Hiding the loading overlay also re-enables submit, so the user can retry after
                // the popup.
                showError(state.error)
                toggleLoading(false)
            }
            is EmailVerificationViewState.EmailVerificationError -> {
                showError(state.error)
                // The button stays disabled even though toggleVerification(false) below makes it
                // visible again; only a later toggleLoading(false) re-enables it.
                viewBinding.BtnSubmit.isEnabled = false
                viewBinding.ETPassword.setState(InputFieldWithStates.STATE_DISABLED)
                toggleVerification(false)
            }
            EmailVerificationViewState.SubmittingFieldsSuccess -> {
                toggleLoading(false)
            }
            EmailVerificationViewState.Loading -> {
                toggleLoading(true)
            }
            EmailVerificationViewState.HideLoading -> {
                toggleLoading(false)
            }
            EmailVerificationViewState.HideVerification -> {
                toggleVerification(false)
            }
            EmailVerificationViewState.Verifying -> {
                toggleVerification(true)
            }

            EmailVerificationViewState.PasswordEmptyNotValid -> {
                viewBinding.ETPassword.setState(InputFieldWithStates.INPUT_INVALID)
                viewBinding.ETPassword.setError(
                    getString(R.string.enter_password_error_message)
                )
            }
        }
    }

    /**
     * Changes the button's enabled flag and the loading overlay together: Loading gives a disabled
     * button with the overlay shown, while HideLoading, SubmittingFieldsSuccess and
     * SubmittingFieldsError give an enabled button with the overlay hidden.
     */
    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.BtnSubmit.isEnabled = false
            viewBinding.fullScreenLoadingView.setVisible(true)
        } else if (!isLoading) {
            viewBinding.BtnSubmit.isEnabled = true
            viewBinding.fullScreenLoadingView.setVisible(false)
        }
    }

    /**
     * Changes the button's visibility rather than its enabled flag, so it never undoes the disable
     * set on a verification error.
     */
    private fun toggleVerification(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.BtnSubmit.setVisible(false)
            viewBinding.fullScreenVerifyingView.setVisible(true)
        } else if (!isLoading) {
            viewBinding.BtnSubmit.setVisible(true)
            viewBinding.fullScreenVerifyingView.setVisible(false)
        }
    }
}
