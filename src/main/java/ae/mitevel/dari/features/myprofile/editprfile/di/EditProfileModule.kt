/*
 * Supplies the edit profile view model, stored per fragment through ViewModelProvider. The
 * repositories and key-value store arrive as Dagger parameters. The anonymous factory uses them
 * only when the fragment has no stored EditProfileViewModel yet.
 */
package ae.mitevel.dari.features.myprofile.editprfile.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileFragment
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import dagger.Module
import dagger.Provides

@Module
class EditProfileModule(val fragment: EditProfileFragment) {

    @Provides
    fun provideViewModel(
        userRepo: UserRepo,
        keyValueDatabase: KeyValueDatabase,
        companyRepo: CompanyRepo,
        empRepo: EmployeeRepo,
        documentsRepo: DocumentsRepo
    ): EditProfileViewModel {
        return ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            // The cast is unchecked because create is generic. It holds here because
            // EditProfileViewModel is the only class requested from this provider.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(c: Class<T>): T {
                // The language flag and the ResourcesLoader are fixed when the view model is first
                // built. requireContext() throws if the fragment is not attached at that moment.
                return EditProfileViewModel(
                    userRepo = userRepo,
                    companyRepo = companyRepo,
                    isEnglish = keyValueDatabase.isEnglish(),
                    resourcesLoader = ResourcesLoader(fragment.requireContext()),
                    empRepo = empRepo,
                    documentsRepo = documentsRepo,
                ) as T
            }
        })[EditProfileViewModel::class.java]
    }
}
