/*
 * Drives the expiration screen. After the view model is injected through Dagger, the screen
 * observes state and events. It turns the error code into the message text, and for link and
 * authorization errors it restyles the submit button as a home button. Events map to navigation
 * actions that lead to forgot-password or login.
 */
package ae.mitevel.dari.features.login.expiration

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.getErrorMessage
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentExpirationBinding
import ae.mitevel.dari.features.login.expiration.di.DaggerExpirationComponent
import ae.mitevel.dari.features.login.expiration.di.ExpirationModule
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat

class FragmentExpiration :
    BaseFragment<FragmentExpirationBinding, ExpirationViewModel>(R.layout.fragment_expiration) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the component from this fragment wrapped in ExpirationModule and the shared
     * CoreComponent, then injects this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerExpirationComponent.builder()
            .expirationModule(ExpirationModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The state holds the UpdateUI set when the view model was built, and handleState renders
        // it into the message and the button.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
    }

    private fun handleEvent(event: ExpirationEvent) {
        when (event) {
            is ExpirationEvent.OpenForgotPasswordScreen -> navigate(
                FragmentExpirationDirections.actionFragmentExpirationToFragmentForgotPassword()
            )

            // The home event leads to the login destination.
            ExpirationEvent.OpenHomeScreen -> navigate(
                FragmentExpirationDirections.actionFragmentExpirationToFragmentLogin()
            )
        }
    }

    private fun handleState(state: ExpirationViewState) {
        when (state) {
            is ExpirationViewState.UpdateUI -> {

                // Maps the raw Long code to an ErrorCode entry so the branches below can match it
                // by name.
                val errorCode = ErrorCode.getErrorCode(state.errorCode);
                // Deep-link and unauthorized codes always show the generic internal server error
                // text. Every other code goes to getErrorMessage with the server message and no
                // extra arguments.
                val errorMessage = when (errorCode) {
                    ErrorCode.INVALID_DEEPLINK_URL,
                    ErrorCode.UN_AUTHORIZED-> {
                        getString(ae.mitevel.dari.commons.ui.R.string.internal_server_error)
                    }

                    else -> getErrorMessage(state.errorCode, state.errorMessage, null, null)

                }

                viewBinding.TVMessage.text = errorMessage

                // For link and authorization errors the button leads back home
                when (errorCode) {
                    // LINK_EXPIRED also gets the button_gradient_prpl background, the home label
                    // and white text, but it keeps the message from getErrorMessage. Any other
                    // code leaves the button as the layout defines it.
                    ErrorCode.LINK_EXPIRED,
                    ErrorCode.INVALID_DEEPLINK_URL,
                    ErrorCode.UN_AUTHORIZED -> {
                        viewBinding.BtnSubmit.setBackgroundResource(
                            R.drawable.button_gradient_prpl
                        )
                        viewBinding.BtnSubmit.text = getString(R.string.home)
                        viewBinding.BtnSubmit.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }

}
