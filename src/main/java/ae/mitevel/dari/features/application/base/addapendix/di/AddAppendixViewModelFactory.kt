/*
 * Builds the appendix view model from the fragment's navigation arguments and from the previous
 * back-stack entry's saved state, both reached through the module.
 */
package ae.mitevel.dari.features.application.base.addapendix.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.features.application.base.addapendix.AddAppendixFragmentArgs
import ae.mitevel.dari.features.application.base.addapendix.AddAppendixViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class AddAppendixViewModelFactory(
    private val module: AddAppendixModule,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lazy delegate is read only inside create, so the arguments are resolved when the
        // view model is first requested.
        val navArgs by module.fragment.navArgs<AddAppendixFragmentArgs>()
        // An AddAppendixViewModel is returned whatever class is requested, cast to T.
        return AddAppendixViewModel(
            savedStateHandle = module.fragment.previousSavedStateHandle(),
            appendixIndex = navArgs.appendixIndex,
            contentAr = navArgs.contentAr,
            contentEn = navArgs.contentEn
        ) as T
    }
}
