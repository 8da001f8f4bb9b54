/*
 * Builds the object graph that gives FragmentChargeHistory its ChargesHistoryViewModel. A caller
 * must set both the module and the CoreComponent on Builder and then call build(). build() wraps
 * the module's view model factory in DoubleCheck, so one view model is made per built component
 * and every inject call shares it. The directory and documents repositories reach that factory
 * through two small providers. Each provider asks CoreComponent only when the factory runs and
 * rejects a null result.
 */
package ae.mitevel.dari.features.directory.projects.details.servicecharge.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.directory.DirectoryRepo;
import ae.mitevel.dari.features.directory.projects.details.servicecharge.ChargesHistoryViewModel;
import ae.mitevel.dari.features.directory.projects.details.servicecharge.FragmentChargeHistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerChargesHistoryComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public ChargesHistoryModule chargesHistoryModule;

    public CoreComponent coreComponent;

      /**
       * Rejects null at once with a NullPointerException; never calling this setter is caught
       * later, by build().
       */
      public Builder chargesHistoryModule(ChargesHistoryModule chargesHistoryModule) {
          this.chargesHistoryModule = Preconditions.checkNotNull(chargesHistoryModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public ChargesHistoryComponent build() {
      // Both inputs are required: if either setter was never called, build() throws here, before
      // any provider is wired.
      Preconditions.checkBuilderRequirement(chargesHistoryModule, ChargesHistoryModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      ChargesHistoryComponentImpl chargesHistoryComponentImpl = new ChargesHistoryComponentImpl();
      // DoubleCheck memoizes the factory, so the first get() creates the view model and each later
      // get() returns that same object. The repository providers are passed unresolved and are
      // only queried when that first get() runs the factory.
      chargesHistoryComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ChargesHistoryModule_ProvideViewModelFactory(chargesHistoryModule, new ChargesHistoryComponentImpl.DirectoryRepoProvider(coreComponent), new ChargesHistoryComponentImpl.DocumentsRepoProvider(coreComponent)));
      return chargesHistoryComponentImpl;
    }
  }

  public static final class ChargesHistoryComponentImpl implements ChargesHistoryComponent {
    public Provider directoryRepoProvider;

    public Provider documentsRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public void inject(FragmentChargeHistory fragmentChargeHistory) {
      // The cast is needed because the Provider field is raw; injecting a second fragment from the
      // same component hands it the same view model instance.
      fragmentChargeHistory.viewModel = (ChargesHistoryViewModel) provideViewModelProvider.get();
    }

    public static final class DirectoryRepoProvider implements Provider<DirectoryRepo> {
      public final CoreComponent coreComponent;

      public DirectoryRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DirectoryRepo get() {
        // Queried anew on each get(); a null from CoreComponent throws here instead of reaching
        // the view model factory.
        DirectoryRepo instance = coreComponent.directoryRepo();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }

    public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
      public final CoreComponent coreComponent;

      public DocumentsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DocumentsRepo get() {
        // Same rule as the directory provider: CoreComponent is asked on every call and a null
        // result throws.
        DocumentsRepo instance = coreComponent.documentsRepo();
        Preconditions.checkNotNullFromComponent(instance);
        return instance;
      }
    }
  }
}
