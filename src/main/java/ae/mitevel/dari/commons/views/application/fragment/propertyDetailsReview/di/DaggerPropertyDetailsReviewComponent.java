/*
 * Supplies FragmentPropertyDetailsReview with its view model, built by PropertyDetailsReviewModule
 * from a PropertyRepo that a CoreComponent provides. Callers set both the module and the core
 * component on the Builder before build(), which chains a repo provider into the module's view
 * model factory and caches that factory's result with DoubleCheck. Each inject on one component
 * therefore assigns the same view model, while each build() starts a new cache.
 */
package ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.di;

import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.FragmentPropertyDetailsReview;
import ae.mitevel.dari.commons.views.application.fragment.propertyDetailsReview.PropertyDetailsReviewViewModel;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.repos.property.PropertyRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPropertyDetailsReviewComponent {
  private DaggerPropertyDetailsReviewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

    public static final class Builder {
        public CoreComponent coreComponent;
    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null at once with a NullPointerException, so a missing core component is caught
      // here rather than later.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }


        public final PropertyDetailsReviewComponent build() {
            // Each check throws IllegalStateException if its setter was never called; the module
            // is checked first, so it is the one reported when both are missing.
            Preconditions.checkBuilderRequirement(this.propertyDetailsReviewModule, PropertyDetailsReviewModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            PropertyDetailsReviewComponentImpl impl = new PropertyDetailsReviewComponentImpl();
            PropertyDetailsReviewComponentImpl.PropertyListRepoProvider provider =
                    new PropertyDetailsReviewComponentImpl.PropertyListRepoProvider(this.coreComponent);
            // DoubleCheck runs the factory only on the first get(), under a lock, and returns the
            // stored view model on every later call, from any thread.
            impl.provideViewModelProvider = DoubleCheck.provider(new PropertyDetailsReviewModule_ProvideViewModelFactory(
                    this.propertyDetailsReviewModule, provider));
            return impl;
        }

        public PropertyDetailsReviewModule propertyDetailsReviewModule;

        public Builder propertyDetailsReviewModule(PropertyDetailsReviewModule propertyDetailsReviewModule) {
            this.propertyDetailsReviewModule = Preconditions.checkNotNull(propertyDetailsReviewModule);
            return this;
        }
    }

    public static final class PropertyDetailsReviewComponentImpl implements
        PropertyDetailsReviewComponent {

        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponent) {
                this.coreComponent = coreComponent;
            }

            @Override
            public final PropertyRepo get() {
                // Asks the core component again on each call instead of keeping the repo, and
                // throws NullPointerException if it returns null.
                return Preconditions.checkNotNullFromComponent(coreComponent.propertyListRepo());
            }
        }

        public Provider propertyListRepoProvider;

        @Override
        public final void inject(FragmentPropertyDetailsReview fragmentPropertyDetailsReview) {
            // Relies on build() having set provideViewModelProvider; an instance that did not come
            // from build() would throw NullPointerException here.
            fragmentPropertyDetailsReview.viewModel =
                    (PropertyDetailsReviewViewModel) provideViewModelProvider.get();
        }

        public Provider provideViewModelProvider;
    }
}
