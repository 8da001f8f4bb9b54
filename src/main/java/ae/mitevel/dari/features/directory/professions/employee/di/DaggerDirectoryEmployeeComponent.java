/*
 * Builds the object graph that hands a DirectoryEmployeeDetailsFragment its view model. Callers
 * set a DirectoryEmployeeModule and a CoreComponent on the Builder, call build, then call inject
 * on the returned component. The module's resources-loader factory feeds the module's view-model
 * factory, and both are cached, so one component yields one instance of each.
 */
package ae.mitevel.dari.features.directory.professions.employee.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsFragment;
import ae.mitevel.dari.features.directory.professions.employee.DirectoryEmployeeDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDirectoryEmployeeComponent {

	/**
	 * Each call returns a fresh Builder with no fields set, so nothing is shared between builders.
	 */
	public static Builder builder() {
	    return new Builder();
	}
	public static final class Builder {
		public DirectoryEmployeeModule directoryEmployeeModule;

		public CoreComponent coreComponent;

	    public Builder directoryEmployeeModule(DirectoryEmployeeModule directoryEmployeeModule) {
	        // A null module fails here at once with NullPointerException, so build only has to
	        // catch a setter that was never called.
	        this.directoryEmployeeModule = Preconditions.checkNotNull(directoryEmployeeModule);
	        return this;
	    }

	    public Builder coreComponent(CoreComponent coreComponent) {
	        this.coreComponent = Preconditions.checkNotNull(coreComponent);
	        return this;
	    }

		public final DirectoryEmployeeComponent build() {
			// Throws IllegalStateException naming the missing class if either setter was skipped;
			// these checks run before any provider is made.
			Preconditions.checkBuilderRequirement(directoryEmployeeModule, DirectoryEmployeeModule.class);
			Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
			final DirectoryEmployeeModule directoryEmployeeModuleParam = directoryEmployeeModule;
			final DirectoryEmployeeComponentImpl impl = new DirectoryEmployeeComponentImpl();
			// DoubleCheck caches the first result, so the loader is created at most once per
			// component; it is set up before the view-model provider because that factory takes it
			// as input.
			impl.provideResourcesLoaderProvider = DoubleCheck.provider(new DirectoryEmployeeModule_ProvideResourcesLoaderFactory(directoryEmployeeModuleParam));
			impl.provideViewModelProvider = DoubleCheck.provider(new DirectoryEmployeeModule_ProvideViewModelFactory(directoryEmployeeModuleParam, impl.provideResourcesLoaderProvider));
			return impl;
		}
	}

	public static final class DirectoryEmployeeComponentImpl implements DirectoryEmployeeComponent {
		public Provider provideResourcesLoaderProvider;

		public Provider provideViewModelProvider;

		@Override
		public final void inject(final DirectoryEmployeeDetailsFragment fragment) {
			// Because the provider is cached, fragments injected through the same component get
			// the same view model; a new instance needs a new component.
			fragment.viewModel = (DirectoryEmployeeDetailsViewModel) provideViewModelProvider.get();
		}
	}
}
