/*
 * Builds the properties validation view model from the fragment the module holds. It parses the
 * fragment's navigation arguments and passes their validations, together with the handle from
 * previousSavedStateHandle, to the view model.
 */
package ae.mitevel.dari.commons.views.validation.properties.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationFragmentArgs
import ae.mitevel.dari.commons.views.validation.properties.PropertiesValidationViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class PropertiesValidationViewModelFactory(private val module: PropertiesValidationModule) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // NavArgsLazy reads the bundle through PropertiesValidationArgumentsProvider, so a
        // fragment without arguments fails here with IllegalStateException.
        val args = NavArgsLazy(
            PropertiesValidationFragmentArgs::class,
            PropertiesValidationArgumentsProvider(module.fragment)
        ).value
        val previousSavedStateHandle = module.fragment.previousSavedStateHandle()

        return PropertiesValidationViewModel(
            args.validations,
            previousSavedStateHandle
        ) as T
    }
}
