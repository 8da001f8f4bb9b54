/*
 * Supplies a FragmentProjectProgressHistory with a view model built from a DirectoryRepo and a
 * DocumentsRepo taken from a CoreComponent. The Builder needs a ProjectProgressHistoryModule and
 * the CoreComponent. build wraps the CoreComponent in two per-repo Providers, hands them to the
 * module's view-model factory and caches that factory. inject then copies the cached view model
 * into the fragment.
 */
package ae.mitevel.dari.features.directory.projects.details.progress.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.features.directory.projects.details.progress.FragmentProjectProgressHistory;
import ae.mitevel.dari.features.directory.projects.details.progress.ProjectProgressHistoryViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerProjectProgressHistoryComponent {

	public static Builder builder() {
	    return new Builder();
	}
	public static final class Builder {
		public ProjectProgressHistoryModule projectProgressHistoryModule;

		public CoreComponent coreComponent;

	    public Builder projectProgressHistoryModule(ProjectProgressHistoryModule projectProgressHistoryModule) {
	        // NullPointerException on null, so only an unset field can reach build's checks.
	        this.projectProgressHistoryModule = Preconditions.checkNotNull(projectProgressHistoryModule);
	        return this;
	    }

	    public Builder coreComponent(CoreComponent coreComponent) {
	        this.coreComponent = Preconditions.checkNotNull(coreComponent);
	        return this;
	    }

		public final ProjectProgressHistoryComponent build() {
			// A missing module or CoreComponent throws IllegalStateException naming that class
			// before any provider is made.
			Preconditions.checkBuilderRequirement(projectProgressHistoryModule, ProjectProgressHistoryModule.class);
			Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
			final ProjectProgressHistoryModule projectProgressHistoryModuleParam = projectProgressHistoryModule;
			final CoreComponent coreComponentParam = coreComponent;
			final ProjectProgressHistoryComponentImpl impl = new ProjectProgressHistoryComponentImpl();
			// Neither repo provider caches; each get goes back to the CoreComponent.
			ProjectProgressHistoryComponentImpl.DirectoryRepoProvider directoryRepoProvider = new ProjectProgressHistoryComponentImpl.DirectoryRepoProvider(coreComponentParam);
			ProjectProgressHistoryComponentImpl.DocumentsRepoProvider documentsRepoProvider = new ProjectProgressHistoryComponentImpl.DocumentsRepoProvider(coreComponentParam);
			// DoubleCheck makes the module build the view model once per component; later gets
			// return the same object.
			impl.provideViewModelProvider = DoubleCheck.provider(new ProjectProgressHistoryModule_ProvideViewModelFactory(projectProgressHistoryModuleParam, directoryRepoProvider, documentsRepoProvider));
			return impl;
		}
	}

	public static final class ProjectProgressHistoryComponentImpl implements ProjectProgressHistoryComponent {
		public Provider directoryRepoProvider;

		public Provider documentsRepoProvider;

		public Provider provideViewModelProvider;

		@Override
		public final void inject(final FragmentProjectProgressHistory fragment) {
			// Fragments injected through the same component share one view model; the cast is
			// required because the Provider field is raw.
			fragment.viewModel = (ProjectProgressHistoryViewModel) provideViewModelProvider.get();
		}

		/**
		 * Holds only the CoreComponent, so the directory repo is requested when get is called, not
		 * when build runs.
		 */
		public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
			public final CoreComponent coreComponent;

			public DirectoryRepoProvider(final CoreComponent coreComponentParam) {
				this.coreComponent = coreComponentParam;
			}

			@Override
			public final DirectoryRepo get() {
				// Throws NullPointerException if the CoreComponent returns null for the repo.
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
				// Same null check for the documents repo, repeated on every call since nothing is
				// stored.
				return Preconditions.checkNotNullFromComponent(coreComponent.documentsRepo());
			}
		}
	}
}
