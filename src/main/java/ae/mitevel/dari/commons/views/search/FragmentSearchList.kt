/*
 * Hosts a search field whose text is handed back to the previous back-stack entry before this
 * screen closes. The fragment injects its view model through the search task component, binds it
 * to the layout, then routes user actions through the view model's single-shot event stream into
 * handleEvent. Both the search button and the field's own action store the text under
 * PARAM_SEARCH_ID and then post Dismiss, which pops the back stack. ClearFilters only empties the
 * field.
 */
package ae.mitevel.dari.commons.views.search

import ae.mitevel.dari.commons.ui.base.BaseFragment
import ae.mitevel.dari.commons.ui.extensions.getCoreComponent
import ae.mitevel.dari.commons.ui.extensions.observe
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.databinding.FragmentSearchListBinding
import ae.mitevel.dari.commons.views.search.di.DaggerSearchTaskComponent
import ae.mitevel.dari.commons.views.search.di.SearchTaskModule
import ae.mitevel.dari.commons.views.searchview.InputType
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController

class FragmentSearchList : BaseFragment<FragmentSearchListBinding, SearchListViewModel>(R.layout.fragment_search_list) {

    companion object {
        /**
         * The entered text is written to the previous entry's saved state handle under this key,
         * so the caller reads its result with this same key.
         */
        const val PARAM_SEARCH_ID = "PARAM_SEARCH_ID"
    }

    override fun onInitDataBinding() {
        viewBinding.viewModel = viewModel
    }

    override fun onInitDependencyInjection() {
        DaggerSearchTaskComponent.builder()
            .searchTaskModule(SearchTaskModule(this))
            .coreComponent(getCoreComponent())
            .build()
            .inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the listeners below, so events they post reach handleEvent.
        observe(viewModel.event, ::handleEvent)
        viewBinding.BtnSearch.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                PARAM_SEARCH_ID, viewBinding.searchView.binding.searchET.text.toString()
            )

            // Dismiss is posted rather than popping directly, so the pop happens in handleEvent on
            // the main thread after this click returns.
            viewModel._event.postValue(SearchTaskEvent.Dismiss)
        }
        viewModel.searchTxt?.let {
            viewBinding.searchView.setText(it)
        }
        viewModel.inputType?.let {
            // Maps the view-level input type onto the platform's text or number keyboard class.
            // With no input type, the field keeps its layout setting.
            viewBinding.searchView.binding.searchET.inputType = when (it) {
                InputType.Text -> android.text.InputType.TYPE_CLASS_TEXT
                InputType.Number -> android.text.InputType.TYPE_CLASS_NUMBER
            }
        }
        viewBinding.searchView.action = {
            viewModel._event.postValue(
                SearchTaskEvent.ApplyFilter(viewBinding.searchView.binding.searchET.text.toString())
            )
        }

        // Focus the search field and open the soft keyboard
        val searchET = viewBinding.searchView.binding.searchET
        searchET.requestFocus()
        val inputMethodManager =
            searchET.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(searchET, 0)
    }

    private fun handleEvent(event: SearchTaskEvent) {
        when (event) {
            SearchTaskEvent.Dismiss -> {
                findNavController().popBackStack()
            }
            is SearchTaskEvent.ApplyFilter -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    PARAM_SEARCH_ID, event.selectedItem
                )
                viewModel._event.postValue(SearchTaskEvent.Dismiss)
            }
            SearchTaskEvent.ClearFilters -> {
                viewBinding.searchView.setText("")
            }
        }
    }


}
