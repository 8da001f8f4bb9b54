/*
 * Shows the UAE Pass error screen and turns the view model's output into UI changes. Injection
 * builds a Dagger component from this fragment and the core component, and data binding hands the
 * view model to the layout. Once the view exists, three LiveData streams are observed. Events
 * drive navigation, view states drive the guest-login button's spinner and error popup, and the
 * error code picks which error panel is shown and the button's title.
 */
package ae.mitevel.dari.features.login.uaepass.error

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentSignInUaePassErrorBinding
import ae.mitevel.dari.features.login.uaepass.error.di.DaggerUAEPassErrorComponent
import ae.mitevel.dari.features.login.uaepass.error.di.UAEPassErrorModule
import android.os.Bundle
import android.view.View

class UAEPassErrorFragment :
    BaseFragment<FragmentSignInUaePassErrorBinding, UAEPassErrorViewModel>(
        R.layout.fragment_sign_in_uae_pass_error
    ) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerUAEPassErrorComponent.builder()
            .uAEPassErrorModule(UAEPassErrorModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // errorCode is a MutableLiveData created with the constructor value, so handleErrorCode
        // runs with it as soon as this observer becomes active, without anything being posted.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleViewState)
        observe(viewModel.errorCode, ::handleErrorCode)
    }

    private fun handleEvent(event: UAEPassErrorEvent) {
        when (event) {
            // Reached after the view model turns a successful guest login into OpenHomeScreen.
            UAEPassErrorEvent.OpenHomeScreen -> navigate(UAEPassErrorFragmentDirections.openHomeScreen())
            UAEPassErrorEvent.OpenContactUs -> {
            }
            // Dismiss closes the screen through the activity's back handling.
            UAEPassErrorEvent.Dismiss -> requireActivity().onBackPressed()
            else -> {}
        }
    }

    private fun handleViewState(state: UAEPassErrorViewState) {
        val loginBtn = viewBinding.BtnLoginGuest
        when (state) {
            is UAEPassErrorViewState.LoginAsGuestFailed -> {
                // On failure the popup shows the repository error and the spinner stops, so the
                // button can be tapped again.
                showError(state.error)
                loginBtn.isLoading = false
            }
            UAEPassErrorViewState.Loading -> loginBtn.isLoading = true
        }
    }

    private fun handleErrorCode(errorCode: ErrorCode) {
        viewBinding.run {
            // Each panel shows only when the code equals its own value. For UAE_PASS_NOT_UPGRADED
            // only upgradeErrorView is visible. A code matching none of the four hides every
            // panel.
            upgradeErrorView.rootView.setVisible(errorCode == ErrorCode.UAE_PASS_NOT_UPGRADED)
            fetchingErrorView.rootView.setVisible(errorCode == ErrorCode.UAE_PASS_CANT_FETCH_PROFILE)
            generalErrorView.rootView.setVisible(errorCode == ErrorCode.UNKNOWN)
            multiProfilesErrorView.rootView.setVisible(errorCode == ErrorCode.UAE_PASS_FOUND_MULTIPLE_PROFILES)

            // Only the not-upgraded case gets the please_login_as_guest title. Every other code
            // keeps login_as_guest.
            val btnTitle = if(errorCode == ErrorCode.UAE_PASS_NOT_UPGRADED) getString(R.string.please_login_as_guest) else getString(R.string.login_as_guest)
            BtnLoginGuest.text = btnTitle
        }
    }
}
