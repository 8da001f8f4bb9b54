/*
 * Builds a MultiOptionFilterViewModel from the fragment's title and filterItem, read through the
 * module.
 */
package ae.mitevel.dari.commons.views.filter.fragment.mutlioption.di

import ae.mitevel.dari.commons.views.filter.fragment.mutlioption.MultiOptionFilterViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MultiOptionFilterViewModelFactory(private val module: MultiOptionFilterModule) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass, so the cast holds only when MultiOptionFilterViewModel is requested;
        // both fields must be set before creation.
        return MultiOptionFilterViewModel(
            module.fragment.title, module.fragment.filterItem
        ) as T
    }
}
