/*
 * Builds the language-choice screen's graph and injects its view model into
 * ChooseLanguageFragment. The Builder needs a ChooseLanguageModule and a CoreComponent before
 * build(). build() wraps CoreComponent's key-value database in a provider and passes it to the
 * module's view-model factory, memoized by DoubleCheck. As a result, one component creates the
 * view model once and reuses it for every inject().
 */
package ae.mitevel.dari.features.splash.language.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.features.splash.language.ChooseLanguageFragment;
import ae.mitevel.dari.features.splash.language.ChooseLanguageViewModel;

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
public final class DaggerChooseLanguageComponent {
  private DaggerChooseLanguageComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ChooseLanguageModule chooseLanguageModule;

    public CoreComponent coreComponent;

    private Builder() {
    }

    public Builder chooseLanguageModule(ChooseLanguageModule chooseLanguageModule) {
      this.chooseLanguageModule = Preconditions.checkNotNull(chooseLanguageModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public final ChooseLanguageComponent build() {
      // Both requirements are checked before anything is built; an unset one throws
      // IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(chooseLanguageModule, ChooseLanguageModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      ChooseLanguageComponentImpl chooseLanguageComponentImpl = new ChooseLanguageComponentImpl();
      // The provider keeps only the CoreComponent, so the database is looked up when the factory
      // first asks for it, not at build time.
      ChooseLanguageComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new ChooseLanguageComponentImpl.KeyValueDataBaseProvider(coreComponent);
      // DoubleCheck makes the first provideViewModelProvider.get() build the view model and every
      // later call return that same instance.
      chooseLanguageComponentImpl.provideViewModelProvider = DoubleCheck.provider(new ChooseLanguageModule_ProvideViewModelFactory(chooseLanguageModule,
          keyValueDataBaseProvider));
      return chooseLanguageComponentImpl;
    }
  }

  public static final class ChooseLanguageComponentImpl implements ChooseLanguageComponent {
    public Provider keyValueDataBaseProvider;

    public Provider provideViewModelProvider;

    @Override
    public final void inject(ChooseLanguageFragment chooseLanguageFragment) {
      // The cast is required because the field is a raw Provider; repeated injections from this
      // component share one ChooseLanguageViewModel.
      chooseLanguageFragment.viewModel = (ChooseLanguageViewModel) provideViewModelProvider.get();
    }

    /**
     * Adapts CoreComponent.keyValueDataBase() to a Provider; a null result from the parent makes
     * checkNotNullFromComponent throw NullPointerException instead of passing null on.
     */
    public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
      public final CoreComponent coreComponent;

      public KeyValueDataBaseProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final KeyValueDatabase get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.keyValueDataBase());
      }
    }
  }
}
