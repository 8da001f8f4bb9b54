/*
 * Shows the properties selected for an application in a divided vertical list and lets the user
 * remove them when the view model allows it. Data flows one way: the view model's
 * selectedPropertiesStateFlow is mapped to UI models and submitted to the adapter. A remove click
 * goes back to the view model as a RemoveProperty action. Back presses go to viewModel.dismiss()
 * rather than leaving directly, and the fragment only pops the back stack when the effect flow
 * emits Dismiss.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.ui.extensions.isAr
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.adapter.SelectedPropertiesAdapter
import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.di.AllSelectedPropertiesModule
import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.di.DaggerAllSelectedPropertiesComponent
import ae.mitevel.dari.commons.views.databinding.FragmentSelectedPropertiesAllBinding

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.coroutines.flow.collectLatest

class AllSelectedPropertiesFragment :
    BaseFragment<FragmentSelectedPropertiesAllBinding, AllSelectedPropertiesViewModel>(R.layout.fragment_selected_properties_all) {

    private val selectedUnitsAdapter = SelectedPropertiesAdapter()
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The fragment is the lifecycle owner here, so the dispatcher calls this callback only
        // while the fragment is started and drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDependencyInjection() {
        DaggerAllSelectedPropertiesComponent.builder()
            .allSelectedPropertiesModule(AllSelectedPropertiesModule(this))
            .coreComponent(coreComponent)
            .build()
            .inject(this)
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedUnitsAdapter.apply {
            onRemoveClickListener = {
                viewModel.processAction(AllSelectedPropertiesAction.RemoveProperty(it))
            }
            // This value is read once, when the view is created, so later changes to the view
            // model's canRemove do not reach the adapter.
            canRemove = viewModel.canRemove
        }
        viewBinding.propertiesRV.apply {
            adapter = selectedUnitsAdapter
            layoutManager = LinearLayoutManager(context)
            // divider drawable resource id
            addDividerDecorator(R.drawable.divider_line)
        }
        // Collection runs in the view lifecycle's scope, so it pauses below STARTED and is
        // cancelled when the view is destroyed. This keeps popBackStack from running while the
        // view is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.effect.collectLatest {
                when (it) {
                    is AllSelectedPropertiesEffect.Dismiss -> popBackStack()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.selectedPropertiesStateFlow.collectLatest {
                // The first flag is true for any non-Arabic locale and the second is always false.
                // collectLatest drops a mapping still in progress when a newer list arrives.
                selectedUnitsAdapter.submitList(it.map { propertyEntity ->
                    propertyEntity.toUIModel(!requireContext().isAr, false)
                })
            }
        }
    }
}
