/*
 * Wires a DirectoryProjectDetailsFragment to a view model built from a DirectoryRepo, a
 * DocumentsRepo and DirectoryAnalytics. The Builder takes a DirectoryProjectDetailsModule, a
 * CoreComponent and an AnalyticComponent. build wraps each parent component in a small Provider
 * that asks it for one dependency, passes these to the module's view-model factory, and caches
 * that factory. inject then copies the cached view model into the fragment, so every fragment
 * injected through one component gets the same instance.
 */
package ae.mitevel.dari.features.directory.projects.details.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsFragment;
import ae.mitevel.dari.features.directory.projects.details.DirectoryProjectDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerDirectoryProjectDetailsComponent {

	public static Builder builder() {
	    return new Builder();
	}
	public static final class Builder {
		public DirectoryProjectDetailsModule directoryProjectDetailsModule;

		public CoreComponent coreComponent;

		public AnalyticComponent analyticComponent;

	    /**
	     * Each setter throws NullPointerException on a null argument and returns the builder, so
	     * calls can be chained in any order.
	     */
	    public Builder directoryProjectDetailsModule(DirectoryProjectDetailsModule directoryProjectDetailsModule) {
	        this.directoryProjectDetailsModule = Preconditions.checkNotNull(directoryProjectDetailsModule);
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

		public final DirectoryProjectDetailsComponent build() {
			// All three inputs are required; the first one missing stops build with
			// IllegalStateException naming its class, and no providers are created.
			Preconditions.checkBuilderRequirement(directoryProjectDetailsModule, DirectoryProjectDetailsModule.class);
			Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
			Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
			final DirectoryProjectDetailsModule directoryProjectDetailsModuleParam = directoryProjectDetailsModule;
			final CoreComponent coreComponentParam = coreComponent;
			final AnalyticComponent analyticComponentParam = analyticComponent;
			final DirectoryProjectDetailsComponentImpl impl = new DirectoryProjectDetailsComponentImpl();
			// These repo and analytics providers are not cached: each get asks the parent
			// component again and returns whatever instance that component hands back.
			DirectoryProjectDetailsComponentImpl.DirectoryRepoProvider directoryRepoProvider = new DirectoryProjectDetailsComponentImpl.DirectoryRepoProvider(coreComponentParam);
			DirectoryProjectDetailsComponentImpl.DocumentsRepoProvider documentsRepoProvider = new DirectoryProjectDetailsComponentImpl.DocumentsRepoProvider(coreComponentParam);
			DirectoryProjectDetailsComponentImpl.DirectoryAnalyticsProvider directoryAnalyticsProvider = new DirectoryProjectDetailsComponentImpl.DirectoryAnalyticsProvider(analyticComponentParam);
			// Only the view-model provider is wrapped in DoubleCheck, so the module's factory is
			// asked for a view model just on the first get, and later gets reuse that object.
			impl.provideViewModelProvider = DoubleCheck.provider(new DirectoryProjectDetailsModule_ProvideViewModelFactory(directoryProjectDetailsModuleParam, directoryRepoProvider, documentsRepoProvider, directoryAnalyticsProvider));
			return impl;
		}
	}

	public static final class DirectoryProjectDetailsComponentImpl implements DirectoryProjectDetailsComponent {
		public Provider directoryAnalyticsProvider;

		public Provider directoryRepoProvider;

		public Provider documentsRepoProvider;

		public Provider provideViewModelProvider;

		@Override
		public final void inject(final DirectoryProjectDetailsFragment fragment) {
			// The cast is needed because the raw Provider field yields Object.
			fragment.viewModel = (DirectoryProjectDetailsViewModel) provideViewModelProvider.get();
		}

		/**
		 * Adapts CoreComponent.directoryRepo into a Provider, so the repo is requested only when
		 * get is called, not when build runs.
		 */
		public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
			public final CoreComponent coreComponent;

			public DirectoryRepoProvider(final CoreComponent coreComponentParam) {
				this.coreComponent = coreComponentParam;
			}

			@Override
			public final DirectoryRepo get() {
				// A null from the parent component throws NullPointerException here instead of
				// reaching the view model.
				return Preconditions.checkNotNullFromComponent(coreComponent.directoryRepo());
			}
		}

		public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
			public final CoreComponent coreComponent;

			public DocumentsRepoProvider(final CoreComponent coreComponentParam) {
				this.coreComponent = coreComponentParam;
			}

			@Override
			public final DocumentsRepo get() {
				// Same null check for the documents repo, repeated on every call since this
				// provider stores nothing.
				return Preconditions.checkNotNullFromComponent(coreComponent.documentsRepo());
			}
		}

		/**
		 * Takes the analytics object from the AnalyticComponent, the only dependency here that
		 * does not come from CoreComponent.
		 */
		public static final class DirectoryAnalyticsProvider implements Provider<DirectoryAnalytics> {
			public final AnalyticComponent analyticComponent;

			public DirectoryAnalyticsProvider(final AnalyticComponent analyticComponentParam) {
				this.analyticComponent = analyticComponentParam;
			}

			@Override
			public final DirectoryAnalytics get() {
				// Like the repo providers, this checks the parent's result for null on every call
				// and holds no instance of its own.
				return Preconditions.checkNotNullFromComponent(analyticComponent.directoryAnalytics());
			}
		}
	}
}
