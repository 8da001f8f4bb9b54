/*
 * Drives the email-and-password login screen: it injects its view model through a Dagger component
 * built from EmailModule and the core component, binds the view model to the layout, then observes
 * two streams. Events from the view model lead to the OTP screen or the forgot-password screen.
 * View states mark the email or password field invalid, show the verification error panel, or
 * switch the full-screen loader and login button. Typing in either field clears that field's error
 * and hides the panel, so a new attempt starts from a clean form.
 */
package ae.mitevel.dari.features.login.email

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.getErrorMessage
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentEmailBinding
import ae.mitevel.dari.features.login.email.di.DaggerEmailComponent
import ae.mitevel.dari.features.login.email.di.EmailModule

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.navigation.ActionOnlyNavDirections

class FragmentEmail : BaseFragment<FragmentEmailBinding, EmailViewModel>(R.layout.fragment_email) {

    override fun onInitDataBinding() {
        // Exposes the view model to the layout's data-binding variable named viewModel.
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the component from an EmailModule holding this fragment plus the core component,
        // then injects this fragment's fields.
        DaggerEmailComponent.builder()
            .emailModule(EmailModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.event.observe(this) {
            when (it) {
                is EmailEvent.OpenOTPScreen -> {
                    // The same email is passed as the first argument and also wrapped in an
                    // EmailPassword login method, so the OTP screen receives it in both arguments.
                    val loginMethod = LoginMethod.EmailPassword(it.email)
                    navigate(FragmentEmailDirections.actionFromEmailToOtp(it.email, loginMethod))
                }
                
                // This action carries no arguments, so a plain ActionOnlyNavDirections with the
                // action id is enough.
                EmailEvent.OpenForgotPasswordScreen -> navigate(ActionOnlyNavDirections(R.id.action_from_email_to_forget_password))
                // Handled by the view model.
                is EmailEvent.StartLogin -> Unit
            }
        }
        viewModel.state.observe(this) {
            when (it) {
                // Format and validity failures share one message; the email field is switched to
                // its invalid state and given that text as its error.
                EmailViewState.EmailFormatError,
                EmailViewState.EmailNotValid -> {
                    with(getString(R.string.auth_email_not_valid)) {
                        viewBinding.ETEmail.setState(InputFieldWithStates.INPUT_INVALID)
                        viewBinding.ETEmail.setError(this)
                    }
                }
                EmailViewState.PasswordEmptyNotValid -> {
                    (getString(R.string.auth_password_not_valid)).also {
                        viewBinding.ETPassword.setState(InputFieldWithStates.INPUT_INVALID)
                        viewBinding.ETPassword.setError(it)
                    }
                }
                // Submitting and Loading both lock the button and show the loader; success or an
                // error releases them.
                EmailViewState.SubmittingFields -> toggleLoading(true)
                is EmailViewState.SubmittingFieldsError -> {
                    viewBinding.run {
                        val error = it.error
                        // getErrorMessage turns the error's code, message, extra info and cause
                        // into the text for the verification panel; true makes the panel visible.
                        toggleVerificationErrorView(getErrorMessage(error.errorCode, error.errorMessage, error.moreInfo,error.errorCause), true)
                    }
                    toggleLoading(false)
                }
                EmailViewState.SubmittingFieldsSuccess -> toggleLoading(false)
                EmailViewState.Loading -> toggleLoading(true)
                else -> Unit
            }
        }

        viewBinding.run {
            ETEmail.setInputType(InputFieldWithStates.TYPE_EMAIL)
            ETEmail.setImeAction(EditorInfo.IME_ACTION_NEXT)
            ETEmail.apply {
                // Any edit to the email clears its error, hides the shared verification panel and
                // resets the field state, so an old error does not stay while the user corrects
                // input.
                onTextChange = {
                    ETEmail.setError(null)
                    toggleVerificationErrorView(null, false)
                    ETEmail.setState(InputFieldWithStates.NORMAL_STATE)
                }
            }
            ETPassword.setInputType(InputFieldWithStates.TYPE_PASSWORD)
            // DONE marks the password as the last input, following the email field's NEXT.
            ETPassword.setImeAction(EditorInfo.IME_ACTION_DONE)
            ETPassword.apply {
                onTextChange = {
                    ETPassword.setError(null)
                    ETPassword.setState(InputFieldWithStates.NORMAL_STATE)
                    toggleVerificationErrorView(null, false)
                }
            }
            // Picks the Arabic welcome string when isAr reports true for the context, otherwise
            // the default one.
            TVWelcome.setText(if(requireContext().isAr()) R.string.auth_welcome_message_login_ar else R.string.auth_welcome_message_login) }
    }

    /**
     * true disables the login button while the full-screen loader is visible, which blocks repeat
     * submissions; false reverses both.
     */
    fun toggleLoading(state: Boolean) {
        when {
            state -> {
                viewBinding.BtnLogin.isEnabled = false
                viewBinding.fullScreenLoadingView.visibility = View.VISIBLE
            }
            !state -> {
                viewBinding.BtnLogin.isEnabled = true
                viewBinding.fullScreenLoadingView.visibility = View.GONE
            }
        }
    }

    /**
     * When isVisible is true, a non-null error replaces the panel text and null keeps the previous
     * text; false only hides the panel and leaves its text as it was.
     */
    fun toggleVerificationErrorView(error: String?, isVisible: Boolean) {
        when {
            isVisible -> {
                error?.let { viewBinding.ViewLoginVerify.TVMsg.text = it }
                viewBinding.ViewLoginVerify.root.setVisible(true)
            }
            !isVisible -> {
                viewBinding.ViewLoginVerify.root.setVisible(false)
            }
        }
    }

}
