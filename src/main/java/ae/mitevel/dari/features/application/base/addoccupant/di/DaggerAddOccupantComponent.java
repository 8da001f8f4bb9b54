/*
 * Builds the add-occupant screen's graph from a required AddOccupantModule and CoreComponent. The
 * module's view model factory draws the parties repository and the database from CoreComponent.
 * The occupant-details adapter is built from the view model provider, and the ConcatAdapter
 * combines that adapter with the add-button adapter. Every module binding is memoized per
 * component, and inject() copies all four into the fragment.
 */
package ae.mitevel.dari.features.application.base.addoccupant.di;

import ae.mitevel.dari.commons.views.adapter.AddButtonAdapter;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.database.DariDatabase;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantFragment;
import ae.mitevel.dari.features.application.base.addoccupant.AddOccupantViewModel;
import ae.mitevel.dari.features.application.base.addoccupant.OccupantDetailsAdapter;

import androidx.recyclerview.widget.ConcatAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerAddOccupantComponent {

  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public AddOccupantModule addOccupantModule;

    public CoreComponent coreComponent;

      public Builder addOccupantModule(AddOccupantModule addOccupantModule) {
          this.addOccupantModule = Preconditions.checkNotNull(addOccupantModule);
          return this;
      }

      public Builder coreComponent(CoreComponent coreComponent) {
          this.coreComponent = Preconditions.checkNotNull(coreComponent);
          return this;
      }

    public final AddOccupantComponent build() {
      // Each missing input makes build() throw IllegalStateException naming the unset type.
      Preconditions.checkBuilderRequirement(addOccupantModule, AddOccupantModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      AddOccupantComponentImpl impl = new AddOccupantComponentImpl();
      // These two wrappers call CoreComponent only when get() runs, so building the component
      // touches neither the repository nor the database.
      AddOccupantComponentImpl.PartiesRepoProvider partiesRepoProvider = new AddOccupantComponentImpl.PartiesRepoProvider(coreComponent);
      AddOccupantComponentImpl.DariDatabaseProvider dariDatabaseProvider = new AddOccupantComponentImpl.DariDatabaseProvider(coreComponent);
      impl.provideViewModelProvider = DoubleCheck.provider(new AddOccupantModule_ProvideViewModelFactory(addOccupantModule, partiesRepoProvider, dariDatabaseProvider));
      // The order of these assignments matters: this line reads impl.provideViewModelProvider, set
      // just above, so swapping them would hand the adapter factory null; likewise the
      // ConcatAdapter factory below needs both adapter providers already set.
      impl.provideOccupantsAdapterProvider = DoubleCheck.provider(new AddOccupantModule_ProvideOccupantsAdapterFactory(addOccupantModule, impl.provideViewModelProvider));
      impl.provideAddButtonAdapterProvider = DoubleCheck.provider(new AddOccupantModule_ProvideAddButtonAdapterFactory(addOccupantModule));
      // The ConcatAdapter factory receives the same memoized adapter providers that inject()
      // reads, so any adapters it draws from them are the very instances stored in
      // occupantDetailsAdapter and addButtonAdapter.
      impl.provideConcatAdapterProvider = DoubleCheck.provider(new AddOccupantModule_ProvideConcatAdapterFactory(addOccupantModule, impl.provideOccupantsAdapterProvider, impl.provideAddButtonAdapterProvider));
      return impl;
    }
  }

  public static final class AddOccupantComponentImpl implements AddOccupantComponent {
    public Provider<DariDatabase> dariDatabaseProvider;

    public Provider<PartiesRepo> partiesRepoProvider;

    public Provider<AddButtonAdapter> provideAddButtonAdapterProvider;

    public Provider<ConcatAdapter> provideConcatAdapterProvider;

    public Provider<OccupantDetailsAdapter> provideOccupantsAdapterProvider;

    public Provider<AddOccupantViewModel> provideViewModelProvider;

    @Override
    public final void inject(AddOccupantFragment fragment) {
      // The first get() here builds the view model, and the occupants adapter factory receives
      // that same instance through the shared cached provider.
      fragment.viewModel = provideViewModelProvider.get();
      fragment.occupantDetailsAdapter = provideOccupantsAdapterProvider.get();
      fragment.addButtonAdapter = provideAddButtonAdapterProvider.get();
      fragment.adapter = provideConcatAdapterProvider.get();
    }

    public static final class PartiesRepoProvider implements Provider<PartiesRepo> {
      public final CoreComponent coreComponent;

      public PartiesRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public PartiesRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.partiesRepo());
      }
    }

    public static final class DariDatabaseProvider implements Provider<DariDatabase> {
      public final CoreComponent coreComponent;

      public DariDatabaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public DariDatabase get() {
        // Throws NullPointerException if the core component returns null for the database.
        return Preconditions.checkNotNullFromComponent(coreComponent.dariDatabase());
      }
    }
  }
}
