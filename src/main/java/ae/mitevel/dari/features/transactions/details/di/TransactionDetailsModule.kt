/*
 * Supplies the details screen's view model and resources loader, both built from the fragment that
 * the module is constructed with. The view model factory reads the fragment's navigation arguments
 * and receives the repository and loader through Dagger.
 */
package ae.mitevel.dari.features.transactions.details.di

import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo
import ae.mitevel.dari.features.transactions.details.TransactionDetailsFragment
import ae.mitevel.dari.features.transactions.details.TransactionDetailsFragmentArgs
import ae.mitevel.dari.features.transactions.details.TransactionDetailsViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import dagger.Module
import dagger.Provides

@Module
class TransactionDetailsModule(val fragment: TransactionDetailsFragment) {
    /**
     * FeatureScope caches one result per component, and the ViewModelProvider lookup also returns
     * the stored instance after a configuration change.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(
        repo: TransactionsRepo,
        resourcesLoader: ResourcesLoader
    ): TransactionDetailsViewModel {
        // The view model is scoped to the fragment's own ViewModelStore
        val viewModel = ViewModelProvider(
            fragment,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // This runs only when the store holds no instance, so the navigation arguments
                    // are read once per view model lifetime.
                    val args by fragment.navArgs<TransactionDetailsFragmentArgs>()
                    return TransactionDetailsViewModel(
                        transaction = args.transaction,
                        transactionReference = args.transactionReference,
                        repo = repo,
                        resourcesLoader = resourcesLoader
                    ) as T
                }
            }
        ).get(TransactionDetailsViewModel::class.java)
        return viewModel
    }

    /**
     * Unscoped, so each request builds a new loader; requireContext throws if the fragment is not
     * yet attached.
     */
    @Provides
    fun provideResourcesLoader(): ResourcesLoader = ResourcesLoader(fragment.requireContext())
}
