/*
 * Supplies the contract approval status view model for one fragment instance. The module holds the
 * fragment, and Dagger passes every repository and the key-value store into its single provider.
 * The provider hands them to ContractApprovalStatusViewModelFactory along with the module itself,
 * so the factory can reach the fragment for its arguments and context. The view model is then
 * fetched from that fragment's ViewModelStore.
 */
package ae.mitevel.dari.features.payment.status.di

import ae.mitevel.dari.core.di.scopes.FeatureScope
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo
import ae.mitevel.dari.features.payment.status.ContractApprovalStatusViewModel
import ae.mitevel.dari.features.payment.status.FragmentContractApprovalStatus

import androidx.lifecycle.ViewModelProvider

import dagger.Lazy
import dagger.Module
import dagger.Provides

/**
 * The module is built with one fragment because the provider uses it as the ViewModelStore owner
 * and the factory reads it through the fragment property. Both nhlRepo and mortgageRepo are
 * Lazy<MortgageRepo>, so Dagger creates neither until get() is called on one of them.
 * ViewModelProvider returns the stored instance when one exists, so the factory runs only when the
 * store holds no ContractApprovalStatusViewModel yet.
 */
@Module
class ContractApprovalStatusModule(val fragment: FragmentContractApprovalStatus) {

    /**
     * The view model lives in the fragment's store; the factory picks its controller.
     */
    @FeatureScope
    @Provides
    fun provideViewModel(
        applicationReviewRepo: ApplicationReviewRepo,
        userRepo: UserRepo,
        longLeaseToMusatahaRepo: LongLeaseToMusatahaRepo,
        propertyRepo: PropertyRepo,
        documentsRepo: DocumentsRepo,
        waiverMusatahaRepo: WaiverMusatahaRepo,
        nhlRepo: Lazy<MortgageRepo>,
        mortgageRepo: Lazy<MortgageRepo>,
        mortgageReleaseRepo: MortgageReleaseRepo,
        mortgageModificationRepo: MortgageModificationRepo,
        drcRepo: DRCRepo,
        musatahaRepo: MusatahaRegistrationRepo,
        rentPaymentRepo: RentPaymentRepo,
        offPlanRepo: OffPlanRepo,
        keyValueDatabase: KeyValueDatabase,
        applicationsRepo: ApplicationsRepo,
        taskRepo: TaskRepo
    ): ContractApprovalStatusViewModel = ViewModelProvider(
        fragment,
        ContractApprovalStatusViewModelFactory(
            this, applicationReviewRepo, userRepo, longLeaseToMusatahaRepo, propertyRepo, documentsRepo,
            waiverMusatahaRepo, nhlRepo, mortgageRepo, mortgageReleaseRepo, mortgageModificationRepo, drcRepo,
            musatahaRepo, rentPaymentRepo, offPlanRepo, keyValueDatabase, applicationsRepo, taskRepo
        )
    ).get(ContractApprovalStatusViewModel::class.java)
}
