/*
 * Builds the employee-list dependency graph from a core component and a module, then supplies a
 * fragment's view model. The builder requires both inputs and wires three providers in order: the
 * repository from the core component, then a cached resources loader, then a cached view model
 * built from those two. inject reads the cached view model, so every fragment injected through one
 * component receives the same instance.
 */
package ae.mitevel.dari.features.employee.list.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo;
import ae.mitevel.dari.features.employee.list.EmployeesViewModel;
import ae.mitevel.dari.features.employee.list.FragmentEmployees;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerEmployeeListComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public CoreComponent coreComponent;
        public EmployeeListModule employeeListModule;

        public Builder coreComponent(CoreComponent coreComponent) {
            // checkNotNull throws NullPointerException at once, so a null argument fails here
            // rather than at build().
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder employeeListModule(EmployeeListModule employeeListModule) {
            this.employeeListModule = Preconditions.checkNotNull(employeeListModule);
            return this;
        }

        public final EmployeeListComponent build() {
            // Throws IllegalStateException naming the class if either setter was never called.
            Preconditions.checkBuilderRequirement(this.employeeListModule, EmployeeListModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            EmployeeListModule employeeListModule = this.employeeListModule;
            CoreComponent coreComponent = this.coreComponent;
            EmployeeListComponentImpl employeeListComponentImpl = new EmployeeListComponentImpl();
            // The view-model factory takes the two providers created before it, so they must be
            // assigned first.
            employeeListComponentImpl.employeeRepoProvider = new EmployeeListComponentImpl.EmployeeRepoProvider(coreComponent);
            // DoubleCheck.provider memoises: the first get() creates the value under a lock, and
            // later calls return that same instance.
            employeeListComponentImpl.provideResourcesLoaderProvider = DoubleCheck.provider(new EmployeeListModule_ProvideResourcesLoaderFactory(employeeListModule));
            employeeListComponentImpl.provideViewModelProvider = DoubleCheck.provider(new EmployeeListModule_ProvideViewModelFactory(employeeListModule, employeeListComponentImpl.employeeRepoProvider, employeeListComponentImpl.provideResourcesLoaderProvider));
            return employeeListComponentImpl;
        }
    }

    public static final class EmployeeListComponentImpl implements EmployeeListComponent {
        /**
         * The providers are raw-typed, so callers cast the result of get(), as inject does.
         */
        public Provider employeeRepoProvider;
        public Provider provideResourcesLoaderProvider;
        public Provider provideViewModelProvider;

        /**
         * Not wrapped in DoubleCheck, so each get() asks the core component again.
         * checkNotNullFromComponent throws if the core component returns null.
         */
        public static final class EmployeeRepoProvider implements Provider<EmployeeRepo> {
            public final CoreComponent coreComponent;

            public EmployeeRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final EmployeeRepo get() {
                return (EmployeeRepo) Preconditions.checkNotNullFromComponent(this.coreComponent.employeeRepo());
            }
        }

        @Override
        public final void inject(FragmentEmployees fragmentEmployees) {
            fragmentEmployees.viewModel = (EmployeesViewModel) this.provideViewModelProvider.get();
        }
    }
}
