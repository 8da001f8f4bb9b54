/*
 * Supplies the employee list screen's view model and resources loader, both built from the
 * fragment passed to the constructor.
 */
package ae.mitevel.dari.features.employee.list.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.employee.list.EmployeesViewModel
import ae.mitevel.dari.features.employee.list.FragmentEmployees

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class EmployeeListModule(val fragment: FragmentEmployees) {

    @Provides
    fun provideViewModel(employeeRepo: EmployeeRepo, resourcesLoader: ResourcesLoader): EmployeesViewModel =
        ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return EmployeesViewModel(employeeRepo, resourcesLoader) as T
            }
        }).get(EmployeesViewModel::class.java)

    @Provides
    fun provideResourcesLoader(): ResourcesLoader {
        return ResourcesLoader(fragment.requireContext())
    }
}
