/*
 * Builds the employees ViewModel from the host fragment's navigation arguments, which NavArgsLazy
 * reads when the ViewModelProvider calls create.
 */
package ae.mitevel.dari.features.directory.professions.employees.di

import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesFragmentArgs
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy

class DirectoryProfessionEmployeesModuleProvideViewModelFactory(
  private val module: DirectoryProfessionEmployeesModule,
) : ViewModelProvider.Factory {
  @Suppress("UNCHECKED_CAST")
  public override fun <T : ViewModel> create(modelClass: Class<T>): T {
      val fragment = module.fragment
      // The lambda runs on the first read of value, so fragment arguments that are still null at
      // that moment throw IllegalStateException.
      var l: Lazy<DirectoryProfessionEmployeesFragmentArgs> = NavArgsLazy<DirectoryProfessionEmployeesFragmentArgs>(DirectoryProfessionEmployeesFragmentArgs::class, {
          fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
      })
      // modelClass is not consulted; the result is always an employees ViewModel, cast unchecked
      // to T.
      return DirectoryProfessionEmployeesViewModel(l.value.employees.toList()) as T
  }
}
