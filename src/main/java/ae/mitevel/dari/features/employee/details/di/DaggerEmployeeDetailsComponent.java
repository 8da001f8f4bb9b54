/*
 * Assembles the dependency graph for the employee details screen. Builder collects the module and
 * the core and analytic parent components, and each of the three is required.
 * EmployeeDetailsComponentImpl wraps each parent accessor in a small Provider and passes them to
 * the module's view-model factory. That factory is wrapped in DoubleCheck, so one view model is
 * created per component instance. inject gives the fragment that shared instance.
 */
package ae.mitevel.dari.features.employee.details.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.employee.EmployeeAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.features.employee.details.EmployeeDetailsViewModel;
import ae.mitevel.dari.features.employee.details.FragmentEmployeeDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEmployeeDetailsComponent {


  /**
   * Each call returns a fresh, empty builder, so builders are never shared.
   */
  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public EmployeeDetailsModule employeeDetailsModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder employeeDetailsModule(EmployeeDetailsModule employeeDetailsModule) {
          // Rejects null immediately with a NullPointerException, so a null never reaches build.
          this.employeeDetailsModule = Preconditions.checkNotNull(employeeDetailsModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder analyticComponent(AnalyticComponent analyticComponent) {
          this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
          return this;
      }

    public EmployeeDetailsComponent build() {
      // Throws IllegalStateException naming the missing class if the matching setter was never
      // called.
      Preconditions.checkBuilderRequirement(employeeDetailsModule, EmployeeDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      return new EmployeeDetailsComponentImpl(employeeDetailsModule, coreComponent, analyticComponent);
    }
  }

  public static final class EmployeeDetailsComponentImpl implements EmployeeDetailsComponent {
    public Provider<EmployeeRepo> employeeRepoProvider;

    public Provider<UserRepo> userRepoProvider;

    public Provider<KeyValueDatabase> keyValueDataBaseProvider;

    public Provider<EmployeeAnalytics> employeeAnalyticsProvider;

    public Provider<EmployeeDetailsViewModel> provideViewModelProvider;

    private EmployeeDetailsComponentImpl(EmployeeDetailsModule employeeDetailsModule,
        CoreComponent coreComponentParam, AnalyticComponent analyticComponentParam) {

      initialize(employeeDetailsModule, coreComponentParam, analyticComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final EmployeeDetailsModule employeeDetailsModule,
        final CoreComponent coreComponentParam, final AnalyticComponent analyticComponentParam) {
      // These providers keep no value; each get calls the parent component again. Only the view
      // model is cached.
      this.employeeRepoProvider = new EmployeeRepoProvider(coreComponentParam);
      this.userRepoProvider = new UserRepoProvider(coreComponentParam);
      this.keyValueDataBaseProvider = new KeyValueDataBaseProvider(coreComponentParam);
      this.employeeAnalyticsProvider = new EmployeeAnalyticsProvider(analyticComponentParam);
      // DoubleCheck creates the view model lazily on the first get and is thread-safe. The
      // repositories, database and analytics are fetched at that moment, not when the component is
      // built.
      this.provideViewModelProvider = DoubleCheck.provider(new EmployeeDetailsModule_ProvideViewModelFactory(employeeDetailsModule, employeeRepoProvider, userRepoProvider, keyValueDataBaseProvider, employeeAnalyticsProvider));
    }

    @Override
    public void inject(FragmentEmployeeDetails fragmentEmployeeDetails) {
      // Repeated injects, even into different fragments, receive the same view model while this
      // component instance lives.
      fragmentEmployeeDetails.viewModel = provideViewModelProvider.get();
    }

    public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
      public final CoreComponent coreComponent;

      public EmployeeRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EmployeeRepo get() {
        // Throws NullPointerException if the core component returns null, rather than passing null
        // into the factory.
        return Preconditions.checkNotNullFromComponent(coreComponent.employeeRepo());
      }
    }

    public static final class UserRepoProvider implements Provider<UserRepo> {
      public final CoreComponent coreComponent;

      public UserRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public UserRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.userRepo());
      }
    }

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KeyValueDatabase get() {
        // The accessor's spelling, keyValueDataBase, differs from the type name KeyValueDatabase
        // and must match CoreComponent.
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }

    public static final class EmployeeAnalyticsProvider implements Provider<EmployeeAnalytics> {
      public final AnalyticComponent analyticComponent;

      public EmployeeAnalyticsProvider(AnalyticComponent analyticComponent) {
        this.analyticComponent = analyticComponent;
      }

      @Override
      public EmployeeAnalytics get() {
        // The same null check applies to the analytic component.
        return Preconditions.checkNotNullFromComponent(analyticComponent.employeeAnalytics());
      }
    }
  }
}
