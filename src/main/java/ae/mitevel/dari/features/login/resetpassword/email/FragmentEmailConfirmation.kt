/*
 * Hosts the email reset screen. Dagger injection supplies the dependencies, and data binding hands
 * the view model to the layout. onViewCreated subscribes to the event and state streams and sets
 * up the email input. Events either open the contact screen or navigate to the success screen with
 * two message strings. States toggle the loading overlay, mark the email invalid, or show a popup
 * for a failed Result. Typing in the field clears any error shown on it.
 */
package ae.mitevel.dari.features.login.resetpassword.email

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentEmailConfirmationBinding
import ae.mitevel.dari.features.login.resetpassword.email.di.DaggerEmailConfirmationComponent
import ae.mitevel.dari.features.login.resetpassword.email.di.EmailConfirmationModule

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

class FragmentEmailConfirmation :
    BaseFragment<FragmentEmailConfirmationBinding, EmailConfirmationViewModel>(R.layout.fragment_email_confirmation) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the component from this fragment and the core component, then injects this
        // fragment's dependencies.
        DaggerEmailConfirmationComponent.builder()
            .emailConfirmationModule(EmailConfirmationModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Events arrive through the view model's mediator. ForgotPasswordRest and any other
        // unmatched event fall to the empty branch and do nothing here.
        observe(viewModel.event) { event ->
            when (event) {
                EmailConfirmationEvent.OpenContactUsScreen -> openContactUsView()
                EmailConfirmationEvent.OpenEmailConfirmationSuccessScreen -> {
                    // Passes the title and body text to the success screen as navigation
                    // arguments.
                    navigate(
                        FragmentEmailConfirmationDirections.actionFromEmailConfirmationToSuccess(getString(R.string.email_sent_succesfully), getString(
                            R.string.check_your_mail_box)),
                    )
                }

                else -> {}
            }
        }
        observe(viewModel.state) { state ->
            when (state) {
                is EmailConfirmationViewState.EmailNotValid -> {
                    // Marks the field invalid and shows the message; onTextChange below resets
                    // both as soon as the user types.
                    viewBinding.ETInput.setState(InputFieldWithStates.INPUT_INVALID)
                    viewBinding.ETInput.setError(getString(R.string.invalid_email_error))
                }

                is EmailConfirmationViewState.Loading,
                is EmailConfirmationViewState.SubmittingFields,
                -> toggleLoading(true)

                is EmailConfirmationViewState.SubmittingFieldsError -> {
                    // Loading is turned off before the popup, so the button is usable again for a
                    // retry.
                    toggleLoading(false)
                    showError(state.error)
                }

                is EmailConfirmationViewState.SubmittingFieldsSuccess -> toggleLoading(false)
            }
        }
        viewBinding.ETInput.apply {
            setHint(getString(R.string.enter_your_login_email_hint))
            setTitle(getString(R.string.email_address))
            setInputType(InputFieldWithStates.TYPE_EMAIL)
            setImeAction(EditorInfo.IME_ACTION_DONE)
            // Runs on each text change, so an invalid-email mark never outlives the input that
            // caused it.
            onTextChange = {
                setError(null)
                setState(InputFieldWithStates.NORMAL_STATE)
            }
        }
        viewBinding.TVGuides.text = getString(R.string.contact_us_connect_text)
    }

    /**
     * The button is disabled while loading, which blocks a second submit during a request. The
     * overlay is shown or hidden in the same step, so the two always change together.
     */
    private fun toggleLoading(isLoading: Boolean) =
        when {
            isLoading -> {
                viewBinding.BtnForgotPassword.isEnabled = false
                viewBinding.fullScreenLoadingView.visibility = View.VISIBLE
            }

            !isLoading -> {
                viewBinding.BtnForgotPassword.isEnabled = true
                viewBinding.fullScreenLoadingView.visibility = View.GONE
            }

            else -> {}
        }
}
