/*
 * Assembles the market data component from a module and two parent components, then injects the
 * view model into the market fragment. The builder collects the three dependencies. build checks
 * that each was given, wraps the parent components' accessors in providers and passes them to the
 * module's view model factory. That factory sits behind DoubleCheck, so every inject call on one
 * built component gets the same view model instance.
 */
package ae.mitevel.dari.features.market.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic;
import ae.mitevel.dari.core.di.CoreComponent;
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase;
import ae.mitevel.dari.features.market.FragmentMarketData;
import ae.mitevel.dari.features.market.MarketDataViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerMarketDataComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AnalyticComponent analyticComponent;
        public CoreComponent coreComponent;
        public MarketDataModule marketDataModule;

        public Builder analyticComponent(AnalyticComponent analyticComponent) {
            // A null argument is rejected at once with a NullPointerException instead of failing
            // later in build.
            this.analyticComponent = Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        public Builder marketDataModule(MarketDataModule marketDataModule) {
            this.marketDataModule = Preconditions.checkNotNull(marketDataModule);
            return this;
        }

        public final MarketDataComponent build() {
            // Each missing dependency throws an IllegalStateException naming its class. The module
            // is checked first, so when all three are missing the message names MarketDataModule.
            Preconditions.checkBuilderRequirement(this.marketDataModule, MarketDataModule.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            Preconditions.checkBuilderRequirement(this.coreComponent, CoreComponent.class);
            MarketDataComponentImpl marketDataComponentImpl = new MarketDataComponentImpl();
            // These providers hold the parent components and ask them for a value only when get is
            // called, not at this point.
            MarketDataComponentImpl.KeyValueDataBaseProvider keyValueDataBaseProvider = new MarketDataComponentImpl.KeyValueDataBaseProvider(this.coreComponent);
            MarketDataComponentImpl.HomeAnalyticProvider homeAnalyticProvider = new MarketDataComponentImpl.HomeAnalyticProvider(this.analyticComponent);
            // DoubleCheck keeps the first result, so the factory runs at most once per component,
            // on the first inject.
            marketDataComponentImpl.provideViewModelProvider = DoubleCheck.provider(new MarketDataModule_ProvideViewModelFactory(this.marketDataModule, keyValueDataBaseProvider, homeAnalyticProvider));
            return marketDataComponentImpl;
        }
    }

    public static final class MarketDataComponentImpl implements MarketDataComponent {
        public Provider<HomeAnalytic> homeAnalyticProvider;
        public Provider<KeyValueDatabase> keyValueDataBaseProvider;
        public Provider<MarketDataViewModel> provideViewModelProvider;

        @Override
        public final void inject(FragmentMarketData fragment) {
            // Overwrites the fragment's viewModel field. Calling inject on two fragments gives
            // both the same model.
            fragment.viewModel = this.provideViewModelProvider.get();
        }

        public static final class HomeAnalyticProvider implements Provider<HomeAnalytic> {
            public final AnalyticComponent analyticComponent;

            public HomeAnalyticProvider(AnalyticComponent analyticComponentParam) {
                this.analyticComponent = analyticComponentParam;
            }

            @Override
            public final HomeAnalytic get() {
                // Throws if the analytic component returns null, instead of passing null on to the
                // factory.
                return Preconditions.checkNotNullFromComponent(this.analyticComponent.homeAnalytic());
            }
        }

        public static final class KeyValueDataBaseProvider implements Provider<KeyValueDatabase> {
            public final CoreComponent coreComponent;

            public KeyValueDataBaseProvider(CoreComponent coreComponentParam) {
                this.coreComponent = coreComponentParam;
            }

            @Override
            public final KeyValueDatabase get() {
                // The database is fetched again on each get; because the view model is memoized,
                // this happens only once.
                return Preconditions.checkNotNullFromComponent(this.coreComponent.keyValueDataBase());
            }
        }
    }
}
