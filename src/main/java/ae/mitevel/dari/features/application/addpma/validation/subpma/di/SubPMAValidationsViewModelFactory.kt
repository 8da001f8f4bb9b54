/*
 * Builds SubPMAValidationsViewModel from the fragment held by the module, reading its navigation
 * arguments and passing the validations array to the view model as a list.
 */
package ae.mitevel.dari.features.application.addpma.validation.subpma.di

import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsFragmentArgs
import ae.mitevel.dari.features.application.addpma.validation.subpma.SubPMAValidationsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class SubPMAValidationsViewModelFactory(private val module: SubPMAValidationsModule) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val fragment = module.fragment
        // NavArgsLazy parses the Bundle with fromBundle on first access to args, at the return
        // below.
        val args: SubPMAValidationsFragmentArgs by NavArgsLazy(SubPMAValidationsFragmentArgs::class) {
            fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
        // modelClass is not checked, so this view model is returned for any requested class.
        return SubPMAValidationsViewModel(subPMAs = args.validations.toList()) as T
    }
}
