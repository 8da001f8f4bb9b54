/*
 * Builds the dependency graph that fills a select-primary-contact fragment's view model field. A
 * caller sets both a CoreComponent and a SelectContactModule on the Builder, then calls build,
 * which wraps the module's view model factory in a caching provider that inject later reads. The
 * view model is created lazily on the first inject, not at build time, and every later inject on
 * the same component receives that same instance.
 */
package ae.mitevel.dari.commons.views.selectprimarycontact.di;

import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactFragment;
import ae.mitevel.dari.commons.views.selectprimarycontact.SelectPrimaryContactViewModel;
import ae.mitevel.dari.core.di.CoreComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerSelectContactComponent {
  private DaggerSelectContactComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }


  public static final class Builder {
    public CoreComponent coreComponent;

    public SelectContactModule selectContactModule;
    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument fails here with a NullPointerException, so the problem shows at the call
      // site rather than inside build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public Builder selectContactModule(SelectContactModule selectContactModule) {
      this.selectContactModule = Preconditions.checkNotNull(selectContactModule);
      return this;
    }


    public final SelectContactComponent build() {
      // Both dependencies must be set before build; if either is still null, build throws an
      // IllegalStateException that names the missing class.
      Preconditions.checkBuilderRequirement(selectContactModule, SelectContactModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      SelectContactComponentImpl selectContactComponentImpl = new SelectContactComponentImpl();
      // DoubleCheck memoizes the factory: the first get runs it and stores the result, and each
      // later get returns the stored object.
      selectContactComponentImpl.provideViewModelProvider = DoubleCheck.provider(new SelectContactModule_ProvideViewModelFactory(selectContactModule));
      return selectContactComponentImpl;
    }
  }

  public static final class SelectContactComponentImpl implements SelectContactComponent {

    public Provider<SelectPrimaryContactViewModel> provideViewModelProvider;

    @Override
    public final void inject(SelectPrimaryContactFragment selectPrimaryContactFragment) {
      selectPrimaryContactFragment.viewModel = provideViewModelProvider.get();
    }
  }
}
