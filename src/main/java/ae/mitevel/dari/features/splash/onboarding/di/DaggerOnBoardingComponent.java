/*
 * Builds the onboarding screen's graph and injects its view model into FragmentOnBoarding. Callers
 * must set an OnBoardingModule and a CoreComponent before calling build(). build() routes
 * CoreComponent's app configuration repository through a provider into the module's view-model
 * factory, wrapped in DoubleCheck. Because of that wrapping, the first inject() creates the view
 * model and later injections through the same component reuse it.
 */
package ae.mitevel.dari.features.splash.onboarding.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.AppConfigRepo;
import ae.mitevel.dari.features.splash.onboarding.FragmentOnBoarding;
import ae.mitevel.dari.features.splash.onboarding.OnBoardingViewModel;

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
public final class DaggerOnBoardingComponent {
  private DaggerOnBoardingComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public OnBoardingModule onBoardingModule;

    public CoreComponent coreComponent;

    private Builder() {
    }

    public Builder onBoardingModule(OnBoardingModule onBoardingModule) {
      this.onBoardingModule = Preconditions.checkNotNull(onBoardingModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public final OnBoardingComponent build() {
      // An unset module or parent component makes build() throw IllegalStateException here, before
      // any provider is created.
      Preconditions.checkBuilderRequirement(onBoardingModule, OnBoardingModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      OnBoardingComponentImpl onBoardingComponentImpl = new OnBoardingComponentImpl();
      // Holds only the parent component; appConfigRepo() is called when the factory first needs
      // the repository.
      OnBoardingComponentImpl.AppConfigRepoProvider appConfigRepoProvider = new OnBoardingComponentImpl.AppConfigRepoProvider(coreComponent);
      // Memoized with DoubleCheck: the factory's provider method runs at most once per component,
      // and its result is cached under a lock.
      onBoardingComponentImpl.provideOnBoardingViewModelProvider = DoubleCheck.provider(new OnBoardingModule_ProvideOnBoardingViewModelFactory(onBoardingModule,
          appConfigRepoProvider));
      return onBoardingComponentImpl;
    }
  }

  public static final class OnBoardingComponentImpl implements OnBoardingComponent {
    public Provider appConfigRepoProvider;

    public Provider provideOnBoardingViewModelProvider;

    @Override
    public final void inject(FragmentOnBoarding fragmentOnBoarding) {
      // The raw Provider needs the cast; two fragments injected by one component receive the same
      // OnBoardingViewModel.
      fragmentOnBoarding.viewModel = (OnBoardingViewModel) provideOnBoardingViewModelProvider.get();
    }

    /**
     * Adapts CoreComponent.appConfigRepo() to a Provider, throwing NullPointerException through
     * checkNotNullFromComponent if the parent returns null.
     */
    public static final class AppConfigRepoProvider implements Provider<AppConfigRepo> {
      public final CoreComponent coreComponent;

      public AppConfigRepoProvider(CoreComponent coreComponent) {
        this.coreComponent = coreComponent;
      }

      @Override
      public final AppConfigRepo get() {
        return Preconditions.checkNotNullFromComponent(coreComponent.appConfigRepo());
      }
    }
  }
}
