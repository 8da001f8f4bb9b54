/*
 * Supplies the lease flow's CreateApplicationViewModel through Dagger's Factory interface. Each
 * call to get pulls one instance from each of the nine providers and passes them, with the module,
 * to a LeaseViewModelFactory. It then asks a ViewModelProvider bound to the module's fragment for
 * the view model. The fragment must therefore be available from the module whenever get runs. The
 * result goes through a non-null check before it is returned.
 */
package ae.mitevel.dari.features.application.lease.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo;
import ae.mitevel.dari.core.repos.leasing.LeasingRepo;
import ae.mitevel.dari.core.repos.property.PropertyRepo;
import ae.mitevel.dari.core.repos.service.ServiceRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaseModule_ProvideViewModelFactory implements Factory<CreateApplicationViewModel> {
    /**
     * Supplies the fragment that owns the view model and is also passed to LeaseViewModelFactory.
     */
    public final LeaseModule module;

    /**
     * None of the providers is cached here, so each get call queries every one of them again.
     */
    public final Provider<LeasingRepo> leaseRepoProvider;

    public final Provider<PropertyRepo> propertyRepoProvider;

    public final Provider<ApplicationPropertyRepo> applicationPropertyRepoProvider;

    public final Provider<CompanyRepo> companyRepoProvider;

    public final Provider<Application> appProvider;

    public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

    public final Provider<LeaseAnalytics> leaseAnalyticsProvider;

    public final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public final Provider<ServiceRepo> serviceRepoProvider;

    /**
     * Only stores references, so no dependency is created until get is called.
     */
    public LeaseModule_ProvideViewModelFactory(LeaseModule module,
                                               Provider<LeasingRepo> leaseRepoProvider,
                                               Provider<PropertyRepo> propertyRepoProvider,
                                               Provider<ApplicationPropertyRepo> applicationPropertyRepoProvider,
                                               Provider<CompanyRepo> companyRepoProvider,
                                               Provider<Application> appProvider,
                                               Provider<WorkflowAnalytics> workflowAnalyticsProvider,
                                               Provider<LeaseAnalytics> leaseAnalyticsProvider,
                                               Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
                                               Provider<ServiceRepo> serviceRepoProvider) {
        this.module = module;
        this.leaseRepoProvider = leaseRepoProvider;
        this.propertyRepoProvider = propertyRepoProvider;
        this.applicationPropertyRepoProvider = applicationPropertyRepoProvider;
        this.companyRepoProvider = companyRepoProvider;
        this.appProvider = appProvider;
        this.workflowAnalyticsProvider = workflowAnalyticsProvider;
        this.leaseAnalyticsProvider = leaseAnalyticsProvider;
        this.applicationsAnalyticProvider = applicationsAnalyticProvider;
        this.serviceRepoProvider = serviceRepoProvider;
    }

    @Override
    public CreateApplicationViewModel get() {
        // All nine lookups happen before the ViewModelProvider call, so they run even when the
        // fragment already holds a view model and the factory goes unused.
        LeasingRepo leaseRepo = leaseRepoProvider.get();
        PropertyRepo propertyRepo = propertyRepoProvider.get();
        ApplicationPropertyRepo applicationPropertyRepo = applicationPropertyRepoProvider.get();
        CompanyRepo companyRepo = companyRepoProvider.get();
        Application app = appProvider.get();
        WorkflowAnalytics workflowAnalytics = workflowAnalyticsProvider.get();
        LeaseAnalytics leaseAnalytics = leaseAnalyticsProvider.get();
        ApplicationsAnalytic applicationsAnalytic = applicationsAnalyticProvider.get();
        // The factory's argument order differs from this fetch order (leaseAnalytics and
        // serviceRepo come before app), so it must follow LeaseViewModelFactory's constructor.
        ServiceRepo serviceRepo = serviceRepoProvider.get();
        // The view model is obtained through the module's fragment so it is scoped to that fragment
        LeaseViewModelFactory factory = new LeaseViewModelFactory(module,
                leaseRepo, propertyRepo, applicationPropertyRepo, companyRepo, leaseAnalytics, serviceRepo, app,
                workflowAnalytics, applicationsAnalytic);
        // ViewModelProvider returns the instance already in the fragment's store for this class if
        // there is one, so repeated get calls within one fragment yield the same view model.
        CreateApplicationViewModel viewModel = new ViewModelProvider(module.getFragment(), factory)
                .get(CreateApplicationViewModel.class);
        // A null here throws NullPointerException rather than being injected.
        return Preconditions.checkNotNullFromProvides(viewModel);
    }
}
