/*
 * Builds AllSelectedPropertiesViewModel from the fragment's navigation arguments, the DRC
 * repository and the handle returned by previousSavedStateHandle(); modelClass is not consulted
 * and the result is cast to T.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesFragmentArgs
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class AllSelectedPropertiesViewModelFactory(
    private val module: AllSelectedPropertiesModule,
    private val drcRepo: DRCRepo,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // navArgs is a lazy delegate, so the arguments are read from the fragment only when create
        // runs, and they must be set on the fragment by then.
        val args by module.fragment.navArgs<AllSelectedPropertiesFragmentArgs>()
        // selectedProperties is copied into a List with toList() before it reaches the view model.
        return AllSelectedPropertiesViewModel(
            args.selectedProperties.toList(),
            args.canRemove,
            drcRepo,
            module.fragment.previousSavedStateHandle()
        ) as T
    }

}
