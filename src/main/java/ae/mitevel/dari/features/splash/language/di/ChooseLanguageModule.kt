/*
 * Supplies the language screen's view model. It builds the model through
 * ChooseLanguageViewModelFactory and keeps it in the fragment's ViewModelProvider.
 */
package ae.mitevel.dari.features.splash.language.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.features.splash.language.ChooseLanguageFragment
import ae.mitevel.dari.features.splash.language.ChooseLanguageViewModel

import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class ChooseLanguageModule(val fragment: ChooseLanguageFragment) {

    @Provides
    fun provideViewModel(keyValueDatabase: KeyValueDatabase): ChooseLanguageViewModel {
        val factory = ChooseLanguageViewModelFactory(keyValueDatabase, this)
        // Because the provider is tied to the fragment, later provide calls return the stored
        // instance while the fragment lives. The factory runs only on the first request.
        val viewModelProvider = ViewModelProvider(fragment, factory)
        return viewModelProvider.get(ChooseLanguageViewModel::class.java)
    }
}
