/*
 * Builds the permissions-editing view model through a ViewModelProvider owned by the fragment, so
 * the fragment's stored instance is reused across configuration changes. The anonymous factory
 * runs only when no instance is stored yet. It then combines the fragment's navigation arguments,
 * the previous destination's saved-state handle, the repository and the language flag from the
 * key-value store.
 */
package ae.mitevel.dari.features.employee.edit.permission.di

import ae.mitevel.dari.commons.navigation.previousSavedStateHandle
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.employee.edit.permission.EmployeeEditPermissionsViewModel
import ae.mitevel.dari.features.employee.edit.permission.FragmentEmployeeEditPermissions
import ae.mitevel.dari.features.employee.edit.permission.FragmentEmployeeEditPermissionsArgs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class EmployeeEditPermissionsModule(
    val fragment: FragmentEmployeeEditPermissions
) {
    @Provides
    fun provideViewModel(
        empRepo: EmployeeRepo,
        keyValueDatabase: KeyValueDatabase,
    ) = ViewModelProvider(
        fragment,
        object : ViewModelProvider.Factory {
            // The unchecked cast holds because this factory only ever builds
            // EmployeeEditPermissionsViewModel, which is the class requested from the provider
            // below.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The arguments delegate is declared inside create, so the arguments are read only
                // when a new view model is actually built.
                val args by fragment.navArgs<FragmentEmployeeEditPermissionsArgs>()
                return EmployeeEditPermissionsViewModel(
                    userId = args.userId,
                    permissionsGroup = args.permissionGroups,
                    empRepo = empRepo,
                    prevSavedStateHandle = fragment.previousSavedStateHandle(),
                    isEnglish = keyValueDatabase.isEnglish()
                ) as T
            }
        }
    )[EmployeeEditPermissionsViewModel::class.java]
}
