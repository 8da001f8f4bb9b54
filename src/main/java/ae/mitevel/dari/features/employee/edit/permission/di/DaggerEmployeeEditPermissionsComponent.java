/*
 * Builds the dependency graph for the employee-permissions edit screen. Builder needs both a
 * CoreComponent and an EmployeeEditPermissionsModule. build() creates providers that fetch the
 * employee repo and the key-value database from the core component, and feeds them into the
 * module's view-model factory, which is wrapped so it runs at most once. inject() gives the
 * fragment that single cached view model, so repeated injections from one component share it.
 */
package ae.mitevel.dari.features.employee.edit.permission.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.features.employee.edit.permission.EmployeeEditPermissionsViewModel;
import ae.mitevel.dari.features.employee.edit.permission.FragmentEmployeeEditPermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEmployeeEditPermissionsComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public CoreComponent coreComponent;

    public EmployeeEditPermissionsModule employeeEditPermissionsModule;

    @SuppressWarnings("unchecked")
      public Builder coreComponent(CoreComponent coreComponent) {
          // Rejects null right away with a NullPointerException instead of letting the failure
          // surface in build().
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

      public Builder employeeEditPermissionsModule(EmployeeEditPermissionsModule employeeEditPermissionsModule) {
          this.employeeEditPermissionsModule = Preconditions.checkNotNull(employeeEditPermissionsModule);
          return this;
      }

    public final EmployeeEditPermissionsComponent build() {
      // Throws IllegalStateException naming the class when a setter was skipped. The module is
      // checked before the core component.
      Preconditions.checkBuilderRequirement(employeeEditPermissionsModule, EmployeeEditPermissionsModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      EmployeeEditPermissionsComponentImpl impl = new EmployeeEditPermissionsComponentImpl();
      // Neither of these providers is cached: each get() calls the core component again, and a
      // null result throws.
      EmployeeEditPermissionsComponentImpl.EmployeeRepoProvider employeeRepoProvider = new EmployeeEditPermissionsComponentImpl.EmployeeRepoProvider(coreComponent);
      EmployeeEditPermissionsComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new EmployeeEditPermissionsComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // DoubleCheck caches the view model, so the factory runs only on the first get() and later
      // calls return the same object.
      impl.provideViewModelProvider = DoubleCheck.provider(new EmployeeEditPermissionsModule_ProvideViewModelFactory(employeeEditPermissionsModule, employeeRepoProvider, keyValueDataBaseProvider));
      return impl;
    }
  }

  public static final class EmployeeEditPermissionsComponentImpl implements EmployeeEditPermissionsComponent {
    public Provider employeeRepoProvider;

    public Provider keyValueDataBaseProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(FragmentEmployeeEditPermissions fragmentEmployeeEditPermissions) {
      // The cast is needed because the provider field is a raw Provider.
      fragmentEmployeeEditPermissions.viewModel = (EmployeeEditPermissionsViewModel) provideViewModelProvider.get();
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

    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public KeyValueDatabase get() {
        // checkNotNullFromComponent throws a NullPointerException if the core component hands back
        // null instead of a database.
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }
  }
}
