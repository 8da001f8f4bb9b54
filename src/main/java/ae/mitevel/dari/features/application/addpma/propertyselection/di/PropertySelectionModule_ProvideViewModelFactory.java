/*
 * Creates the property selection view model on request by taking one instance from each of five
 * dependency providers and passing them to the module's provideViewModel. It holds no cached
 * result: each get call re-reads every provider and calls the module again. The module then
 * returns the stored view model once the fragment's provider has one.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.di;

import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.addpma.propertyselection.PropertySelectionViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PropertySelectionModule_ProvideViewModelFactory implements Factory<PropertySelectionViewModel> {
    public final PropertySelectionModule module;

    public final Provider<PropertyRepo> propertyRepoProvider;

    public final Provider<PMARepo> pmaRepoProvider;

    public final Provider<LookUpsRepo> lookUpsRepoProvider;

    public final Provider<PMAAnalytics> pmaAnalyticsProvider;

    public final Provider<ServiceDao> serviceDaoProvider;

    /**
     * Only stores the providers; none is called until get runs.
     */
    public PropertySelectionModule_ProvideViewModelFactory(PropertySelectionModule module,
        Provider<PropertyRepo> propertyRepoProvider, Provider<PMARepo> pmaRepoProvider,
        Provider<LookUpsRepo> lookUpsRepoProvider, Provider<PMAAnalytics> pmaAnalyticsProvider,
        Provider<ServiceDao> serviceDaoProvider) {
        this.module = module;
        this.propertyRepoProvider = propertyRepoProvider;
        this.pmaRepoProvider = pmaRepoProvider;
        this.lookUpsRepoProvider = lookUpsRepoProvider;
        this.pmaAnalyticsProvider = pmaAnalyticsProvider;
        this.serviceDaoProvider = serviceDaoProvider;
    }

    @Override
    public PropertySelectionViewModel get() {
        // Argument order follows the module's parameter list: property repository, PMA repository,
        // lookups, analytics, then DAO. checkNotNullFromProvides throws NullPointerException if
        // the module returns null.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(propertyRepoProvider.get(), pmaRepoProvider.get(), lookUpsRepoProvider.get(), pmaAnalyticsProvider.get(), serviceDaoProvider.get()));
    }
}
