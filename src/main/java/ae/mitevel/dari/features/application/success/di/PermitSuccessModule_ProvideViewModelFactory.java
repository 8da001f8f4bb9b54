/*
 * Supplies a PermitSuccessViewModel by fetching a DeveloperPermitsRepo from its provider and
 * passing it to the module's provideViewModel. Every get repeats both steps, so a caller that
 * needs a single instance wraps this factory in a caching provider.
 */
package ae.mitevel.dari.features.application.success.di;

import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo;
import ae.mitevel.dari.features.application.success.PermitSuccessViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PermitSuccessModule_ProvideViewModelFactory implements Provider<PermitSuccessViewModel> {
    private final PermitSuccessModule module;
    private final Provider<DeveloperPermitsRepo> developerPermitsRepoProvider;

    public PermitSuccessModule_ProvideViewModelFactory(PermitSuccessModule module, Provider<DeveloperPermitsRepo> developerPermitsRepoProvider) {
        this.module = module;
        this.developerPermitsRepoProvider = developerPermitsRepoProvider;
    }

    @Override
    public final PermitSuccessViewModel get() {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(developerPermitsRepoProvider.get()));
    }
}
