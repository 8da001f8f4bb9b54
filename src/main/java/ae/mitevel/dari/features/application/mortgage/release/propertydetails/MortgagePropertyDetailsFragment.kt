/*
 * Shows a mortgage property's details screen: a header card and a two-column field grid filled
 * from the view model's property state, plus a list of grouped application fields built from its
 * result state stream. The view model's effect stream drives navigation to the property review
 * flow, and both the toolbar back button and the system back press pop the back stack.
 * Dependencies are injected by a Dagger component built from the core component and a module that
 * receives this fragment.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails

import ae.mitevel.dari.features.application.R
import ae.mitevel.dari.commons.navigation.navigate
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.getVisible
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.collectLatestWhenStarted
import ae.mitevel.dari.commons.ui.extensions.collectWhenStarted
import ae.mitevel.dari.commons.ui.extensions.coreComponent
import ae.mitevel.dari.commons.views.PropertyDetailsReviewFlowDirections
import ae.mitevel.dari.commons.views.adapter.TextInfoAdapter
import ae.mitevel.dari.commons.views.popup.showError
import ae.mitevel.dari.commons.views.utils.toApplicationFieldsView
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.ApplicationFieldGroup
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.features.application.mortgage.databinding.FragmentMortgagePropertyDetailsBinding
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.di.DaggerMortgagePropertyDetailsComponent
import ae.mitevel.dari.features.application.mortgage.release.propertydetails.di.MortgagePropertyDetailsModule
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.flow.collectLatest

class MortgagePropertyDetailsFragment :
    BaseFragment<FragmentMortgagePropertyDetailsBinding, MortgagePropertyDetailsViewModel>(R.layout.fragment_mortgage_property_details) {

    /**
     * Enabled from creation, so once registered it takes over system back presses and pops the
     * back stack instead of using the activity's default handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as lifecycle owner means the callback only fires while the
        // fragment is started and is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onInitDataBinding() {
        viewBinding.apply {
            // The qualified this is needed because inside apply the receiver is the binding, whose
            // own viewModel property would otherwise shadow the fragment's.
            viewModel = this@MortgagePropertyDetailsFragment.viewModel
        }
    }

    override fun onInitDependencyInjection() {
        DaggerMortgagePropertyDetailsComponent.builder()
            .coreComponent(coreComponent)
            .mortgagePropertyDetailsModule(MortgagePropertyDetailsModule(this))
            .build()
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.onBackBtnClick = View.OnClickListener {
            popBackStack()
        }
        viewBinding.apply {
            // Expands or collapses the property details section
            propertyDetailsHeader.setOnClickListener {
                // The arrow's rotation serves as the expanded flag: 0 degrees switches to 180, and
                // any other value switches back to 0. The layout's visibility is flipped based on
                // its own current state.
                propertyDetailsArrow.rotation =
                    if (propertyDetailsArrow.rotation == 0f) 180f else 0f
                propertyDetailsLayout.setVisible(!propertyDetailsLayout.getVisible())
            }
        }

        collectWhenStarted(viewModel.effect){
            when(it){
                is MortgagePropertyDetailsEffect.OpenPropertyDetailsReview -> {
                    // The review flow receives the plot id and system type carried by the effect,
                    // and no application number.
                    navigate(
                        PropertyDetailsReviewFlowDirections.openReviewDetails(
                            plotId = it.plotId,
                            propertySystemType = it.propertySystemType,
                            applicationNumber = null
                        )
                    )
                }
            }
        }

        // Each emitted state installs a new two-column layout manager and a fresh adapter with the
        // state's fields, so the grid is rebuilt rather than updated in place.
        collectLatestWhenStarted(viewModel.propertyDetailsViewState) {
            viewBinding.apply {
                detailsRV.apply {
                    layoutManager = GridLayoutManager(context, 2)
                    addDividerDecorator(R.drawable.divider)

                    adapter = TextInfoAdapter().apply {
                        submitList(it.fields)
                        show = true
                        notifyDataSetChanged()
                    }
                }

                // Each optional header value is applied only when it is non-null; a null leaves
                // that view's current image, text or visibility untouched.
                it.imageRes?.let { imageVal -> propertyIcon.setImageResource(imageVal) }
                it.type?.let { type ->
                    TVType.apply {
                        text = type
                        setVisible(true)
                    }
                }
                it.title?.let { title -> unitNumberTV.text = title }
                it.subTitle?.let { subTitle -> regNumber.text = subTitle }
                it.address?.let { addr ->
                    addressTV.apply {
                        text = addr
                        setVisible(true)
                    }
                }

            }
        }
        // launchWhenStarted suspends collection while the fragment is below the started state, so
        // loading and result updates reach the views only while the fragment is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collectLatest {
                when (it) {
                    is Result.Loading -> {
                        viewBinding.fullScreenLoadingView.setVisible(true)
                    }

                    is Result.Success -> {
                        viewBinding.fullScreenLoadingView.setVisible(false)
                        // The cast checks only the Pair class, not its type arguments. The payload
                        // should be a pair of optional field groups and a map from group key to
                        // fields, and a payload that is not a Pair throws ClassCastException here.
                        val data = (it.data as Pair<List<ApplicationFieldGroup>?, Map<String?, List<ApplicationField>>>)

                        viewBinding.contentLayout.apply {
                            // Clearing first makes each success replace the generated field views
                            // rather than add them after the previous ones.
                            removeAllViews()
                            data.second.toApplicationFieldsView(
                                requireContext(),
                                fieldsGroup = data.first
                            ).forEach { addView(it) }
                        }
                    }

                    is Result.Error -> {
                        viewBinding.fullScreenLoadingView.setVisible(false)
                        // An error hides the loader and leaves any field views built earlier in
                        // place.
                        showError(it)
                    }
                    else -> {}
                }
            }
        }
    }

}
