/*
 * Dagger factory for the add-report view model. It holds the module instance and a provider for
 * the DRC repository. Each get call resolves the repository and passes it to the module's provides
 * method.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.di;

import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddReportModule_ProvideViewModelFactory implements Factory<AddReportViewModel> {
  private final AddReportModule module;

  private final Provider<DRCRepo> drcRepoProvider;

  public AddReportModule_ProvideViewModelFactory(AddReportModule module,
      Provider<DRCRepo> drcRepoProvider) {
    this.module = module;
    this.drcRepoProvider = drcRepoProvider;
  }

  @Override
  public AddReportViewModel get() {
    // The repository is looked up again on every call. The module's ViewModelProvider then decides
    // whether a new view model is actually built or the stored one is reused.
    return provideViewModel(module, drcRepoProvider.get());
  }

  public static AddReportModule_ProvideViewModelFactory create(AddReportModule module,
      Provider<DRCRepo> drcRepoProvider) {
    return new AddReportModule_ProvideViewModelFactory(module, drcRepoProvider);
  }

  public static AddReportViewModel provideViewModel(AddReportModule instance, DRCRepo drcRepo) {
    // Throws if the module method returns null, so a missing view model shows up at injection time
    // instead of later in the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(drcRepo));
  }
}
