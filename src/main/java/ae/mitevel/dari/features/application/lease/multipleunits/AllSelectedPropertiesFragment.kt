/*
 * Shows the properties selected for a lease application as a list, lets the user remove a property
 * or open its review details, and turns view model effects into navigation or a confirm dialog.
 * Click listeners on the adapter either send actions to the view model or navigate to the review
 * screen. Two coroutines tied to the view lifecycle collect the effect flow and the
 * selected-properties result flow. The result flow toggles the full-screen loader and fills the
 * adapter. Back presses go to the view model instead of popping directly, so leaving the screen
 * always passes through the Dismiss effect.
 */
package ae.mitevel.dari.features.application.lease.multipleunits

import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.commons.views.adapter.SelectedPropertiesAdapter
import ae.mitevel.dari.commons.views.dialog.confirm.ConfirmDialog
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.lease.R
import ae.mitevel.dari.features.application.lease.databinding.FragmentLeaseAllPropertiesBinding
import ae.mitevel.dari.features.application.lease.multipleunits.di.AllSelectedPropertiesModule
import ae.mitevel.dari.features.application.lease.multipleunits.di.DaggerAllSelectedPropertiesComponent

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest

class AllSelectedPropertiesFragment : BaseFragment<FragmentLeaseAllPropertiesBinding, AllSelectedPropertiesViewModel>(R.layout.fragment_lease_all_properties) {

    private val selectedUnitsAdapter = SelectedPropertiesAdapter()
    /**
     * Enabled from creation, so every back press while the fragment is attached is handed to
     * viewModel.dismiss(). The back stack is popped only when the view model answers with a
     * Dismiss effect.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle, so the dispatcher drops it once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the component from a module wrapping this fragment plus the shared core component,
     * then injects this fragment's fields.
     */
    override fun onInitDependencyInjection() {
        DaggerAllSelectedPropertiesComponent
            .builder()
            .allSelectedPropertiesModule(AllSelectedPropertiesModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedUnitsAdapter.onRemoveClickListener = {
            viewModel.processAction(AllSelectedPropertiesAction.RemoveProperty(it))
        }
        // The clicked id is converted to Long and opened in review details as a TAWTHEEQ property,
        // passing the view model's current application number.
        selectedUnitsAdapter.onUnitClickListener = {
            navigate(
                PropertyDetailsReviewFlowDirections.openReviewDetails(it.toLong(), PropertySystemType.TAWTHEEQ, viewModel.applicationNumber)
            )
        }
        // Read once when the view is created; later changes to viewModel.canRemove are not pushed
        // to the adapter here.
        selectedUnitsAdapter.canRemove = viewModel.canRemove
        viewBinding.propertiesRV.apply {
            adapter = selectedUnitsAdapter
            layoutManager = LinearLayoutManager(context)
            addDividerDecorator(R.drawable.divider_8)
        }

        // launchWhenStarted suspends collection while the view is below STARTED, so effects are
        // not handled while the fragment is off screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effect.collectLatest { effect ->
                if (effect is AllSelectedPropertiesEffect.Dismiss) {
                    popBackStack()
                } else if (effect == AllSelectedPropertiesEffect.CancelApp) {
                    ConfirmDialog.show(
                        childFragmentManager,
                        resources.getString(R.string.cancel_application),
                        resources.getString(R.string.cancel_property_application_message),
                        resources.getString(R.string.keep),
                        resources.getString(R.string.cancel),
                        DismissPropertiesAction(this@AllSelectedPropertiesFragment)
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectedPropertiesStateFlow.collectLatest { result ->
                when (result) {
                    is Result.Error -> {
                        // The loader is hidden on both error and success, so it does not stay
                        // visible after a request ends.
                        viewBinding.fullScreenLoadingView.setVisible(false)
                        showError(result)
                    }
                    Result.Loading -> {
                        viewBinding.fullScreenLoadingView.setVisible(true)
                    }
                    is Result.Success -> {
                        viewBinding.fullScreenLoadingView.setVisible(false)
                        selectedUnitsAdapter.submitList(
                            result.data.map {
                                // The first flag is the inverse of isAr(), so a non-Arabic device
                                // maps each item with true, false.
                                it.toUIModel(!requireContext().isAr(), false)
                            }
                        )
                    }
                }
            }
        }
    }
}
