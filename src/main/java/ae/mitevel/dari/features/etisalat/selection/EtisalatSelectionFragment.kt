/*
 * Hosts the service selection screen. It gets its view model from a component built from the core
 * and analytic components plus a module holding this fragment, and binds that view model into the
 * layout. It then collects state and effects while started. State drives the full-screen loading
 * overlay and the next button, and a successful selection navigates to the success screen with its
 * reference id. Effects either pop this screen or jump to the home page.
 */
package ae.mitevel.dari.features.etisalat.selection

import ae.mitevel.dari.commons.analytic.utils.analyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.etisalat.R
import ae.mitevel.dari.features.etisalat.databinding.EtisalatContractSelectionBinding
import ae.mitevel.dari.features.etisalat.selection.di.DaggerEtisalatSelectionComponent
import ae.mitevel.dari.features.etisalat.selection.di.EtisalatSelectionModule

import android.os.Bundle
import android.view.View

import androidx.navigation.ActionOnlyNavDirections

class EtisalatSelectionFragment: BaseFragment<EtisalatContractSelectionBinding, EtisalatSelectionViewModel>(R.layout.etisalat_contract_selection) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module is built with this fragment, and inject fills this fragment's injected
        // members.
        DaggerEtisalatSelectionComponent.builder()
            .coreComponent(coreComponent)
            .analyticComponent(analyticComponent)
            .etisalatSelectionModule(EtisalatSelectionModule(this))
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button label is set in code to the services string, replacing any text from the
        // layout.
        viewBinding.BtnNext.text = getString(R.string.services)
        collectWhenStarted(viewModel.state) { state ->
            when {
                state is EtisalatSelectionState.Idle -> {
                    viewBinding.fullScreenLoadingView.setVisible(false)
                    // Only Idle takes the enabled flag from state; Error always re-enables the
                    // button.
                    viewBinding.BtnNext.isEnabled = state.isEnabled
                    viewBinding.BtnNext.isLoading = false
                }
                state is EtisalatSelectionState.Error -> {
                    viewBinding.fullScreenLoadingView.setVisible(false)
                    viewBinding.BtnNext.isEnabled = true
                    viewBinding.BtnNext.isLoading = false
                    showError(state.error)
                }
                state is EtisalatSelectionState.Loading -> {
                    viewBinding.fullScreenLoadingView.setVisible(true)
                    viewBinding.BtnNext.isEnabled = false
                    viewBinding.BtnNext.isLoading = true
                }
                state is EtisalatSelectionState.OnSuccessSelection -> {
                    // Success hides the overlay but leaves the button as the previous state set
                    // it. refId is passed on as the success screen's refNum.
                    viewBinding.fullScreenLoadingView.setVisible(false)
                    navigate(directions = EtisalatSelectionFragmentDirections.toEtisalatSuccessFragment(state.refId))
                }
            }
        }

        // Effects are collected separately from state and only trigger navigation, never view
        // updates.
        collectWhenStarted(viewModel.effect) { effect ->
            when {
                effect is EtisalatSelectionEffect.Dismiss -> {
                    popBackStack()
                }
                effect is EtisalatSelectionEffect.GoToHome -> {
                    goToHome()
                }
            }
        }
    }

    private fun goToHome() {
        // Navigates through a global action id rather than a direction generated for this
        // fragment.
        navigate(ActionOnlyNavDirections(R.id.action_global_home_page))
    }
}
