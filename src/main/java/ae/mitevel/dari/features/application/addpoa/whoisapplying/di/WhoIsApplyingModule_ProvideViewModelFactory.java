/*
 * Creates a WhoIsApplyingViewModel on each get by fetching POAAnalytics from its provider and
 * passing it to the module's provideViewModel; any caching comes from the caller wrapping this
 * factory.
 */
package ae.mitevel.dari.features.application.addpoa.whoisapplying.di;

import ae.mitevel.dari.commons.analytic.manager.workflow.poa.POAAnalytics;
import ae.mitevel.dari.features.application.addpoa.whoisapplying.WhoIsApplyingViewModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WhoIsApplyingModule_ProvideViewModelFactory implements Provider {
    private final WhoIsApplyingModule module;
    private final Provider<POAAnalytics> poaAnalyticsProvider;

    public WhoIsApplyingModule_ProvideViewModelFactory(WhoIsApplyingModule module, Provider<POAAnalytics> poaAnalyticsProvider) {
        this.module = module;
        this.poaAnalyticsProvider = poaAnalyticsProvider;
    }

    public final WhoIsApplyingViewModel get() {
        WhoIsApplyingModule whoIsApplyingModule = this.module;
        POAAnalytics poaAnalytics = (POAAnalytics) this.poaAnalyticsProvider.get();
        // A null return from provideViewModel becomes an exception here instead of being handed to
        // the caller.
        return (WhoIsApplyingViewModel) Preconditions.checkNotNullFromProvides(whoIsApplyingModule.provideViewModel(poaAnalytics));
    }
}
