/*
 * Runs a service search screen and hands the picked service back to the screen before it. Typing
 * in searchView gives the adapter the new search word, redraws every row, and posts the query to
 * the view model's searchWord. The fragment observes the view model's searchResult, passes each
 * list to the adapter, and shows releventResultView when the list is empty. Tapping a result
 * stores it under "selected_service" in previousSavedStateHandle and posts Dismiss. Dismiss pops
 * the back stack. The view model must be injected before onInitDataBinding and onViewCreated read
 * it.
 */
package ae.mitevel.dari.features.services.search

import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.bindings.setItemDecorationSpacing
import ae.mitevel.dari.commons.ui.bindings.setVisible
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.ui.model.Service
import ae.mitevel.dari.features.services.R
import ae.mitevel.dari.features.services.databinding.FragmentSearchServicesBinding
import ae.mitevel.dari.features.services.search.di.DaggerSearchServicesComponent
import ae.mitevel.dari.features.services.search.di.SearchServicesModule

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

class FragmentServicesSearch : BaseFragment<FragmentSearchServicesBinding, SearchViewModel>(R.layout.fragment_search_services) {

    override fun onInitDataBinding() {
        viewBinding.apply {
            viewModel = this@FragmentServicesSearch.viewModel

            val manager = LinearLayoutManager(RVSearchResult.context, LinearLayoutManager.VERTICAL, false)

            RVSearchResult.apply {
                layoutManager = manager
                setHasFixedSize(true)
                setItemDecorationSpacing(
                    resources.getDimensionPixelSize(R.dimen.spacing_16),
                    resources.getDimensionPixelSize(R.dimen.spacing_8)
                )
                // The tapped service is written before Dismiss is posted, so it is already in the
                // earlier screen's saved state when that screen comes back; if
                // previousSavedStateHandle is null, nothing is stored but the screen still closes.
                adapter = SearchServicesAdapter {
                    val searchViewModel = this@FragmentServicesSearch.viewModel
                    searchViewModel.previousSavedStateHandle?.set("selected_service", it)

                    // postValue hands Dismiss to the event LiveData observed in onViewCreated, and
                    // handleEvent turns it into popBackStack.
                    searchViewModel._event.postValue(ServiceSearchEvent.Dismiss)
                }

            }

            searchView.apply {
                onTextChange = { query ->
                    (RVSearchResult.adapter as SearchServicesAdapter).let {
                        it.searchWord = query
                        // Every current row is rebound so it can use the new search word before
                        // any new results arrive; with zero items the range is empty and nothing
                        // is redrawn.
                        it.notifyItemRangeChanged(0, it.itemCount)
                    }
                    this@FragmentServicesSearch.viewModel.searchWord.postValue(query)
                }
            }

        }
    }

    override fun onInitDependencyInjection() {
        // The module gets this fragment and the component gets the core component; inject fills
        // the fields, including viewModel, that the other callbacks use.
        DaggerSearchServicesComponent.builder()
            .searchServicesModule(SearchServicesModule(this))
            .coreComponent(getCoreComponent())
            .build().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.searchResult, ::handleData)
        observe(viewModel.event, ::handleEvent)
    }

    private fun handleData(data: List<Service>) {
        // The empty-state view is shown only for an empty list, for example zero matches for the
        // query.
        viewBinding.releventResultView.setVisible(data.isEmpty())
        (viewBinding.RVSearchResult.adapter as SearchServicesAdapter).submitList(data)
    }

    private fun handleEvent(event: ServiceSearchEvent) {
        when (event) {
            ServiceSearchEvent.Dismiss -> findNavController().popBackStack()
        }
    }

}
