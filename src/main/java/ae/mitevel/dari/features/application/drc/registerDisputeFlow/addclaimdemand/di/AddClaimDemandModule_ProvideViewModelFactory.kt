/*
 * Supplies AddClaimDemandViewModel to Dagger by asking a ViewModelProvider scoped to the module's
 * fragment, so repeated get calls return the instance held in that fragment's store.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.di

import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.addclaimdemand.AddClaimDemandViewModel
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
class AddClaimDemandModule_ProvideViewModelFactory(
    private val module: AddClaimDemandModule, 
    private val drcRepoProvider: Provider<DRCRepo>,
) : Factory<AddClaimDemandViewModel> {
  override fun get(): AddClaimDemandViewModel {
    val drcRepo = drcRepoProvider.get()
    // The factory's create runs only when the fragment's store holds no AddClaimDemandViewModel
    // yet; otherwise the stored instance is returned and the fetched drcRepo goes unused.
    val model = ViewModelProvider(
        module.fragment,
        AddClaimDemandModuleViewModelFactory(module, drcRepo)
    )[AddClaimDemandViewModel::class.java]
    Preconditions.checkNotNullFromProvides(model)
    return model
  }
}
