/*
 * Shows a single-choice list of who is applying and enables Next only while the view model reports
 * CanSubmit. Option taps, list content, button state and navigation all pass through the view
 * model. The fragment sends choices to it and renders its options, state and event streams.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.filter.SingleSelectionFilterAdapter
import ae.mitevel.dari.core.local.entity.filter.SingleSelectionFilterItem
import ae.mitevel.dari.features.application.addpoa.databinding.FragmentWhoIsApplyingBinding
import ae.mitevel.dari.features.application.addpoa.whoisapplying.di.DaggerWhoIsApplyingComponent
import ae.mitevel.dari.features.application.addpoa.whoisapplying.di.WhoIsApplyingModule

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

class WhoIsApplyingFragment :
    BaseFragment<FragmentWhoIsApplyingBinding, WhoIsApplyingViewModel>(R.layout.fragment_who_is_applying) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the Dagger component with this fragment in the module and the shared analytic
     * component, then injects the fragment's dependencies.
     */
    override fun onInitDependencyInjection() {
        DaggerWhoIsApplyingComponent.builder()
            .analyticComponent(getAnalyticComponent())
            .whoIsApplyingModule(WhoIsApplyingModule(this))
            .build()
            .inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the next screen, so the Next button state
        // is worked out again each time.
        viewModel.validate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered before the adapter exists, so handleOptions relies on
        // options arriving only after this method finishes.
        observe(viewModel.options,this::handleOptions)
        observe(viewModel.state,this::handleState)
        observe(viewModel.event,this::handleEvent)
        viewBinding.nextBtn.text = getString(R.string.next)
        viewBinding.optionsRV.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            // Taps only report the option id; the shown selection changes when the view model
            // publishes new options.
            adapter = SingleSelectionFilterAdapter().apply {
                onOptionSelectedListener = { _, option ->
                    viewModel.onOptionSelected(option.id)
                }
            }
        }
    }

    /**
     * The adapter is cast, so the list must keep the SingleSelectionFilterAdapter set in
     * onViewCreated.
     */
    private fun handleOptions(options: SingleSelectionFilterItem){
        (viewBinding.optionsRV.adapter as SingleSelectionFilterAdapter).item = options

    }

    private fun handleState(state: WhoIsApplyingViewState){
        when(state){
            WhoIsApplyingViewState.CanSubmit -> viewBinding.nextBtn.isEnabled = true
            WhoIsApplyingViewState.CanNotSubmit -> viewBinding.nextBtn.isEnabled = false
        }
    }

    private fun handleEvent(event: WhoIsApplyingViewEvent){
        when (event) {
            is WhoIsApplyingViewEvent.StartPOAAddingService -> {
                // The chosen initiator from the event is passed as a navigation argument into the
                // add-POA flow.
                navigate(
                    WhoIsApplyingFragmentDirections.actionStartAddPoaFlow(
                        initiator = event.initiator
                    )
                )
            }

            is WhoIsApplyingViewEvent.Dismiss -> {
                popBackStack()
            }
        }
    }
}
