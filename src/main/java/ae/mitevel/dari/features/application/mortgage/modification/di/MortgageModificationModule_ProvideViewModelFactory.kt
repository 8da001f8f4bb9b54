/*
 * Dagger Factory that produces the mortgage modification view model. Each get call resolves every
 * dependency from its Provider at that moment and passes them to
 * MortgageModificationModule.provideViewModel. It then rejects a null result before returning it.
 * The factory keeps no instance itself, so each call reaches the module method again.
 */
package ae.mitevel.dari.features.application.mortgage.modification.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.usecase.user.UserUseCases
import ae.mitevel.dari.features.application.base.CreateApplicationViewModel

import android.app.Application

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@Suppress(
    names = ["KotlinInternal", "KotlinInternalInJava", "cast", "deprecation", "nullness:initialization.field.uninitialized"]
)
/**
 * The providers are held in the same order as provideViewModel's parameters, and get passes them
 * in that order.
 */
public class MortgageModificationModule_ProvideViewModelFactory(
    private val module: MortgageModificationModule,
    private val appProvider: Provider<Application>,
    private val workflowAnalyticsProvider: Provider<WorkflowAnalytics>,
    private val applicationPropertyRepoProvider: Provider<ApplicationPropertyRepo>,
    private val userUseCaseProvider: Provider<UserUseCases>,
    private val mortgageModificationRepoProvider: Provider<MortgageModificationRepo>,
    private val lookUpsRepoProvider: Provider<LookUpsRepo>,
    private val applicationsAnalyticProvider: Provider<ApplicationsAnalytic>
) : Factory<CreateApplicationViewModel> {
    public override fun `get`(): CreateApplicationViewModel {
        // If any provider throws while resolving, the exception propagates and the module method
        // is not called.
        val instance = module.provideViewModel(
                appProvider.get(),
                workflowAnalyticsProvider.get(),
                applicationPropertyRepoProvider.get(),
                userUseCaseProvider.get(),
                mortgageModificationRepoProvider.get(),
                lookUpsRepoProvider.get(),
                applicationsAnalyticProvider.get(),
            )
        // Throws a NullPointerException naming a @Provides method if the module returned null. The
        // Kotlin return type is non-null, so this guards callers that reach the module outside
        // Kotlin's type checks.
        Preconditions.checkNotNullFromProvides(instance)
        return instance
    }
}
