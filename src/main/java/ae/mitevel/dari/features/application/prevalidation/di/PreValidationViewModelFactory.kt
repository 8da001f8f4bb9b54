/*
 * Builds the pre-validation view model from the fragment's navigation arguments and a resources
 * loader bound to the fragment's context.
 */
package ae.mitevel.dari.features.application.prevalidation.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.features.application.prevalidation.FragmentPreValidationArgs
import ae.mitevel.dari.features.application.prevalidation.PreValidationViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class PreValidationViewModelFactory( private val module: PreValidationModule ) : ViewModelProvider.Factory {
    override fun < T : ViewModel> create( modelClass: Class< T > ): T {
        // The delegate reads the fragment's arguments on first access, so create must run once
        // arguments are set, and after attach for requireContext.
        val navArgs: FragmentPreValidationArgs by module.fragment.navArgs()

        return PreValidationViewModel(
            navArgs.applicationType,
            navArgs.errorValidation,
            ResourcesLoader( module.fragment.requireContext() )
        ) as T
    }
}
