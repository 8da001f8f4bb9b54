/*
 * Provides PropertyReviewDetailsViewModel to Dagger. It gets the repositories and the key-value
 * store from their providers, wraps them with the module in a PropertyReviewViewModelFactory, and
 * asks a ViewModelProvider bound to the module's fragment for the ViewModel. The providers are
 * stored at construction and resolved only inside get().
 */
package ae.mitevel.dari.features.properties.review.di;

import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.properties.review.PropertyReviewDetailsViewModel;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class PropertyDetailsReviewModule_ProvideViewModelFactory implements Factory<PropertyReviewDetailsViewModel> {
    public final PropertyDetailsReviewModule module;

    public final Provider<PropertyRepo> propertyRepoProvider;

    public final Provider<DocumentsRepo> documentsRepoProvider;

    public final Provider<KeyValueDatabase> keyValueDatabaseProvider;

    public PropertyDetailsReviewModule_ProvideViewModelFactory(PropertyDetailsReviewModule module,
            Provider<PropertyRepo> propertyRepoProvider,
            Provider<DocumentsRepo> documentsRepoProvider,
            Provider<KeyValueDatabase> keyValueDatabaseProvider) {
        this.module = module;
        this.propertyRepoProvider = propertyRepoProvider;
        this.documentsRepoProvider = documentsRepoProvider;
        this.keyValueDatabaseProvider = keyValueDatabaseProvider;
    }

    @Override
    public PropertyReviewDetailsViewModel get() {
        // Each get() call resolves all three providers, even when the fragment already holds a
        // ViewModel and the new factory goes unused.
        PropertyRepo propertyRepo = propertyRepoProvider.get();
        DocumentsRepo documentsRepo = documentsRepoProvider.get();
        KeyValueDatabase keyValueDatabase = keyValueDatabaseProvider.get();
        PropertyReviewViewModelFactory factory = new PropertyReviewViewModelFactory(module, propertyRepo,
                keyValueDatabase, documentsRepo);
        // ViewModelProvider returns the instance already kept in the fragment's ViewModelStore if
        // there is one, so the factory's create() runs only the first time for that store.
        PropertyReviewDetailsViewModel viewModel = new ViewModelProvider(module.fragment, factory)
                .get(PropertyReviewDetailsViewModel.class);
        // Throws NullPointerException if the result is null.
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
