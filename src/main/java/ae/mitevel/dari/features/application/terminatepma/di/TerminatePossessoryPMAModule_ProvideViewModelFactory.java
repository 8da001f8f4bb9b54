package ae.mitevel.dari.features.application.terminatepma.di;

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic;
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics;
import ae.mitevel.dari.core.repos.CompanyRepo;
import ae.mitevel.dari.core.repos.DocumentsRepo;
import ae.mitevel.dari.core.repos.UserRepo;
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo;
import ae.mitevel.dari.core.repos.pma.PMARepo;
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo;
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TerminatePossessoryPMAModule_ProvideViewModelFactory implements Factory<CreateApplicationViewModel> {
    public final TerminatePossessoryPMAModule module;

    public final Provider<PMARepo> pmaRepoProvider;

    public final Provider<CompanyRepo> companyRepoProvider;

    public final Provider<PartiesRepo> partiesRepoProvider;

    public final Provider<UserRepo> userRepoProvider;

    public final Provider<Application> appProvider;

    public final Provider<WorkflowAnalytics> workflowAnalyticsProvider;

    public final Provider<ApplicationsAnalytic> applicationsAnalyticProvider;

    public final Provider<LookUpsRepo> lookUpsRepoProvider;

    public final Provider<DocumentsRepo> documentsRepoProvider;

    public TerminatePossessoryPMAModule_ProvideViewModelFactory(
            TerminatePossessoryPMAModule module,
            Provider<PMARepo> pmaRepoProvider, Provider<CompanyRepo> companyRepoProvider,
            Provider<PartiesRepo> partiesRepoProvider, Provider<UserRepo> userRepoProvider,
            Provider<Application> appProvider,
            Provider<WorkflowAnalytics> workflowAnalyticsProvider,
            Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
            Provider<LookUpsRepo> lookUpsRepoProvider,
            Provider<DocumentsRepo> documentsRepoProvider) {
        this.module = module;
        this.pmaRepoProvider = pmaRepoProvider;
        this.companyRepoProvider = companyRepoProvider;
        this.partiesRepoProvider = partiesRepoProvider;
        this.userRepoProvider = userRepoProvider;
        this.appProvider = appProvider;
        this.workflowAnalyticsProvider = workflowAnalyticsProvider;
        this.applicationsAnalyticProvider = applicationsAnalyticProvider;
        this.lookUpsRepoProvider = lookUpsRepoProvider;
        this.documentsRepoProvider = documentsRepoProvider;
    }

    @Override
    public CreateApplicationViewModel get() {
        return provideViewModel(module, pmaRepoProvider.get(), companyRepoProvider.get(), partiesRepoProvider.get(), userRepoProvider.get(), appProvider.get(), workflowAnalyticsProvider.get(), applicationsAnalyticProvider.get(), lookUpsRepoProvider.get(), documentsRepoProvider.get());
    }

    public static TerminatePossessoryPMAModule_ProvideViewModelFactory create(
            TerminatePossessoryPMAModule module,
            Provider<PMARepo> pmaRepoProvider, Provider<CompanyRepo> companyRepoProvider,
            Provider<PartiesRepo> partiesRepoProvider, Provider<UserRepo> userRepoProvider,
            Provider<Application> appProvider,
            Provider<WorkflowAnalytics> workflowAnalyticsProvider,
            Provider<ApplicationsAnalytic> applicationsAnalyticProvider,
            Provider<LookUpsRepo> lookUpsRepoProvider,
            Provider<DocumentsRepo> documentsRepoProvider) {
        return new TerminatePossessoryPMAModule_ProvideViewModelFactory(module, pmaRepoProvider, companyRepoProvider, partiesRepoProvider, userRepoProvider, appProvider, workflowAnalyticsProvider, applicationsAnalyticProvider, lookUpsRepoProvider, documentsRepoProvider);
    }

    public static CreateApplicationViewModel provideViewModel(
            TerminatePossessoryPMAModule instance, PMARepo pmaRepo, CompanyRepo companyRepo,
            PartiesRepo partiesRepo, UserRepo userRepo, Application app,
            WorkflowAnalytics workflowAnalytics, ApplicationsAnalytic applicationsAnalytic,
            LookUpsRepo lookUpsRepo, DocumentsRepo documentsRepo) {
        return Preconditions.checkNotNullFromProvides(instance.provideViewModel(pmaRepo, companyRepo, partiesRepo, userRepo, app, workflowAnalytics, applicationsAnalytic, lookUpsRepo, documentsRepo));
    }
}
