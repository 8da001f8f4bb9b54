/*
 * Supplies the employee details view model to Dagger by asking a ViewModelProvider tied to the
 * fragment, which returns the existing instance while that fragment's ViewModelStore holds one.
 * The repositories, key-value storage and analytics arrive as injected parameters. The user id,
 * resources loader, saved-state handle and isEnglish flag are read from the fragment only when the
 * factory actually creates the model.
 */
package ae.mitevel.dari.features.employee.details.di

import ae.mitevel.dari.commons.analytic.manager.employee.EmployeeAnalytics
import ae.mitevel.dari.commons.navigation.currentSavedStateHandle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.employee.details.EmployeeDetailsViewModel
import ae.mitevel.dari.features.employee.details.FragmentEmployeeDetails
import ae.mitevel.dari.features.employee.details.FragmentEmployeeDetailsArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class EmployeeDetailsModule(
  private val fragment: FragmentEmployeeDetails,
) {
  @Provides
  @FeatureScope
  fun provideViewModel(
    empRepo: EmployeeRepo,
    userRepo: UserRepo,
    keyValueDatabase: KeyValueDatabase,
    employeeAnalytics: EmployeeAnalytics,
  ): EmployeeDetailsViewModel {
    return ViewModelProvider(
      fragment,
      object : ViewModelProvider.Factory {
        // create runs only when the store has no EmployeeDetailsViewModel yet, so later calls
        // ignore fresh arguments. The unchecked cast holds because the lookup below always
        // requests EmployeeDetailsViewModel.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

          val args: FragmentEmployeeDetailsArgs by fragment.navArgs()

          val resourcesLoader = ResourcesLoader(
            context = fragment.requireContext()
          )

          val savedState = fragment.currentSavedStateHandle()

          return EmployeeDetailsViewModel(
            userId = args.userId,
            empRepo = empRepo,
            userRepo = userRepo,
            resourcesLoader = resourcesLoader,
            employeeAnalytics = employeeAnalytics,
            handle = savedState,
            isEnglish = keyValueDatabase.isEnglish()
          ) as T
        }
      }
    )[EmployeeDetailsViewModel::class.java]
  }
}
