/*
 * Supplies the edit details screen's dependencies from the fragment the module is built with: a
 * ResourcesLoader tied to that fragment's context, and the view model. The view model comes from a
 * ViewModelProvider owned by the fragment, so later provisions return the stored instance rather
 * than building a new one.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.employee.edit.employeedetails.EmployeeEditDetailsViewModel
import ae.mitevel.dari.features.employee.edit.employeedetails.FragmentEmployeeEditDetails
import ae.mitevel.dari.features.employee.edit.employeedetails.FragmentEmployeeEditDetailsArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class EmployeeEditDetailsModule(val fragment: FragmentEmployeeEditDetails) {

    @Provides
    fun provideResourcesLoader(): ResourcesLoader = ResourcesLoader(fragment.requireContext())

    @Provides
    fun provideViewModel(
        empRepo: EmployeeRepo,
        resourcesLoader: ResourcesLoader,
    ): EmployeeEditDetailsViewModel {
        // Builds the view model from the navigation arguments and the previous entry's saved state
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The arguments and handle are read only when the provider has no stored model and
                // must create one.
                val args = fragment.navArgs<FragmentEmployeeEditDetailsArgs>().value
                val handle = fragment.previousSavedStateHandle()
                return EmployeeEditDetailsViewModel(args.employeeDetails, empRepo, handle,
                    resourcesLoader) as T
            }
        }
        return ViewModelProvider(fragment, factory).get(EmployeeEditDetailsViewModel::class.java)
    }
}
