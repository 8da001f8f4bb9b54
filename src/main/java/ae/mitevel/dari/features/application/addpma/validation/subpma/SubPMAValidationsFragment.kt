/*
 * Shows a list of SubPMA validation entries and leaves the screen when the view model sends
 * Dismiss. A Dagger component built with a module that receives this fragment injects its
 * dependencies, data binding receives the view model, and onViewCreated registers observers for
 * the list and for events before it sets up the RecyclerView. Each list update is passed to the
 * adapter's submitList for diffing.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.features.application.addpma.R
import ae.mitevel.dari.features.application.addpma.databinding.FragmentSubPmaValidationErrorsBinding
import ae.mitevel.dari.features.application.addpma.validation.subpma.di.DaggerSubPMAValidationsComponent
import ae.mitevel.dari.features.application.addpma.validation.subpma.di.SubPMAValidationsModule
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

class SubPMAValidationsFragment :
    BaseFragment<FragmentSubPmaValidationErrorsBinding, SubPMAValidationsViewModel>(R.layout.fragment_sub_pma_validation_errors) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the component with a module constructed from this fragment, then injects this
     * fragment's dependencies.
     */
    override fun onInitDependencyInjection() {
        DaggerSubPMAValidationsComponent.builder().subPMAValidationsModule(
            SubPMAValidationsModule(this)
        ).build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is looked up each time a list arrives, and the cast expects the
        // SubPMAValidationAdapter that is assigned further down in this method.
        observe(viewModel.subPMAs) {
            (viewBinding.subPMAValidations.adapter as SubPMAValidationAdapter).submitList(it)
        }
        observe(viewModel.event) {
            when (it) {
                // Dismiss pops this screen off the back stack.
                SubPMAsValidationEvent.Dismiss -> {
                    popBackStack()
                }
            }
        }
        viewBinding.subPMAValidations.apply {
            adapter = SubPMAValidationAdapter()
            layoutManager = LinearLayoutManager(requireContext())
            // This tells RecyclerView that changes to its content do not change its own size, so
            // it can skip some layout passes.
            setHasFixedSize(true)
            setItemDecorationSpacing(
                resources.getDimensionPixelSize(R.dimen.padding_8),
                resources.getDimensionPixelSize(R.dimen.padding_16_dp)
            )
        }
    }
}
