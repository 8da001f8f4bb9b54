/*
 * Shows a read-only review of a property's details by wiring a Dagger-built view model into data
 * binding. onInitDependencyInjection injects with this fragment passed into the module.
 * onViewCreated then starts two collectors on the view lifecycle scope. One renders each view
 * state as a loading indicator, an error popup, or the detail grid with header texts. The other
 * pops the back stack when the view model emits CloseScreen.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview

import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.addDividerDecorator
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.navigation.popBackStack
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.adapter.TextInfoAdapter
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.di.DaggerPropertyDetailsReviewComponent
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.di.PropertyDetailsReviewModule
import ae.mitevel.dari.commons.views.databinding.FragmentPropertyDetailsReviewBinding
import ae.mitevel.dari.commons.views.popup.showError

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import kotlinx.coroutines.flow.collectLatest

class FragmentPropertyDetailsReview :
    BaseFragment<FragmentPropertyDetailsReviewBinding, PropertyDetailsReviewViewModel>(
        R.layout.fragment_property_details_review
    ) {

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        // The module wraps this fragment, and getCoreComponent supplies the shared core graph. A
        // new component is built for each fragment instance, and inject fills its members.
        DaggerPropertyDetailsReviewComponent.builder()
            .propertyDetailsReviewModule(PropertyDetailsReviewModule(this))
            .coreComponent(getCoreComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenCreated pauses collection while the view lifecycle is below CREATED, and the
        // coroutine ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.viewState.collectLatest {
                viewBinding.apply {
                    // Loading takes priority. A state that is loading and also carries an error
                    // shows only the spinner, not the error popup.
                    if (it.isLoading)
                        loadingView
                            .setVisible(true)
                    else if (it.error != null) {
                        loadingView.setVisible(false)
                        showError(it.error)
                    } else {
                        loadingView
                            .setVisible(false)
                        // Each successful state resets a two-column grid and calls
                        // addDividerDecorator again on the same list.
                        detailsRV.layoutManager =
                            GridLayoutManager(detailsRV.context, 2)
                        detailsRV.addDividerDecorator(
                            R.drawable.zerodp_divider_item_decoration
                        )
                        // A new adapter is built for every state. show is set after submitList,
                        // and notifyDataSetChanged then redraws the list with that flag.
                        detailsRV.adapter = TextInfoAdapter().apply {
                            submitList(it.fields)
                            show = true
                            notifyDataSetChanged()
                        }
                        // A null header field leaves its view unchanged, so text from an earlier
                        // state stays on screen. The type and address views are only made visible
                        // here, never hidden.
                        it.imageRes?.let(propertyIcon::setImageResource)
                        it.type?.let { type ->
                            TVType.text = type
                            TVType.setVisible(true)
                        }

                        it.title?.let(unitNumberTV::setText)
                        it.subTitle?.let(regNumber::setText)

                        it.address?.let { address ->
                            addressTV.text = address
                            addressTV.setVisible(true)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.effect.collectLatest {
                when (it) {
                    // popBackStack leaves this screen. The collector runs on the view scope, so it
                    // stops with the view.
                    PropertyDetailsReviewEffect.CloseScreen -> {
                        popBackStack()
                    }
                }
            }
        }

    }

}
