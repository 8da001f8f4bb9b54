/*
 * Shows a dialog for entering a claim demand: a mandatory demand text, an optional claim value in
 * AED and an optional percentage. Each field edit is stored on the view model and then checked
 * with verify. The view model answers through three flows collected here. The view state sets the
 * submit button and loading overlay, the event flow closes the dialog or shows an error, and the
 * claim flow fills in the fields when an existing claim is edited.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseDialog
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.formatCurrency
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.inputfield.InputFieldWithStates
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.drc.R
import ae.mitevel.dari.features.application.drc.databinding.FragmentAddClaimDemandBinding
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.di.AddClaimDemandModule
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.di.DaggerAddClaimDemandComponent

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.collectLatest

class AddClaimDemandFragment : BaseDialog<FragmentAddClaimDemandBinding, AddClaimDemandViewModel>(
    R.layout.fragment_add_claim_demand,
) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerAddClaimDemandComponent.builder()
            .addClaimDemandModule(AddClaimDemandModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted pauses collection while the dialog is below STARTED, so popBackStack
        // and showError only run while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.event.collectLatest { event ->
                if (event is AddClaimDemandEvent.Dismiss) popBackStack()
                else if (event is AddClaimDemandEvent.ShowError) showError(event.error)
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.addClaimDemandViewState.collectLatest { state ->
                if (state is AddClaimDemandViewState.Submitting) {
                    showHideLoadingFieldsLoader(true)
                    // Disabling the button while submitting keeps a second submit from starting
                    // before the first one settles.
                    viewBinding.BtnSubmit.isEnabled = false
                } else if (state is AddClaimDemandViewState.CanNotSubmit) {
                    showHideLoadingFieldsLoader(false)
                    viewBinding.BtnSubmit.isEnabled = false
                } else if (state is AddClaimDemandViewState.CanSubmit) {
                    showHideLoadingFieldsLoader(false)
                    viewBinding.BtnSubmit.isEnabled = true
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.toEditClaimStateFlow.collectLatest { claim ->
                claim?.let {
                    viewBinding.demand.text = it.demand
                    viewBinding.claimValue.text = it.claimValue.formatCurrency()
                    viewBinding.percentage.text = it.interest.toString()
                }
            }
        }

        viewBinding.apply {
            demand.apply {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.Text)
                setMandatory(true)
                // The value is stored before verify is called, so verify judges the text just
                // entered rather than the previous one.
                onTextChange = {
                    this@AddClaimDemandFragment.viewModel.demandText = it
                    this@AddClaimDemandFragment.viewModel.verify()
                }
                isEnabled = true
            }
            claimValue.apply {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.NumberDecimal)
                setMandatory(false)
                // The raw text is passed on unparsed; the currency formatting applies only to the
                // prefilled value.
                onTextChange = {
                    this@AddClaimDemandFragment.viewModel.demandValue = it
                    this@AddClaimDemandFragment.viewModel.verify()
                }
                isEnabled = true
                setCurrency(getString(R.string.aed))
            }

            percentage.apply {
                setImeAction(EditorInfo.IME_ACTION_NEXT)
                setInputType(InputFieldWithStates.InputType.NumberDecimal)
                setMandatory(false)
                onTextChange = {
                    this@AddClaimDemandFragment.viewModel.percentage = it
                    this@AddClaimDemandFragment.viewModel.verify()
                    val percentage = it.toDoubleOrNull()
                    percentage?.let {
                        // Text that does not parse as a number, such as an empty field, leaves any
                        // earlier error in place. For example, "150" shows the error and "99.5"
                        // clears it. The check only marks the field, and verify has already run.
                        setError(if (percentage > 100) getString(R.string.err_drc_claim_percentage) else null)
                    }
                }
                isEnabled = true
            }
            BtnSubmit.text = getString(R.string.add)
        }
    }

    /**
     * While shown, the form is dimmed to half opacity and touchInterceptorView covers it to take
     * taps on the fields. Both the CanSubmit and CanNotSubmit states restore full opacity and hide
     * it.
     */
    fun showHideLoadingFieldsLoader(shouldShow: Boolean) {
        viewBinding.apply {
            if (shouldShow) {
                container.alpha = 0.5f
                BtnSubmit.isLoading = true
                touchInterceptorView.setVisible(true)
            } else {
                container.alpha = 1f
                BtnSubmit.isLoading = false
                touchInterceptorView.setVisible(false)
            }
        }
    }
}
