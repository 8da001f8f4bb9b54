/*
 * Builds the dependency graph that gives AddPartyFragment its view model. The Builder needs an
 * AddPartyModule and a CoreComponent. build wraps the core component's lookups and parties
 * repositories in providers and hands them, with the module, to the module's view model factory.
 * That factory is memoized by DoubleCheck, so inject reuses one view model per component.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty.di;

import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyFragment;
import ae.mitevel.dari.commons.views.application.fragment.addParty.AddPartyViewModel;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("unchecked")
@DaggerGenerated
public final class DaggerAddPartyComponent {
  private DaggerAddPartyComponent() {
  }

  /**
   * Returns a new empty Builder; both addPartyModule and coreComponent must be set before build.
   */
  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public AddPartyModule addPartyModule;

    public CoreComponent coreComponent;
    /**
     * Null is rejected immediately with NullPointerException; the setter returns this for
     * chaining.
     */
    public Builder addPartyModule(AddPartyModule addPartyModule) {
      this.addPartyModule = Preconditions.checkNotNull(addPartyModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }


    /**
     * Fails with IllegalStateException if the module or the core component was never set, before
     * any provider is created.
     */
    public final AddPartyComponent build() {
      Preconditions.checkBuilderRequirement(this.addPartyModule, AddPartyModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      AddPartyModule addPartyModule = this.addPartyModule;
      CoreComponent coreComponent = this.coreComponent;
      AddPartyComponentImpl impl = new AddPartyComponentImpl();
      // The two repository providers only hold the core component; repositories are fetched when
      // the view model factory first asks for them.
      AddPartyComponentImpl.LookUpsRepoProvider lookUpsRepoProvider =
          new AddPartyComponentImpl.LookUpsRepoProvider(coreComponent);
      AddPartyComponentImpl.PartiesRepoProvider partiesRepoProvider =
          new AddPartyComponentImpl.PartiesRepoProvider(coreComponent);
      // Wrapping in DoubleCheck makes the first get create the view model and every later get
      // return that same instance.
      impl.provideViewModelProvider = DoubleCheck.provider(new AddPartyModule_ProvideViewModelFactory(
          addPartyModule, lookUpsRepoProvider, partiesRepoProvider));
      return impl;
    }
  }

  public static final class AddPartyComponentImpl implements AddPartyComponent {
    public Provider lookUpsRepoProvider;

    public Provider partiesRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(AddPartyFragment fragment) {
      // The cast is needed because the provider field is untyped; repeated injections through one
      // component share the view model.
      fragment.viewModel = (AddPartyViewModel) provideViewModelProvider.get();
    }

    public static final class LookUpsRepoProvider implements Provider<LookUpsRepo> {
      public final CoreComponent coreComponent;

      public LookUpsRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LookUpsRepo get() {
        LookUpsRepo repo = coreComponent.lookUpsRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }

    public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
      public final CoreComponent coreComponent;

      public PartiesRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final PartiesRepo get() {
        PartiesRepo repo = coreComponent.partiesRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
