/*
 * Supplies one fragment's ResourcesLoader and its view model.
 */
package ae.mitevel.dari.features.directory.professions.employee.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsFragment
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides

@Module
class DirectoryEmployeeModule(val fragment: DirectoryEmployeeDetailsFragment) {

    /**
     * requireContext throws if the fragment is not attached, so injection must run after
     * attachment.
     */
    @Provides
    fun provideResourcesLoader(): ResourcesLoader =
        ResourcesLoader(fragment.requireContext())

    /**
     * ViewModelProvider returns the model already stored for this fragment, so the factory runs
     * only on first creation.
     */
    @Provides
    fun provideViewModel(
        resourcesLoader: ResourcesLoader
    ): DirectoryEmployeeDetailsViewModel =
        ViewModelProvider(
            fragment,
            DirectoryEmployeeViewModelFactory(this, resourcesLoader)
        )[DirectoryEmployeeDetailsViewModel::class.java]

}
