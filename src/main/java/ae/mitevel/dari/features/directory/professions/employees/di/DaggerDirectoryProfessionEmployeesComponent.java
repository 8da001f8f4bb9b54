/*
 * Supplies a DirectoryProfessionEmployeesFragment with its view model. Callers give the Builder a
 * DirectoryProfessionEmployeesModule and a CoreComponent, call build and then inject. The view
 * model comes from the module alone and is cached for the life of the component.
 */
package ae.mitevel.dari.features.directory.professions.employees.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesFragment;
import ae.mitevel.dari.features.directory.professions.employees.DirectoryProfessionEmployeesViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDirectoryProfessionEmployeesComponent {

	public static Builder builder() {
	    return new Builder();
	}
	public static final class Builder {
		public DirectoryProfessionEmployeesModule directoryProfessionEmployeesModule;

		public CoreComponent coreComponent;

	    public Builder directoryProfessionEmployeesModule(DirectoryProfessionEmployeesModule directoryProfessionEmployeesModule) {
	        // Rejects null at once with NullPointerException rather than waiting for build.
	        this.directoryProfessionEmployeesModule = Preconditions.checkNotNull(directoryProfessionEmployeesModule);
	        return this;
	    }

	    public Builder coreComponent(CoreComponent coreComponent) {
	        this.coreComponent = Preconditions.checkNotNull(coreComponent);
	        return this;
	    }

		public final DirectoryProfessionEmployeesComponent build() {
			// Both setters must have been called; a missing one throws IllegalStateException
			// naming its class before the component exists.
			Preconditions.checkBuilderRequirement(directoryProfessionEmployeesModule, DirectoryProfessionEmployeesModule.class);
			Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
			final DirectoryProfessionEmployeesModule directoryProfessionEmployeesModuleParam = directoryProfessionEmployeesModule;
			final DirectoryProfessionEmployeesComponentImpl impl = new DirectoryProfessionEmployeesComponentImpl();
			// The module factory is wrapped in DoubleCheck, so the module is asked for a view
			// model only on the first get, and later calls return that same object.
			impl.provideViewModelProvider = DoubleCheck.provider(new DirectoryProfessionEmployeesModule_ProvideViewModelFactory(directoryProfessionEmployeesModuleParam));
			return impl;
		}
	}

	public static final class DirectoryProfessionEmployeesComponentImpl implements DirectoryProfessionEmployeesComponent {
		public Provider provideViewModelProvider;

		@Override
		public final void inject(final DirectoryProfessionEmployeesFragment fragment) {
			// The raw Provider returns Object, hence the cast; repeated injects through this
			// component share one view model.
			fragment.viewModel = (DirectoryProfessionEmployeesViewModel) provideViewModelProvider.get();
		}
	}
}
