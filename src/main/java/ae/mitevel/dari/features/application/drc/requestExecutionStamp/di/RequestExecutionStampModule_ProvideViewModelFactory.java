/*
 * Dagger factory for the module's view model binding. Each get() asks both providers for a DRCRepo
 * and a ServiceRepo, then passes them to provideViewModel on the module instance it holds, so the
 * fragment-bound lookup happens at call time.
 */
package ae.mitevel.dari.features.application.drc.requestExecutionStamp.di;

import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.drc.requestExecutionStamp.RequestExecutionStampViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RequestExecutionStampModule_ProvideViewModelFactory implements Factory<RequestExecutionStampViewModel> {
  public final RequestExecutionStampModule module;

  public final Provider<DRCRepo> drcRepoProvider;

  public final Provider<ServiceRepo> serviceRepoProvider;

  /**
   * Providers are stored unresolved, so the repositories are requested only when get() runs.
   */
  public RequestExecutionStampModule_ProvideViewModelFactory(RequestExecutionStampModule module,
      Provider<DRCRepo> drcRepoProvider, Provider<ServiceRepo> serviceRepoProvider) {
    this.module = module;
    this.drcRepoProvider = drcRepoProvider;
    this.serviceRepoProvider = serviceRepoProvider;
  }

  @Override
  public RequestExecutionStampViewModel get() {
    // This throws if provideViewModel returns null, so callers never receive a null view model.
    return Preconditions.checkNotNullFromProvides(
        module.provideViewModel(drcRepoProvider.get(), serviceRepoProvider.get()));
  }
}
