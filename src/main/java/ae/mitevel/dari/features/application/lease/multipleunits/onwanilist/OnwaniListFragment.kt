/*
 * Shows a list of Onwani addresses, sends each user action to the view model as an OnwaniAction,
 * and reacts to what the view model publishes. A Dagger component injects the list adapter.
 * onViewCreated wires the toolbar, the submit button and the list, then starts two collectors.
 * stateFlow drives the submit button and the error popup, and effect drives navigation back.
 */
package ae.mitevel.dari.features.application.lease.multipleunits.onwanilist

import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.features.application.lease.R
import ae.mitevel.dari.features.application.lease.databinding.FragmentOnwaniListBinding
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di.DaggerOnwaniComponent
import ae.mitevel.dari.features.application.lease.multipleunits.onwanilist.di.OnwaniModule

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OnwaniListFragment : BaseFragment<FragmentOnwaniListBinding, OnwaniViewModel>(R.layout.fragment_onwani_list) {

    override fun onInitDependencyInjection() {
        DaggerOnwaniComponent.builder()
            .onwaniModule(OnwaniModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }

    @Inject
    lateinit var adapter: OnwaniListAdapter

    /**
     * No variables are bound into the layout, so all view work goes through viewBinding in
     * onViewCreated.
     */
    override fun onInitDataBinding() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            setupToolbar()
            setSubmitButton()
            onwaniAddressRecyclerView.setup()
        }
        consumeState()
        consumeEffect()
    }

    /**
     * A tap only sends Submit. Whether the button can be tapped depends on the EnableSubmit state
     * handled in consumeState.
     */
    private fun FragmentOnwaniListBinding.setSubmitButton() {
        BtnSubmit.text = getString(R.string.submit)
        BtnSubmit.onClickListener = { viewModel.processAction(OnwaniAction.Submit) }
    }

    private fun RecyclerView.setup() {
        // Inside this extension, the bare name adapter is the RecyclerView's own property, so the
        // qualified this@OnwaniListFragment is needed to reach the injected adapter.
        adapter = this@OnwaniListFragment.adapter.apply {
            onSelectedAddressListener = { viewModel.processAction(OnwaniAction.SelectOnwaniAddress(it)) }
        }
        addDividerDecorator(R.drawable.row_divider)
    }

    private fun FragmentOnwaniListBinding.setupToolbar() =
        toolbar.apply {
            title = getString(R.string.onwani_list)
            // The toolbar back button and the system back press both send Dismiss, so closing
            // always goes through the view model and returns as an effect.
            onBackBtnClick = View.OnClickListener { viewModel.processAction(OnwaniAction.Dismiss) }
            // Registered against viewLifecycleOwner, so the callback is removed when the view is
            // destroyed and a recreated view does not stack callbacks.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                viewModel.processAction(OnwaniAction.Dismiss)
            }
        }

    private fun consumeState() = lifecycleScope.launch {
        // Collects only if the fragment has at least been created when the coroutine starts
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // collectLatest cancels work on an older state as soon as a newer one arrives.
            viewModel.stateFlow.collectLatest { state: OnwaniState ->
                when (state) {
                    is OnwaniState.Error -> {
                        showError(R.string.general_error)
                    }

                    // Nothing here disables the button again, and IDLE or any other state leaves
                    // it unchanged.
                    OnwaniState.EnableSubmit -> {
                        viewBinding.BtnSubmit.isEnabled = true
                    }

                    else -> {}
                }
            }
        }
    }

    private fun consumeEffect() {
        lifecycleScope.launch {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                viewModel.effect.collectLatest { effect: OnwaniEffect ->
                    when (effect) {
                        // Dismiss is the only effect handled, and it pops the navigation back
                        // stack.
                        OnwaniEffect.Dismiss -> {
                            popBackStack()
                        }
                    }
                }
            }
        }
    }

}
