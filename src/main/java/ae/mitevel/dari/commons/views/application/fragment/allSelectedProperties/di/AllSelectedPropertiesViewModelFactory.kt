/*
 * Builds the selected-properties view model from the fragment's navigation arguments and the saved
 * state handle of the previous back-stack entry.
 */
package ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesFragmentArgs
import ae.mitevel.dari.commons.views.application.fragment.allSelectedProperties.AllSelectedPropertiesViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class AllSelectedPropertiesViewModelFactory constructor(private val module: AllSelectedPropertiesModule) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The arguments are resolved from the fragment's arguments bundle each time create runs.
        val args: AllSelectedPropertiesFragmentArgs by module.fragment.navArgs()
        // modelClass is not consulted, so this view model is returned for any requested class,
        // hence the unchecked cast; toMutableList hands it a new list rather than the argument
        // array.
        return AllSelectedPropertiesViewModel(
            module.fragment.previousSavedStateHandle(),
            args.selectedProperties.toMutableList(),
            args.canRemove
        ) as T
    }
}
