/*
 * Shows a success screen whose header and guide text come from SuccessViewModel state, and reacts
 * to its one-shot events by navigating home or opening the contact-us view. Dependencies are
 * injected through DaggerSuccessComponent with the core component, and the base class then
 * supplies the viewModel and viewBinding used here. Observers are attached in onViewCreated, so
 * the state set when the view model was created is delivered once the view exists.
 */
package ae.mitevel.dari.features.login.success

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.utils.openContactUsView
import ae.mitevel.dari.features.login.R
import ae.mitevel.dari.features.login.databinding.FragmentSuccessBinding
import ae.mitevel.dari.features.login.success.di.DaggerSuccessComponent
import ae.mitevel.dari.features.login.success.di.SuccessModule

import android.os.Bundle
import android.view.View

import androidx.navigation.ActionOnlyNavDirections

class FragmentSuccess : BaseFragment<FragmentSuccessBinding, SuccessViewModel>(R.layout.fragment_success) {
    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerSuccessComponent.builder().successModule(SuccessModule(this)).coreComponent(coreComponent).build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.event, ::handleEvent)
        observe(viewModel.state, ::handleState)
    }

    private fun handleEvent(event: SuccessEvent) {
        when (event) {
            is SuccessEvent.OpenNextScreen ->{
                // ActionOnlyNavDirections carries only the action id and passes no arguments to
                // the home graph.
                navigate(ActionOnlyNavDirections(R.id.action_fragment_success_to_nav_home))
            }
            SuccessEvent.OpenContactUsScreen -> {
                openContactUsView()
            }
            else -> {}
        }
    }
    private fun handleState(state: SuccessViewState) {
        when (state) {
            is SuccessViewState.UpdateView ->{
                // Title and message may be null, which leaves the corresponding text views empty.
                viewBinding.TVHeader.text = state.title
                viewBinding.TVGuides.text = state.message
            }
            else -> {}
        }
    }
}
