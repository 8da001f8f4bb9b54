/*
 * Shows the property list handed to this screen and lets the user remove entries or leave. The
 * view model owns state and decisions. Remove taps and back presses become view-model calls, and
 * the fragment only renders the `state` flow and reacts to `effect` events. Injection must run
 * before anything touches `viewModel`, which the base-class hooks are expected to order.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected

import ae.mitevel.dari.commons.analytic.utils.getAnalyticComponent
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.views.adapter.SelectedPropertiesAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.FragmentAllSelectedPropertiesBinding
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.di.AllSelectedPropertiesModule
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.di.DaggerAllSelectedPropertiesComponent

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest

class AllSelectedPropertiesFragment : BaseFragment<FragmentAllSelectedPropertiesBinding, AllSelectedPropertiesViewModel>(
    R.layout.fragment_all_selected_properties
) {
    /**
     * A single adapter instance per fragment, so it is reused each time the view is recreated.
     */
    private val selectedUnitsAdapter = SelectedPropertiesAdapter()

    /**
     * Enabled from creation, so back presses never pop directly. Leaving happens only when the
     * effect stream delivers `Dismiss`.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered with the fragment as lifecycle owner, so the callback acts only while the
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the component from this fragment's module plus the shared core and analytic
     * components, then injects fields such as `viewModel`.
     */
    override fun onInitDependencyInjection() {
        DaggerAllSelectedPropertiesComponent.builder()
            .allSelectedPropertiesModule(AllSelectedPropertiesModule(this))
            .coreComponent(getCoreComponent())
            .analyticComponent(getAnalyticComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter passes the tapped item, and the view model decides what removal does.
        selectedUnitsAdapter.onRemoveClickListener = {
            viewModel.processAction(AllSelectedPropertiesAction.RemoveProperty(it))
        }
        viewBinding.propertiesRV.apply {
            adapter = selectedUnitsAdapter
            layoutManager = LinearLayoutManager(context)
            // divider drawable resource
            addDividerDecorator(R.drawable.divider_line)
        }

        // Collection pauses below STARTED, so `popBackStack` is never called while the view is
        // stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effect.collectLatest { effect ->
                when (effect) {
                    AllSelectedPropertiesEffect.Dismiss -> popBackStack()
                }
            }
        }

        // With `collectLatest`, a newer state cancels rendering of an older one still in progress.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collectLatest { state ->
                viewBinding.fullScreenLoadingView.setVisible(state.isLoading)
                // The error is shown again for every collected state that carries a non-null
                // error.
                state.error?.let {
                    showError(it)
                }
                // Set before `submitList` so rows bound for the new list read the current flag.
                selectedUnitsAdapter.canRemove = state.canRemove
                // The first flag is true only when the context locale is not Arabic. The second is
                // always false here.
                selectedUnitsAdapter.submitList(state.properties.map { propertyEntity ->
                    propertyEntity.toUIModel(!requireContext().isAr(), false)
                })
            }
        }
    }
}
