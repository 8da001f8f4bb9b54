/*
 * Dagger factory that produces ContractAcceptedViewModel. It resolves the repo and the key-value
 * store from their providers, then asks a ViewModelProvider bound to the module's fragment. As a
 * result, repeated get() calls during that fragment's lifetime return the instance already stored
 * there instead of a new one.
 */
package ae.mitevel.dari.features.contractaccepted.di

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.features.contractaccepted.ContractAcceptedViewModel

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
class ContractAcceptedModule_ProvideViewModelFactory(
    val module: ContractAcceptedModule,
    val applicationReviewRepoProvider: Provider<ApplicationReviewRepo>,
    val keyValueDatabaseProvider: Provider<KeyValueDatabase>
) : Factory<ContractAcceptedViewModel> {
    override fun get(): ContractAcceptedViewModel {
        val applicationReviewRepo = applicationReviewRepoProvider.get()
        val keyValueDatabase = keyValueDatabaseProvider.get()
        // Both providers are resolved before the lookup, even when a stored ViewModel is reused.
        // checkNotNullFromProvides throws if the lookup yields null.
        return Preconditions.checkNotNullFromProvides(
        ViewModelProvider(module.fragment, ContractAcceptedViewModelFactory(module,
        applicationReviewRepo, keyValueDatabase)).get(ContractAcceptedViewModel::class.java))
    }
}
