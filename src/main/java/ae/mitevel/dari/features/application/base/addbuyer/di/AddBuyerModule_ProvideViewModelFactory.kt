/*
 * Supplies an AddBuyerViewModel to Dagger by taking each repository and the Application from its
 * provider, then asking a ViewModelProvider tied to the module's fragment for the instance.
 * Because the lookup is keyed on the fragment, repeated get() calls while that fragment's
 * view-model store lives return the same view model, and the repositories fetched on later calls
 * go unused.
 */
package ae.mitevel.dari.features.application.base.addbuyer.di

import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerViewModel
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class AddBuyerModule_ProvideViewModelFactory(
  val module: AddBuyerModule,
  val repoProvider: Provider<PartiesRepo>,
  val applicationRepoProvider: Provider<ApplicationRepo>,
  val sellRepoProvider: Provider<SellAndPurchaseRepo>,
  val companyRepoProvider: Provider<CompanyRepo>,
  val appProvider: Provider<Application>
) : Factory<AddBuyerViewModel> {
  override fun get(): AddBuyerViewModel {
    val repo = repoProvider.get()
    val applicationRepo = applicationRepoProvider.get()
    val sellRepo = sellRepoProvider.get()
    val companyRepo = companyRepoProvider.get()
    val app = appProvider.get()
    // The factory passed here is consulted only when the fragment's store holds no
    // AddBuyerViewModel yet.
    val instance = ViewModelProvider(module.fragment,
            AddBuyerViewModelFactory(module, repo, companyRepo, applicationRepo, sellRepo, app))
            .get(AddBuyerViewModel::class.java)
    // Throws if the lookup gave null, since Dagger requires provided values to be non-null.
    Preconditions.checkNotNullFromProvides(instance)
    return instance
  }
}
