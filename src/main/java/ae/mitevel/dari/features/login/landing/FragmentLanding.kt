/*
 * Shows the login landing screen and turns its view model's output into UI actions. Dependency
 * injection supplies the view model, data binding hands it to the layout, and once the view exists
 * the fragment listens to two streams. One-off events each become a navigation action or an
 * activity restart, while view states toggle the loading overlay or show the offline error.
 */
package ae.mitevel.dari.features.login.landing

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.extensions.restart
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentLandingBinding
import ae.mitevel.dari.features.login.landing.di.DaggerLandingComponent
import ae.mitevel.dari.features.login.landing.di.LandingModule
import android.os.Bundle
import android.view.View

class FragmentLanding : BaseFragment<FragmentLandingBinding, LandingViewModel>(
    R.layout.fragment_landing
) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the landing graph from this fragment, the core component and the analytics component,
     * then fills this fragment's injected members; LandingModule receives the fragment itself.
     */
    override fun onInitDependencyInjection() {
        DaggerLandingComponent
            .builder()
            .landingModule(LandingModule(this))
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are subscribed before state, and each stream has its own handler.
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
    }

    private fun handleEvent(event: LandingEvent) {
        when (event) {
            LandingEvent.OpenEIDScreen -> navigate(FragmentLandingDirections.actionFromLoginLandingToEid())
            LandingEvent.OpenEmailScreen -> navigate(FragmentLandingDirections.actionFromLoginLandingToEmail())
            LandingEvent.OpenHomeScreen -> navigate(FragmentLandingDirections.actionFromLoginLandingToHome())
            LandingEvent.OpenUAEPassScreen -> navigate(FragmentLandingDirections.actionFromLoginLandingToUaePass())
            LandingEvent.OpenUnifiedNumberScreen -> navigate(FragmentLandingDirections.actionFromLoginLandingToUnifiedNumber())
            // This is the only event that does not go through the navigation graph; it acts on the
            // hosting activity instead.
            LandingEvent.SwitchLanguageAndRestart -> requireActivity().restart()
            // Handled by the view model.
            LandingEvent.LoginAsGuest -> Unit
        }
    }

    /**
     * Only the failure state hides the loading view here; Loading shows it.
     */
    private fun handleState(state: LandingViewState) {
        when (state) {
            // The overlay is hidden before the error popup appears, so the popup is not covered by
            // the spinner.
            LandingViewState.LoginAsGuestFailed -> {
                viewBinding.loadingView.setVisible(false)
                showError(R.string.notification_no_internet_message)
            }
            LandingViewState.Loading -> viewBinding.loadingView.setVisible(true)
        }
    }
}
