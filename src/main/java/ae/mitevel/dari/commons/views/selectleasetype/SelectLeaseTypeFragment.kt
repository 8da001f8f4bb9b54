/*
 * Shows a screen for choosing between a single-unit and a multiple-unit lease. Tapping either
 * radio button or its label sends a Select action to the view model, checks that button and
 * unchecks the other. The view model replies through two flows collected in the fragment's
 * lifecycle scope while it is started. The view-state flow disables the submit button or enables
 * it with a listener that sends Submit for the current type. The effect flow's Dismiss pops the
 * back stack.
 */
package ae.mitevel.dari.commons.views.selectleasetype

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.SelectLeaseTypeBinding
import ae.mitevel.dari.commons.views.selectleasetype.di.DaggerSelectLeaseTypeComponent
import ae.mitevel.dari.commons.views.selectleasetype.di.SelectLeaseTypeModule
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest

class SelectLeaseTypeFragment :
    BaseFragment<SelectLeaseTypeBinding, SelectLeaseTypeViewModel>(R.layout.select_lease_type) {


    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    /**
     * Builds the Dagger component from this fragment's own module and the shared core component,
     * then injects into this fragment.
     */
    override fun onInitDependencyInjection() {
        DaggerSelectLeaseTypeComponent
            .builder().selectLeaseTypeModule(SelectLeaseTypeModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launchWhenStarted {
            // collectLatest drops handling of an earlier effect if a newer one arrives first.
            viewModel.effect.collectLatest {
                when (it) {
                    SelectLeaseTypeEffect.Dismiss -> popBackStack()
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.selectLeaseTypeViewState.collectLatest { viewState ->
                when (viewState) {
                    // The empty listener replaces any earlier Submit handler, so a disabled button
                    // holds no stale lease type.
                    SelectLeaseTypeViewState.CanNotSubmit -> {
                        viewBinding.BtnSubmit.isEnabled = false
                        viewBinding.BtnSubmit.onClickListener = { }
                    }
                    is SelectLeaseTypeViewState.CanSubmit -> {
                        // Each CanSubmit state rebinds the listener, so Submit carries the type
                        // from the latest state; after switching from single to multiple units it
                        // sends MULTIPLE_UNITS.
                        viewBinding.BtnSubmit.isEnabled = true
                        viewBinding.BtnSubmit.onClickListener = {
                            viewModel.processAction(
                                SelectLeaseTypeAction.Submit(
                                    viewState.leaseUnitType
                                )
                            )
                        }
                    }
                }
            }
        }
        viewBinding.singleUnitRadioBtn.setOnClickListener {
            viewModel.processAction(SelectLeaseTypeAction.Select(LeaseUnitType.SINGLE_UNIT))
            viewBinding.singleUnitRadioBtn.isChecked = true
            viewBinding.multipleUnitRadioBtn.isChecked = false
        }
        // The radio button and its label share one listener, so tapping either selects the same
        // type.
        viewBinding.singleUnitRadioBtn.setOnClickListener(singleClickListener)
        viewBinding.singleUnitText.setOnClickListener(singleClickListener)

        viewBinding.multipleUnitRadioBtn.setOnClickListener(multipleClickListener)
        viewBinding.multipleUnitText.setOnClickListener(multipleClickListener)
        viewBinding.BtnSubmit.drawableEnd = R.drawable.ic_arrow
    }

    /**
     * Radio states are set by hand to keep the two buttons mutually exclusive, while the view
     * model decides through its view state whether submitting is allowed.
     */
    private val singleClickListener = View.OnClickListener {
        viewModel.processAction(SelectLeaseTypeAction.Select(LeaseUnitType.SINGLE_UNIT))
        viewBinding.singleUnitRadioBtn.isChecked = true
        viewBinding.multipleUnitRadioBtn.isChecked = false
    }

    /**
     * Same steps as the single-unit listener, but for MULTIPLE_UNITS, with the checked states
     * swapped.
     */
    private val multipleClickListener = View.OnClickListener {
        viewModel.processAction(SelectLeaseTypeAction.Select(LeaseUnitType.MULTIPLE_UNITS))
        viewBinding.multipleUnitRadioBtn.isChecked = true
        viewBinding.singleUnitRadioBtn.isChecked = false
    }
}
