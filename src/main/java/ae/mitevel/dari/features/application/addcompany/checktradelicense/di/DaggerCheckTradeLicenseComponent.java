/*
 * Builds the dependency-injection graph for the check-trade-license screen. A Builder collects a
 * CheckTradeLicenseModule and a CoreComponent, and build() creates the component. Its initialize
 * step wires a caching view-model provider that draws its CompanyRepo from the core component.
 * inject then assigns that view model to a CheckTradeLicenseFragment, so both builder setters must
 * be called before build().
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseFragment;
import ae.mitevel.dari.features.application.addcompany.checktradelicense.CheckTradeLicenseViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerCheckTradeLicenseComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CheckTradeLicenseModule checkTradeLicenseModule;

    public CoreComponent coreComponent;

      public Builder checkTradeLicenseModule(CheckTradeLicenseModule checkTradeLicenseModule) {
          // A null argument is rejected here at the setter with a NullPointerException, not later
          // at build time.
          this.checkTradeLicenseModule = Preconditions.checkNotNull(checkTradeLicenseModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public CheckTradeLicenseComponent build() {
      // If either requirement is left unset, build() fails with an IllegalStateException that
      // names the missing class.
      Preconditions.checkBuilderRequirement(checkTradeLicenseModule, CheckTradeLicenseModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      CheckTradeLicenseModule checkTradeLicenseModule = this.checkTradeLicenseModule;
      CoreComponent coreComponent = this.coreComponent;
      return new CheckTradeLicenseComponentImpl(checkTradeLicenseModule, coreComponent);
    }
  }

  public static final class CheckTradeLicenseComponentImpl implements CheckTradeLicenseComponent {
    public Provider<CompanyRepo> companyRepoProvider;

    public Provider<CheckTradeLicenseViewModel> provideViewModelProvider;

    private CheckTradeLicenseComponentImpl(CheckTradeLicenseModule checkTradeLicenseModule,
        CoreComponent coreComponent) {
      initialize(checkTradeLicenseModule, coreComponent);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CheckTradeLicenseModule checkTradeLicenseModule,
        final CoreComponent coreComponent) {
      // DoubleCheck caches the first view model the factory creates. Each inject call on this
      // component therefore receives that same instance.
      this.provideViewModelProvider = DoubleCheck.provider(new CheckTradeLicenseModule_ProvideViewModelFactory(checkTradeLicenseModule, new CompanyRepoProvider(coreComponent)));
    }

    @Override
    public void inject(CheckTradeLicenseFragment fragment) {
      // Writes the fragment's viewModel field directly, so this must run before the fragment reads
      // that field.
      fragment.viewModel = provideViewModelProvider.get();
    }

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CompanyRepo get() {
        // Asks the core component on every call and throws if it returns null, instead of passing
        // null into the graph.
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }
  }
}
