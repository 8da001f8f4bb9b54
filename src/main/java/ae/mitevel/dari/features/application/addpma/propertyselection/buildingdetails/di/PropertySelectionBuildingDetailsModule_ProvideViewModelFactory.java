/*
 * Builds the building-details view model on demand by pulling one instance from each dependency
 * provider and handing them to the module's provideViewModel. It keeps no cache of its own: every
 * get call re-reads the providers and calls the module again. It returns whatever the module's
 * ViewModelProvider lookup yields, which is the fragment's stored view model once one exists.
 */
package ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.di;

import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics;
import ae.mitevel.dari.core.local.dao.ServiceDao;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.features.application.addpma.propertyselection.buildingdetails.PropertySelectionBuildingDetailsViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PropertySelectionBuildingDetailsModule_ProvideViewModelFactory implements Factory<PropertySelectionBuildingDetailsViewModel> {
    public final PropertySelectionBuildingDetailsModule module;

    public final Provider<PMARepo> pmaRepoProvider;

    public final Provider<PropertyRepo> repoProvider;

    public final Provider<PMAAnalytics> pmaAnalyticsProvider;

    public final Provider<ServiceDao> serviceDaoProvider;

    /**
     * Only stores the providers; none of them is called until get runs, so no dependency is
     * created at construction.
     */
    public PropertySelectionBuildingDetailsModule_ProvideViewModelFactory(
        PropertySelectionBuildingDetailsModule module, Provider<PMARepo> pmaRepoProvider,
        Provider<PropertyRepo> repoProvider, Provider<PMAAnalytics> pmaAnalyticsProvider,
        Provider<ServiceDao> serviceDaoProvider) {
        this.module = module;
        this.pmaRepoProvider = pmaRepoProvider;
        this.repoProvider = repoProvider;
        this.pmaAnalyticsProvider = pmaAnalyticsProvider;
        this.serviceDaoProvider = serviceDaoProvider;
    }

    @Override
    public PropertySelectionBuildingDetailsViewModel get() {
        // Arguments follow the module's parameter order: PMA repository, property repository,
        // analytics, then DAO. checkNotNullFromProvides throws NullPointerException if
        // provideViewModel returns null.
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(pmaRepoProvider.get(), repoProvider.get(), pmaAnalyticsProvider.get(), serviceDaoProvider.get()));
    }
}
