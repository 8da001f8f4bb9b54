/*
 * Drives the set-new-password screen, which takes one password in a masked input field and reacts
 * to two streams from the view model. Events cause one-off navigation to the success screen, the
 * expiration screen or the contact-us view. States drive the UI: validation failures mark the
 * input field, loading states lock the submit button behind a full-screen loading overlay, and
 * verification states swap that button for a verifying overlay. The two toggle helpers are the
 * only places here that change the button's enabled flag and visibility, apart from the
 * link-verification failure branch.
 */
package ae.mitevel.dari.features.login.resetpassword.password

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentResetPasswordBinding
import ae.mitevel.dari.features.login.resetpassword.password.di.DaggerResetPasswordComponent
import ae.mitevel.dari.features.login.resetpassword.password.di.ResetPasswordModule

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

class FragmentResetPassword : BaseFragment<FragmentResetPasswordBinding, ResetPasswordViewModel>(R.layout.fragment_reset_password){

    /**
     * Hands the view model to the layout binding so the layout's expressions can read it and call
     * into it.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // Builds the component from a module that holds this fragment and from the shared core
        // component, then injects into this fragment.
        DaggerResetPasswordComponent
            .builder()
            .resetPasswordModule(ResetPasswordModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are registered before the input field is set up. From then on every event
        // and state goes through the two `when` dispatchers below.
        observe(viewModel.event,::handleEvent)
        observe(viewModel.state,::handleState)

        viewBinding.ETInput.apply {
            setHint(getString(R.string.new_password))
            setTitle(getString(R.string.create_new_password_desc))
            setInputType(InputFieldWithStates.TYPE_PASSWORD)
            setImeAction(EditorInfo.IME_ACTION_DONE)
            // Any edit clears the error text and resets the field to normal. An invalid marker set
            // by handleState therefore lasts only until the user types again.
            onTextChange = {
                setError(null)
                setState(InputFieldWithStates.NORMAL_STATE)
            }
        }

        val textNoteAndContinue = getString(R.string.password_req_dtails)

        viewBinding.TVGuides.text = textNoteAndContinue
    }

    /**
     * Only three event types lead anywhere. The success route resolves its title and message from
     * string resources here, the expiration route passes the event's error code and message
     * straight through, and any other event is ignored.
     */
    private fun handleEvent(event: CreatePasswordEvent){
        when(event){
            CreatePasswordEvent.OpenNewPasswordSuccessScreen -> {
                val title = getString(R.string.congratulations_all_caps)
                val message = getString(R.string.your_password_has_been_changed_successfully)
                navigate(FragmentResetPasswordDirections.actionFromResetPasswordToSuccess(title,message))
            }
            CreatePasswordEvent.OpenContactUsScreen ->{
                openContactUsView()
            }
            is CreatePasswordEvent.OpenExpirationScreen ->{
                navigate(FragmentResetPasswordDirections.actionFromResetPasswordToExpiration(
                    errorCode = event.errorCode,
                    errorMessage = event.errorMessage
                ))
            }else -> {}
        }
    }
    /**
     * The three validation states each mark the field invalid, and each uses its own message.
     * Loading and SubmittingFields both lock the button. SubmittingFieldsError,
     * SubmittingFieldsSuccess and HideLoading all unlock it. Any state not listed changes nothing.
     */
    private fun handleState(state: CreatePasswordViewState){
        when(state){
            CreatePasswordViewState.PasswordLengthNotValid -> {
                viewBinding.ETInput.setState(InputFieldWithStates.INPUT_INVALID)
                viewBinding.ETInput.setError(getString(R.string.password_length_error))
            }
            CreatePasswordViewState.PasswordEmptyNotValid -> {
                viewBinding.ETInput.setState(InputFieldWithStates.INPUT_INVALID)
                viewBinding.ETInput.setError(getString(R.string.error_password_cannot_be_empty))
            }
            CreatePasswordViewState.PasswordFormatNotValid -> {
                viewBinding.ETInput.setState(InputFieldWithStates.INPUT_INVALID)
                viewBinding.ETInput.setError(getString(R.string.password_not_vaild_yet))
            }
            CreatePasswordViewState.Loading -> {
                toggleLoading(true)
            }
            CreatePasswordViewState.SubmittingFields->{
                toggleLoading(true)
            }
            is CreatePasswordViewState.SubmittingFieldsError -> {
                // Unlocking comes before the error is shown, so the button is usable again once
                // the popup is dismissed.
                toggleLoading(false)
                showError(state.error)
            }
            CreatePasswordViewState.SubmittingFieldsSuccess -> {
                toggleLoading(false)
            }
            CreatePasswordViewState.HideLoading -> {
                toggleLoading(false)
            }
            is CreatePasswordViewState.LinkVerificationError -> {
                // Once the button is disabled, toggleVerification(false) makes it visible again
                // but leaves it disabled. It stays disabled until a later state calls
                // toggleLoading(false).
                showError(state.error)
                viewBinding.BtnResetPassword.isEnabled = false
                viewBinding.ETInput.setState(InputFieldWithStates.STATE_DISABLED)
                toggleVerification(false)
            }
            CreatePasswordViewState.HideVerification -> {
                toggleVerification(false)
            }
            CreatePasswordViewState.Verifying -> {
                toggleVerification(true)
            }
            else -> Unit
        }

    }
    /**
     * True disables the button and shows the loading overlay, and false does the reverse. The
     * button's enabled flag is therefore always the opposite of the overlay being shown.
     */
    private fun toggleLoading(isEnabled: Boolean){
        when(isEnabled){
            false -> {
                viewBinding.BtnResetPassword.isEnabled = true
                viewBinding.fullScreenLoadingView.visibility = View.GONE
            }
            true -> {
                viewBinding.BtnResetPassword.isEnabled = false
                viewBinding.fullScreenLoadingView.visibility = View.VISIBLE
            }
        }
    }
    /**
     * True hides the button and shows the verifying overlay, and false does the reverse. Through
     * this method the two are never visible at once.
     */
    private fun toggleVerification(isEnabled: Boolean){
        when(isEnabled){
            true -> {
                viewBinding.BtnResetPassword.setVisible(false)
                viewBinding.fullScreenVerifyingView.setVisible(true)
            }
            false -> {
                viewBinding.BtnResetPassword.setVisible(true)
                viewBinding.fullScreenVerifyingView.setVisible(false)
            }
        }
    }



}
