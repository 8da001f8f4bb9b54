/*
 * Supplies CheckTradeLicenseViewModel to Dagger. get() takes a CompanyRepo, wraps construction in
 * a ViewModelProvider.Factory, and asks a ViewModelProvider bound to the module's fragment for the
 * view model. The factory runs only when that fragment's store has no CheckTradeLicenseViewModel
 * yet. Otherwise the stored instance is returned.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense.di;

import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "Cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CheckTradeLicenseModule_ProvideViewModelFactory implements Factory<CheckTradeLicenseViewModel> {
    public final CheckTradeLicenseModule module;

    public final Provider<CompanyRepo> companyRepoProvider;

    public CheckTradeLicenseModule_ProvideViewModelFactory(CheckTradeLicenseModule module,
            Provider<CompanyRepo> companyRepoProvider) {
        this.module = module;
        this.companyRepoProvider = companyRepoProvider;
    }

    @Override
    @SuppressWarnings(value = "KotlinInternalInJava")
    public CheckTradeLicenseViewModel get() {
        // The repo is fetched on every get(), even when a stored view model is reused and the
        // factory never runs.
        CompanyRepo companyRepoInstance = companyRepoProvider.get();
        CheckTradeLicenseModule module = this.module;
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // modelClass is ignored and the cast is unchecked. This holds because the only
                // request made is for CheckTradeLicenseViewModel.class.
                return (T) new CheckTradeLicenseViewModel(companyRepoInstance);
            }
        };
        // checkNotNullFromProvides throws NullPointerException if the lookup yields null.
        return Preconditions.checkNotNullFromProvides(
                new ViewModelProvider(module.fragment, factory).get(CheckTradeLicenseViewModel.class));
    }
}
