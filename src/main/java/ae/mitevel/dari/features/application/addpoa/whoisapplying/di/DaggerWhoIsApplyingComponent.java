/*
 * Builds the dependency graph that gives a WhoIsApplyingFragment its view model. The Builder
 * collects a WhoIsApplyingModule and an AnalyticComponent, and build checks that both are set
 * before creating the component. The component's initialize wires a memoized provider in which the
 * module's factory gets POAAnalytics from the analytic component through PoaAnalyticsProvider.
 * inject then assigns the view model from that provider, so repeated injections from one component
 * receive the same instance.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying.di;

import ae.mitevel.dari.commons.analytic.manager.di.AnalyticComponent;
import ae.mitevel.dari.commons.analytic.manager.workflow.poa.POAAnalytics;
import ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingFragment;
import ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWhoIsApplyingComponent {

    public static final class Builder {
        private AnalyticComponent analyticComponent;
        private WhoIsApplyingModule whoIsApplyingModule;

        Builder() {
        }

        public final Builder analyticComponent(AnalyticComponent analyticComponent) {
            // Null is rejected here at once, whereas whoIsApplyingModule accepts null and only
            // fails later, in build.
            this.analyticComponent = (AnalyticComponent) Preconditions.checkNotNull(analyticComponent);
            return this;
        }

        public final WhoIsApplyingComponent build() {
            // Each check throws if its setter was never called or was given null, so both setters
            // must run before build.
            Preconditions.checkBuilderRequirement(this.whoIsApplyingModule, WhoIsApplyingModule.class);
            Preconditions.checkBuilderRequirement(this.analyticComponent, AnalyticComponent.class);
            return new WhoIsApplyingComponentImpl(this.whoIsApplyingModule, this.analyticComponent);
        }

        public final Builder whoIsApplyingModule(WhoIsApplyingModule whoIsApplyingModule) {
            this.whoIsApplyingModule = whoIsApplyingModule;
            return this;
        }
    }

    private static final class WhoIsApplyingComponentImpl implements WhoIsApplyingComponent {
        private Provider<WhoIsApplyingViewModel> provideViewModelProvider;

        WhoIsApplyingComponentImpl(WhoIsApplyingModule module, AnalyticComponent analyticComponent) {
            this.initialize(module, analyticComponent);
        }

        private void initialize(WhoIsApplyingModule module, AnalyticComponent analyticComponent) {
            // DoubleCheck makes the factory run at most once per component, and analytics are
            // fetched only when the view model is first requested.
            this.provideViewModelProvider = DoubleCheck.provider(new WhoIsApplyingModule_ProvideViewModelFactory(module, new PoaAnalyticsProvider(analyticComponent)));
        }

        public final void inject(WhoIsApplyingFragment fragment) {
            fragment.viewModel = (WhoIsApplyingViewModel) this.provideViewModelProvider.get();
        }

        private static final class PoaAnalyticsProvider implements Provider<POAAnalytics> {
            private final AnalyticComponent analyticComponent;

            PoaAnalyticsProvider(AnalyticComponent analyticComponent) {
                this.analyticComponent = analyticComponent;
            }

            public final POAAnalytics get() {
                // Throws if the analytic component returns null for poaAnalytics.
                return (POAAnalytics) Preconditions.checkNotNullFromComponent(this.analyticComponent.poaAnalytics());
            }
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
