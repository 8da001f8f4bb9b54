/*
 * Wires up the company details screen. A builder collects a module and a core component, checks
 * that both are set, and builds a component whose inject call gives a fragment its view model. The
 * view model comes from a module factory fed by a repo provider that asks the core component for
 * the repo on each get. DoubleCheck wraps the factory, so every inject on one built component
 * receives the same instance.
 */
package ae.mitevel.dari.features.myprofile.companyDetails.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsFragment;
import ae.mitevel.dari.features.myprofile.companyDetails.CompanyDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerCompanyDetailsComponent {

  /**
   * Each call returns a fresh builder with nothing set, and both setters must be called before
   * build.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CompanyDetailsModule companyDetailsModule;

    public CoreComponent coreComponent;

      public Builder companyDetailsModule(CompanyDetailsModule companyDetailsModule) {
          // Rejects null at once, so a bad argument fails here rather than later inside build.
          this.companyDetailsModule = Preconditions.checkNotNull(companyDetailsModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public CompanyDetailsComponent build() {
      // Throws IllegalStateException naming the class if its setter was never called.
      Preconditions.checkBuilderRequirement(companyDetailsModule, CompanyDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      CompanyDetailsComponentImpl companyDetailsComponentImpl = new CompanyDetailsComponentImpl();
      // DoubleCheck caches the first view model created, so each component makes at most one and
      // shares it across inject calls, while a new component makes its own.
      companyDetailsComponentImpl.provideViewModelProvider = DoubleCheck.provider(new CompanyDetailsModule_ProvideViewModelFactory(companyDetailsModule, new CompanyDetailsComponentImpl.CompanyRepoProvider(coreComponent)));
      return companyDetailsComponentImpl;
    }
  }

  public static final class CompanyDetailsComponentImpl implements CompanyDetailsComponent {
    public Provider<CompanyRepo> companyRepoProvider;

    public Provider<CompanyDetailsViewModel> provideViewModelProvider;

    @Override
    public void inject(CompanyDetailsFragment companyDetailsFragment) {
      companyDetailsFragment.viewModel = provideViewModelProvider.get();
    }

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CompanyRepo get() {
        // Fails with a null-pointer error if the core component hands back null for the repo.
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }
  }
}
