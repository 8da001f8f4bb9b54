/*
 * Builds the object graph that gives a FragmentPropertyDetailsReview its
 * PropertyReviewDetailsViewModel. A caller gets a Builder, supplies a PropertyDetailsReviewModule
 * and a CoreComponent, and calls build(). build() wires three small providers into the module's
 * view-model factory, and these pull PropertyRepo, DocumentsRepo and KeyValueDatabase out of the
 * CoreComponent. inject() then reads that factory through a caching wrapper, so one component
 * always hands out the same view model.
 */
package ae.mitevel.dari.features.properties.review.di;

import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.properties.review.FragmentPropertyDetailsReview;
import ae.mitevel.dari.features.properties.review.PropertyReviewDetailsViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerPropertyDetailsReviewComponent {


    public static Builder builder() {
        return new Builder();
    }
    public static final class Builder {
        public PropertyDetailsReviewModule propertyDetailsReviewModule;
        public CoreComponent coreComponent;

        public Builder propertyDetailsReviewModule(PropertyDetailsReviewModule propertyDetailsReviewModule) {
            // Rejects null at once, so a bad argument fails here rather than later at build().
            this.propertyDetailsReviewModule = Preconditions.checkNotNull(propertyDetailsReviewModule);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Both setters must have run before this point; a missing module or core component makes
         * checkBuilderRequirement throw IllegalStateException, so no half-wired graph is built.
         */
        public PropertyDetailsReviewComponent build() {
            Preconditions.checkBuilderRequirement(this.propertyDetailsReviewModule, PropertyDetailsReviewModule.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            PropertyDetailsReviewComponentImpl impl = new PropertyDetailsReviewComponentImpl();
            // DoubleCheck.provider keeps the first view model the factory creates, so every later
            // inject on this component receives that same instance.
            impl.provideViewModelProvider = DoubleCheck.provider(new PropertyDetailsReviewModule_ProvideViewModelFactory(this.propertyDetailsReviewModule, new PropertyDetailsReviewComponentImpl.PropertyListRepoProvider(this.coreComponent), new PropertyDetailsReviewComponentImpl.DocumentsRepoProvider(this.coreComponent), new PropertyDetailsReviewComponentImpl.KeyValueDataBaseProvider(this.coreComponent)));
            return impl;
        }
    }

    public static final class PropertyDetailsReviewComponentImpl implements PropertyDetailsReviewComponent {
        public Provider<DocumentsRepo> documentsRepoProvider;
        public Provider<KeyValueDatabase> keyValueDataBaseProvider;
        public Provider<PropertyRepo> propertyListRepoProvider;
        public Provider<PropertyReviewDetailsViewModel> provideViewModelProvider;

        @Override
        public void inject(FragmentPropertyDetailsReview fragment) {
            // Writes the fragment's field directly, so this must run before the fragment reads
            // viewModel; repeated calls give back the cached instance.
            fragment.viewModel = this.provideViewModelProvider.get();
        }

        /**
         * Adapts the core component's propertyListRepo() to a Provider; nothing is cached here, so
         * each get() asks the core component again.
         */
        public static final class PropertyListRepoProvider implements Provider<PropertyRepo> {
            public final CoreComponent coreComponent;

            public PropertyListRepoProvider(CoreComponent coreComponentParam) {
                this.coreComponent = coreComponentParam;
            }

            @Override
            public PropertyRepo get() {
                // A null from the core component becomes a NullPointerException here rather than
                // deeper inside the view model.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.propertyListRepo());
            }
        }

        public static final class DocumentsRepoProvider implements Provider<DocumentsRepo> {
            public final CoreComponent coreComponent;

            public DocumentsRepoProvider(CoreComponent coreComponentParam) {
                this.coreComponent = coreComponentParam;
            }

            @Override
            public DocumentsRepo get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.documentsRepo());
            }
        }

        public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
            public final CoreComponent coreComponent;

            public KeyValueDataBaseProvider(CoreComponent coreComponentParam) {
                this.coreComponent = coreComponentParam;
            }

            @Override
            public KeyValueDatabase get() {
                return Preconditions.checkNotNullFromComponent(this.coreComponent.keyValueDataBase());
            }
        }
    }
}
