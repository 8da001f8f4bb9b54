/*
 * Builds the success screen's view model from the navigation arguments of the module's fragment.
 */
package ae.mitevel.dari.features.etisalat.success.di

import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessFragmentArgs
import ae.mitevel.dari.features.etisalat.success.EtisalatSelectionSuccessViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class EtisalatSelectionSuccessViewModelFactory(private val module: EtisalatSelectionSuccessModule): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // NavArgsLazy parses the arguments Bundle when value is read, and only refNum is passed
        // on; a fragment with null arguments makes the provider throw here.
        return EtisalatSelectionSuccessViewModel(NavArgsLazy(EtisalatSelectionSuccessFragmentArgs::class, EtisalatSelectionSuccessArgumentsProvider(module.fragment)).value.refNum) as T
    }
}
