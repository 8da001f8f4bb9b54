/*
 * Produces EditProfileViewModel for the component. Each get call reads one instance from every
 * provider and passes them to EditProfileModule.provideViewModel. Nothing is cached here, so any
 * reuse of the view model comes from the ViewModelProvider inside that method.
 */
package ae.mitevel.dari.features.myprofile.editprfile.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.features.myprofile.editprfile.EditProfileViewModel

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class EditProfileModule_ProvideViewModelFactory(
    private val module: EditProfileModule,
    private val userRepoProvider: Provider<UserRepo>,
    private val keyValueDatabaseProvider: Provider<KeyValueDatabase>,
    private val companyRepoProvider: Provider<CompanyRepo>,
    private val empRepoProvider: Provider<EmployeeRepo>,
    private val documentsRepoProvider: Provider<DocumentsRepo>,
) : Factory<EditProfileViewModel> {
    public override fun `get`(): EditProfileViewModel {
        // All five providers are read on every call, even when the view model already exists.
        val userRepo = userRepoProvider.get()
        val keyValueDatabase = keyValueDatabaseProvider.get()
        val companyRepo = companyRepoProvider.get()
        val empRepo = empRepoProvider.get()
        val documentsRepo = documentsRepoProvider.get()
        // checkNotNullFromProvides throws a NullPointerException if provideViewModel returns null,
        // so get never returns null.
        return Preconditions.checkNotNullFromProvides(
            module.provideViewModel(userRepo, keyValueDatabase, companyRepo, empRepo,
            documentsRepo))
    }
}
