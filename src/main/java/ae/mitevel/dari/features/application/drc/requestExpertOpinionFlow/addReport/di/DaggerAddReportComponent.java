/*
 * Supplies AddReportFragment with a view model built from the AddReportModule and a DRCRepo taken
 * from CoreComponent. Unlike the other builders here, this one needs only the module and the core
 * component. build() wraps the module's factory in DoubleCheck, so inject() always hands out the
 * one view model held by that component.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.drc.DRCRepo;
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportFragment;
import ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport.AddReportViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddReportComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AddReportModule addReportModule;

    public CoreComponent coreComponent;

      /**
       * Null is refused immediately with a NullPointerException. Setting the module twice keeps
       * the last value.
       */
      public Builder addReportModule(AddReportModule addReportModule) {
          this.addReportModule = Preconditions.checkNotNull(addReportModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    /**
     * Throws IllegalStateException if the module or the core component was never set, checking the
     * module first.
     */
    public final AddReportComponent build() {
      Preconditions.checkBuilderRequirement(this.addReportModule, AddReportModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      AddReportModule addReportModuleParam = this.addReportModule;
      CoreComponent coreComponentParam = this.coreComponent;
      AddReportComponentImpl addReportComponentImpl = new AddReportComponentImpl();
      AddReportComponentImpl.DRCRepoProvider drcRepoProvider = new AddReportComponentImpl.DRCRepoProvider(coreComponentParam);
      // DoubleCheck runs the factory once, on the first get(), and returns the same view model
      // from then on for this component instance.
      addReportComponentImpl.provideViewModelProvider = DoubleCheck.provider(new AddReportModule_ProvideViewModelFactory(addReportModuleParam, drcRepoProvider));
      return addReportComponentImpl;
    }
  }

  public static final class AddReportComponentImpl implements AddReportComponent {
    public Provider DRCRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(AddReportFragment addReportFragment) {
      // Casting from the raw Provider's Object result gives the fragment its AddReportViewModel.
      addReportFragment.viewModel = (AddReportViewModel) provideViewModelProvider.get();
    }

    public static final class DRCRepoProvider implements Provider<DRCRepo> {
      public final CoreComponent coreComponent;

      public DRCRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final DRCRepo get() {
        // The repository is fetched fresh on each get(), and a null from CoreComponent throws
        // NullPointerException.
        return Preconditions.checkNotNullFromComponent(coreComponent.DRCRepo());
      }
    }
  }
}
