/*
 * Builds the dependency-injection component for the prevalidation fragment. Builder collects the
 * module and two parent components, rejecting null for each, and build refuses to continue unless
 * all three are set. The built component holds one view-model provider wrapped in DoubleCheck,
 * which creates the model on the first get and returns that same instance afterwards. inject
 * writes that instance into the fragment's viewModel field.
 */
package ae.mitevel.dari.features.application.prevalidation.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.features.application.prevalidation.FragmentPreValidation;
import ae.mitevel.dari.features.application.prevalidation.PreValidationViewModel;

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
public final class DaggerPreValidationComponent {

  public static final class PreValidationComponentImpl implements PreValidationComponent {
    /**
     * Assigned only in build. An impl created any other way leaves it null, and inject would then
     * throw.
     */
    public Provider<PreValidationViewModel> provideViewModelProvider;

    @Override
    public final void inject(FragmentPreValidation preValidationFragParam) {
      injectFragmentPreValidation(preValidationFragParam);
    }

    private FragmentPreValidation injectFragmentPreValidation(
        FragmentPreValidation instance) {
      // Because the provider is wrapped in DoubleCheck, repeated inject calls on one component
      // give the same model instance.
      instance.viewModel = provideViewModelProvider.get();
      return instance;
    }
  }


  public static Builder builder() {
      return new Builder();
  }
  public static final class Builder {
    public PreValidationModule preValidationModule;

    public CoreComponent coreComponent;

    public AnalyticComponent analyticComponent;

      public Builder preValidationModule(PreValidationModule preValidationModule) {
          // A null argument throws a NullPointerException at once, not later in build.
          this.preValidationModule = Preconditions.checkNotNull(preValidationModule);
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

    public final PreValidationComponent build() {
      // Each missing piece throws an IllegalStateException naming its class, checked in this
      // order.
      Preconditions.checkBuilderRequirement(preValidationModule, PreValidationModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(analyticComponent, AnalyticComponent.class);
      PreValidationComponentImpl impl = new PreValidationComponentImpl();
      // The memoised provider belongs to this impl, so each build call produces a component with
      // its own cached model.
      impl.provideViewModelProvider = DoubleCheck.provider(new PreValidationModule_ProvideViewModelFactory(preValidationModule));
      return impl;
    }
  }
}
