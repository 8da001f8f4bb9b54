/*
 * Factory that yields the screen's view model on demand by delegating to
 * AllSelectedPropertiesModule.provideViewModel. It holds the module and a DRCRepo provider; each
 * get() asks the provider for a repo and hands it to the module. The static provideViewModel
 * passes the result through Preconditions.checkNotNullFromProvides, which throws on null, so get()
 * never returns null. create() only wraps the constructor.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.di;

import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.registerDisputeFlow.property.selected.AllSelectedPropertiesViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllSelectedPropertiesModule_ProvideViewModelFactory implements Factory<AllSelectedPropertiesViewModel> {
    public final AllSelectedPropertiesModule module;

    public final Provider<DRCRepo> drcRepoProvider;

    public AllSelectedPropertiesModule_ProvideViewModelFactory(AllSelectedPropertiesModule module,
        Provider<DRCRepo> drcRepoProvider) {
        this.module = module;
        this.drcRepoProvider = drcRepoProvider;
    }

    @Override
    public AllSelectedPropertiesViewModel get() {
        // The repo is taken from the provider on every call, not once when the factory is built.
        return provideViewModel(module, drcRepoProvider.get());
    }

    public static AllSelectedPropertiesModule_ProvideViewModelFactory create(
            AllSelectedPropertiesModule module, Provider<DRCRepo> drcRepoProvider) {
        return new AllSelectedPropertiesModule_ProvideViewModelFactory(module, drcRepoProvider);
    }

    public static AllSelectedPropertiesViewModel provideViewModel(AllSelectedPropertiesModule instance,
            DRCRepo drcRepo) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(drcRepo));
    }
}
