/*
 * Builds the dependency graph for the add-buyer screen from two required inputs, an AddBuyerModule
 * and a CoreComponent. build() wraps five CoreComponent accessors (the parties, application,
 * sell-and-purchase and company repositories plus the Application) in small providers. It passes
 * them to the module's view model factory and puts that factory behind a memoizing provider.
 * inject() then assigns the resulting AddBuyerViewModel to the fragment.
 */
package ae.mitevel.dari.features.application.base.addbuyer.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.application.ApplicationRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo;
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerFragment;
import ae.mitevel.dari.features.application.base.addbuyer.AddBuyerViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddBuyerComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AddBuyerModule addBuyerModule;

    public CoreComponent coreComponent;

    public Builder addBuyerModule(AddBuyerModule addBuyerModule) {
      // Rejects null at once with a NullPointerException rather than deferring the failure to
      // build().
      this.addBuyerModule = Preconditions.checkNotNull(addBuyerModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Both setters must have been called first; each missing input makes build() throw
     * IllegalStateException naming that type.
     */
    public final AddBuyerComponent build() {
      Preconditions.checkBuilderRequirement(addBuyerModule, AddBuyerModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      AddBuyerComponentImpl impl = new AddBuyerComponentImpl();
      // These providers read CoreComponent lazily: nothing is fetched from it here, only when a
      // provider's get() runs.
      AddBuyerComponentImpl.PartiesRepoProvider partiesRepoProvider = new AddBuyerComponentImpl.PartiesRepoProvider(coreComponent);
      AddBuyerComponentImpl.ApplicationRepoProvider applicationRepoProvider = new AddBuyerComponentImpl.ApplicationRepoProvider(coreComponent);
      AddBuyerComponentImpl.SellAndPurchaseRepoProvider sellAndPurchaseRepoProvider = new AddBuyerComponentImpl.SellAndPurchaseRepoProvider(coreComponent);
      AddBuyerComponentImpl.CompanyRepoProvider companyRepoProvider = new AddBuyerComponentImpl.CompanyRepoProvider(coreComponent);
      AddBuyerComponentImpl.ApplicationProvider applicationProvider = new AddBuyerComponentImpl.ApplicationProvider(coreComponent);
      // DoubleCheck runs the view model factory at most once per component and returns that same
      // AddBuyerViewModel on later calls.
      impl.provideViewModelProvider = DoubleCheck.provider(new AddBuyerModule_ProvideViewModelFactory(addBuyerModule, partiesRepoProvider, applicationRepoProvider, sellAndPurchaseRepoProvider, companyRepoProvider, applicationProvider));
      return impl;
    }
  }

  public static final class AddBuyerComponentImpl implements AddBuyerComponent {
    public Provider<Application> applicationProvider;

    public Provider<ApplicationRepo> applicationRepoProvider;

    public Provider<CompanyRepo> companyRepoProvider;

    public Provider<PartiesRepo> partiesRepoProvider;

    public Provider<AddBuyerViewModel> provideViewModelProvider;

    public Provider<SellAndPurchaseRepo> sellAndPurchaseRepoProvider;

    @Override
    public final void inject(AddBuyerFragment fragment) {
      // Each inject() call goes through the memoized provider, so injecting two fragments with one
      // component gives both the same view model.
      fragment.viewModel = provideViewModelProvider.get();
    }

    /**
     * Each of the five nested providers follows one pattern: it keeps the CoreComponent and
     * forwards every get() to one accessor, with no caching of its own.
     */
    public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
      public final CoreComponent coreComponent;

      public PartiesRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PartiesRepo get() {
        // checkNotNullFromComponent throws NullPointerException if the core component returns
        // null, so a missing repository fails at lookup time instead of inside the view model.
        return Preconditions.checkNotNullFromComponent(coreComponent.partiesRepo());
      }
    }

    public static final class ApplicationRepoProvider implements Provider<ApplicationRepo> {
      public final CoreComponent coreComponent;

      public ApplicationRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public ApplicationRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.applicationRepo());
      }
    }

    public static final class SellAndPurchaseRepoProvider implements Provider<SellAndPurchaseRepo> {
      public final CoreComponent coreComponent;

      public SellAndPurchaseRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public SellAndPurchaseRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.sellAndPurchaseRepo());
      }
    }

    public static final class CompanyRepoProvider implements Provider<CompanyRepo> {
      public final CoreComponent coreComponent;

      public CompanyRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public CompanyRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.companyRepo());
      }
    }

    public static final class ApplicationProvider implements Provider<Application> {
      public final CoreComponent coreComponent;

      public ApplicationProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public Application get() {
        // The Application is whatever instance the shared CoreComponent exposes; none is created
        // here.
        return Preconditions.checkNotNullFromComponent(coreComponent.application());
      }
    }
  }
}
