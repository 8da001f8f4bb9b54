/*
 * Assembles the Dagger component that injects an EditPrimaryContactViewModel into an
 * EditPrimaryContactFragment. It depends on two inputs, an EditContactModule and a CoreComponent,
 * both required before build. The build step wraps the CoreComponent in a LeasingRepoProvider and
 * passes it with the module to the view model factory, whose result is memoized. The view model is
 * made at the first inject.
 */
package ae.mitevel.dari.commons.views.editprimarycontact.di;

import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactFragment;
import ae.mitevel.dari.commons.views.editprimarycontact.EditPrimaryContactViewModel;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.leasing.LeasingRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerEditContactComponent {
  private DaggerEditContactComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public CoreComponent coreComponent;

    public EditContactModule editContactModule;
    public Builder coreComponent(CoreComponent coreComponent) {
      // Each setter rejects null with NullPointerException; calling one twice keeps the later
      // value.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder editContactModule(EditContactModule editContactModule) {
      this.editContactModule = Preconditions.checkNotNull(editContactModule);
      return this;
    }


    public final EditContactComponent build() {
      // The module is checked first, so if neither input was set, the IllegalStateException names
      // EditContactModule, not CoreComponent.
      Preconditions.checkBuilderRequirement(this.editContactModule, EditContactModule.class);
      Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
      EditContactModule editContactModule = this.editContactModule;
      CoreComponent coreComponent = this.coreComponent;
      EditContactComponentImpl impl = new EditContactComponentImpl();
      // This provider is passed without a DoubleCheck wrapper, so every get on it asks the
      // CoreComponent afresh.
      EditContactComponentImpl.LeasingRepoProvider provider = new EditContactComponentImpl.LeasingRepoProvider(coreComponent);
      // Only the view model provider is memoized; the first inject creates the view model and
      // later injects through this component reuse it.
      impl.provideViewModelProvider = DoubleCheck.provider(new EditContactModule_ProvideViewModelFactory(editContactModule,
          provider));
      return impl;
    }
  }

  public static final class EditContactComponentImpl implements EditContactComponent {
    public Provider LeasingRepoProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(EditPrimaryContactFragment fragment) {
      // The raw Provider returns Object, hence the cast to the fragment's field type.
      fragment.viewModel = (EditPrimaryContactViewModel) provideViewModelProvider.get();
    }

    public static final class LeasingRepoProvider implements Provider<LeasingRepo> {
      public final CoreComponent coreComponent;

      public LeasingRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final LeasingRepo get() {
        // Delegates to the parent CoreComponent; a null result throws NullPointerException from
        // checkNotNullFromComponent rather than reaching the view model factory.
        LeasingRepo repo = coreComponent.LeasingRepo();
        Preconditions.checkNotNullFromComponent(repo);
        return repo;
      }
    }
  }
}
