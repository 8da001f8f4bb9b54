/*
 * Builds the dependency graph that gives the employee-details edit screen its view model. Builder
 * needs both a CoreComponent and an EmployeeEditDetailsModule. build() wires three providers into
 * EmployeeEditDetailsComponentImpl: the repo comes from the core component, while the resources
 * loader and the view model come from module factories and are cached. inject() then hands the
 * fragment that view model, so every fragment injected through one built component gets the same
 * instance.
 */
package ae.mitevel.dari.features.employee.edit.employeedetails.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.features.employee.edit.employeedetails.EmployeeEditDetailsViewModel;
import ae.mitevel.dari.features.employee.edit.employeedetails.FragmentEmployeeEditDetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEmployeeEditDetailsComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public EmployeeEditDetailsModule employeeEditDetailsModule;

    @SuppressWarnings("unchecked")
      public Builder coreComponent(CoreComponent coreComponent) {
          // checkNotNull throws a NullPointerException right away on null, so a bad argument fails
          // here rather than later in build().
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder employeeEditDetailsModule(EmployeeEditDetailsModule employeeEditDetailsModule) {
          this.employeeEditDetailsModule = Preconditions.checkNotNull(employeeEditDetailsModule);
          return this;
      }

    public final EmployeeEditDetailsComponent build() {
      // Each check throws IllegalStateException if its setter was never called. The module is
      // checked first, so when both are missing the error names the module.
      Preconditions.checkBuilderRequirement(employeeEditDetailsModule, EmployeeEditDetailsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      EmployeeEditDetailsComponentImpl impl = new EmployeeEditDetailsComponentImpl();
      // This provider is not cached, so each get() asks the core component again. Whether that
      // returns a shared repo is up to the core component. It must exist before the view-model
      // factory below, which takes it as an input.
      impl.employeeRepoProvider = new EmployeeEditDetailsComponentImpl.EmployeeRepoProvider(coreComponent);
      // DoubleCheck runs the factory on the first get() and returns that same object on every
      // later get(), even across threads.
      impl.provideResourcesLoaderProvider = DoubleCheck.provider(new EmployeeEditDetailsModule_ProvideResourcesLoaderFactory(employeeEditDetailsModule));
      impl.provideViewModelProvider = DoubleCheck.provider(new EmployeeEditDetailsModule_ProvideViewModelFactory(employeeEditDetailsModule, impl.employeeRepoProvider, impl.provideResourcesLoaderProvider));
      return impl;
    }
  }

  public static final class EmployeeEditDetailsComponentImpl implements EmployeeEditDetailsComponent {
    public Provider employeeRepoProvider;

    public Provider provideResourcesLoaderProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(FragmentEmployeeEditDetails fragmentEmployeeEditDetails) {
      // The cast is needed because the field is a raw Provider. Repeated injections reuse the one
      // cached view model.
      fragmentEmployeeEditDetails.viewModel = (EmployeeEditDetailsViewModel) provideViewModelProvider.get();
    }

    public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
      public final CoreComponent coreComponent;

      public EmployeeRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public EmployeeRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.employeeRepo());
      }
    }
  }
}
