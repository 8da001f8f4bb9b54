/*
 * Builds DirectoryEmployeeDetailsViewModel from the fragment's navigation arguments, employee and
 * profession, plus the supplied ResourcesLoader.
 */
package ae.mitevel.dari.features.directory.professions.employee.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsFragmentArgs
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

class DirectoryEmployeeViewModelFactory(private val module: DirectoryEmployeeModule, private val resourcesLoader: ResourcesLoader) :
    ViewModelProvider.Factory {
    /**
     * modelClass is never consulted, so the result is always a DirectoryEmployeeDetailsViewModel
     * cast to T. navArgs reads the fragment's argument bundle and throws when the fragment has no
     * arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        DirectoryEmployeeDetailsViewModel(
            module.fragment.navArgs<DirectoryEmployeeDetailsFragmentArgs>().value.employee,
            module.fragment.navArgs<DirectoryEmployeeDetailsFragmentArgs>().value.profession,
            resourcesLoader,

        ) as T
}
