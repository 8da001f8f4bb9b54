/*
 * Drives the OTP entry screen. Dependencies are injected through a Dagger component built from
 * this fragment. onViewCreated then observes three streams: events for navigation, view state for
 * the resend button and the loading overlay, and the login method for the explanatory texts. Once
 * the observers are in place, it pushes GenerateOTP into the view model's event stream. A text
 * watcher enables Verify at exactly four characters, and showHideLoading is the shared toggle that
 * the state branches call to enter or leave loading.
 */
package ae.mitevel.dari.features.login.otp

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentOtpBinding
import ae.mitevel.dari.features.login.otp.di.DaggerOTPComponent
import ae.mitevel.dari.features.login.otp.di.OTPModule
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

class OTPFragment : BaseFragment<FragmentOtpBinding, OTPViewModel>(R.layout.fragment_otp) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // GenerateOTP, VerifyOTP and ResendOtp reach this observer too and fall into the empty
        // else branch.
        observe(viewModel.event) { event ->
            when (event) {
                OTPEvent.OpenContactUsScreen -> openContactUsView()
                OTPEvent.OpenHomeScreen -> navigate(
                    OTPFragmentDirections.actionFragmentOTPToLoginRequirements()
                )
                else -> {}
            }
        }
        observe(viewModel.state) { state ->
            when (state) {
                // Only clickability changes here, not isEnabled, so the button's enabled look
                // stays the same.
                OTPViewState.ResendOTPDisabled -> {
                    viewBinding.BtnResendOTP.isClickable = false
                }

                OTPViewState.ResendOTPEnabled -> {
                    viewBinding.BtnResendOTP.isClickable = true
                }

                OTPViewState.Loading -> {
                    showHideLoading(true)
                }

                // Every state that follows Loading calls showHideLoading(false), so the overlay
                // clears whichever way a request ends.
                OTPViewState.ResendingOTPSuccess -> {
                    showHideLoading(false)
                }

                is OTPViewState.ResendingOTPError -> {
                    showHideLoading(false)
                    state.error?.let { showError(it) }
                    // For this one error code, the screen leaves the back stack after showing the
                    // error; other resend errors keep the user on the screen.
                    if (state.error?.errorCode == 838466L) {
                        popBackStack()
                    }
                }

                is OTPViewState.PINError -> {
                    showHideLoading(false)
                    state.error?.let { showError(it) }
                }

                is OTPViewState.PINNotValid -> {
                    showHideLoading(false)
                }
            }
        }
        observe(viewModel.loginMethodLiveData) { loginMethod ->
            val isEmail = loginMethod is LoginMethod.EmailPassword
            // The info panel shows only for EmailPassword; EID and every other non-email method
            // hide it and use otp_desc.
            viewBinding.ViewInfo.root.setVisible(isEmail)
            when (loginMethod) {
                is LoginMethod.EID -> viewBinding.TVDesc.setText(R.string.otp_desc)
                else ->
                    if (isEmail) {
                        // Email login swaps the description and also fills the panel's title and
                        // message, which stay hidden otherwise.
                        viewBinding.TVDesc.setText(R.string.email_send_otp_desc)
                        viewBinding.ViewInfo.TVTitle.setText(R.string.change_email_title)
                        viewBinding.ViewInfo.TVMsg.setText(R.string.otp_email_info_msg)
                    } else
                        viewBinding.TVDesc.setText(R.string.otp_desc)
            }
        }
        // This runs after the observers above are registered, so the event observer sees
        // GenerateOTP and ignores it through its else branch.
        viewModel._event.value = OTPEvent.GenerateOTP
        val squareField = viewBinding.squareField
        squareField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or any length other than four disables the button: "123" gives false and
                // "1234" gives true.
                viewBinding.BtnVerify.isEnabled = s?.toString()?.length == 4

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Sets the keyboard action to Done for the code field.
        squareField.imeOptions = EditorInfo.IME_ACTION_DONE

    }

    /**
     * Builds the component with an OTPModule wrapping this fragment plus the shared core and
     * analytic components, then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerOTPComponent.builder()
            .oTPModule(OTPModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    /**
     * Exposes the view model to the layout's data binding expressions.
     */
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }


    /**
     * With show true, it dims the action container to half opacity, makes the touch interceptor
     * visible and puts Verify into its loading state. With show false, it restores full opacity,
     * hides the interceptor and stops loading.
     */
    fun showHideLoading(show: Boolean) {
        val loader = viewBinding.BtnVerify
        val touchInterceptorView = viewBinding.touchInterceptorView
        val actionContainer = viewBinding.actionContainer
        if (show) {
            actionContainer.alpha = 0.5f
            touchInterceptorView.setVisible(true)
            loader.isLoading = true
        } else {
            actionContainer.alpha = 1f
            touchInterceptorView.setVisible(false)
            loader.isLoading = false
        }
    }
}
