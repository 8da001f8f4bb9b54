/*
 * ViewModelProvider factory that builds ChooseLanguageViewModel from the injected KeyValueDatabase
 * and a ResourcesLoader over the module fragment's context.
 */
package ae.mitevel.dari.features.splash.language.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.features.splash.language.ChooseLanguageViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ChooseLanguageViewModelFactory(private val keyValueDatabase: KeyValueDatabase,
                                     private val module: ChooseLanguageModule
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // requireContext throws IllegalStateException when the fragment is not attached, so create
        // must run only while the fragment is attached.
        val resourcesLoader = ResourcesLoader(module.fragment.requireContext())
        val fragment = ChooseLanguageViewModel(keyValueDatabase, resourcesLoader)
        return fragment as T
    }
}
