/*
 * Declares the app-scoped Dagger component, built from ContextModule, that hands out shared app
 * objects: repositories for each feature area, the two local databases, a service DAO, the Android
 * context and application, and a token-expiration flow. Each method takes no arguments and asks
 * the component's graph for one type, so a caller gets whatever binding that type has; a type
 * bound in @AppScope comes back as the same instance for the life of the component. Adding a
 * method here adds a type the graph must be able to supply, or Dagger fails at build time.
 */
package ae.mitevel.dari.core.di

import ae.mitevel.dari.core.di.modules.ContextModule
import ae.mitevel.dari.core.di.scopes.AppScope
import ae.mitevel.dari.core.local.dao.ServiceDao
import ae.mitevel.dari.core.local.database.DariDatabase
import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.repos.AppConfigRepo
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.CertificateRepo
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.POARepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.WalletRepo
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.applicationproperties.ApplicationPropertyRepo
import ae.mitevel.dari.core.repos.applications.ApplicationsRepo
import ae.mitevel.dari.core.repos.appointment.AppointmentRepo
import ae.mitevel.dari.core.repos.contract.list.ContractRepo
import ae.mitevel.dari.core.repos.contract.review.ApplicationReviewRepo
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo
import ae.mitevel.dari.core.repos.directory.DirectoryRepo
import ae.mitevel.dari.core.repos.drc.DRCRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.repos.etisalat.EtisalatRepo
import ae.mitevel.dari.core.repos.home.HomeLandingRepo
import ae.mitevel.dari.core.repos.leasing.LeasingRepo
import ae.mitevel.dari.core.repos.longleasemusataha.LongLeaseToMusatahaRepo
import ae.mitevel.dari.core.repos.lookups.LookUpsRepo
import ae.mitevel.dari.core.repos.mortgage.MortgageRepo
import ae.mitevel.dari.core.repos.mortgagemodification.MortgageModificationRepo
import ae.mitevel.dari.core.repos.mortgagerelease.MortgageReleaseRepo
import ae.mitevel.dari.core.repos.musataharegistration.MusatahaRegistrationRepo
import ae.mitevel.dari.core.repos.notifications.NotificationRepo
import ae.mitevel.dari.core.repos.offplan.OffPlanRepo
import ae.mitevel.dari.core.repos.payment.PaymentRepo
import ae.mitevel.dari.core.repos.pma.PMARepo
import ae.mitevel.dari.core.repos.professional.ProfessionalRepo
import ae.mitevel.dari.core.repos.property.PropertyRepo
import ae.mitevel.dari.core.repos.rentPayment.RentPaymentRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.PartiesRepo
import ae.mitevel.dari.core.repos.sellAndPurchase.SellAndPurchaseRepo
import ae.mitevel.dari.core.repos.service.ServiceRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.repos.transactions.TransactionsRepo
import ae.mitevel.dari.core.repos.waiverMusataha.WaiverMusatahaRepo

import android.app.Application
import android.content.Context

import dagger.Component

import kotlinx.coroutines.flow.Flow

@AppScope
@Component(modules = [ContextModule::class])
interface CoreComponent {
    /**
     * Dagger matches each method by its return type, not its name, so names such as
     * serviceListRepo or DRCRepo do not affect which object is returned.
     */
    fun authRepo(): AuthRepo
    fun userRepo(): UserRepo
    fun serviceListRepo(): ServiceRepo
    fun propertyListRepo(): PropertyRepo
    fun walletRepo(): WalletRepo
    fun notificationRepo(): NotificationRepo
    fun loginRepo(): LoginRepo
    fun poaRepo(): POARepo
    fun rentPaymentRepo(): RentPaymentRepo
    fun documentsRepo(): DocumentsRepo
    fun employeeRepo(): EmployeeRepo
    fun professionalRepo(): ProfessionalRepo
    fun sellAndPurchaseRepo(): SellAndPurchaseRepo
    fun DRCRepo(): DRCRepo
    /**
     * Token-expiration events (the -1 placeholder filtered out).
     */
    fun tokenExpirationFlow(): Flow<SingleEvent<Long>>
    fun certificateRepo(): CertificateRepo
    /**
     * Context and Application are separate keys for Dagger, so each needs its own binding even
     * when both stand for the same object.
     */
    fun context(): Context
    fun application(): Application
    fun applicationsRepo(): ApplicationsRepo
    fun lookUpsRepo(): LookUpsRepo
    fun appConfigRepo(): AppConfigRepo
    fun EtisalatRepo(): EtisalatRepo
    fun LeasingRepo(): LeasingRepo
    fun mortgageRepo(): MortgageRepo
    fun mortgageModificationRepo(): MortgageModificationRepo
    fun mortgageReleaseRepo(): MortgageReleaseRepo
    /**
     * This and mortgageRepo both return an unqualified MortgageRepo, so both resolve to the same
     * binding.
     */
    fun nationalHousingRepo(): MortgageRepo
    fun companyRepo(): CompanyRepo
    fun contractRepo(): ContractRepo
    fun partiesRepo(): PartiesRepo
    fun PMARepo(): PMARepo

    /**
     * Databases are exposed directly as well as through repositories, so callers can reach stored
     * data without a repo.
     */
    fun keyValueDataBase(): KeyValueDatabase
    fun dariDatabase(): DariDatabase

    fun applicationRepo(): ApplicationRepo
    fun applicationPropertyRepo(): ApplicationPropertyRepo
    fun applicationReviewRepo(): ApplicationReviewRepo
    fun musatahaRegistrationRepo(): MusatahaRegistrationRepo
    fun longLeaseMusatahaRepo(): LongLeaseToMusatahaRepo
    fun homeLandingRepo(): HomeLandingRepo
    fun paymentRepo(): PaymentRepo
    fun transactionsRepo(): TransactionsRepo
    fun appointmentRepo(): AppointmentRepo
    /**
     * ServiceDao is the only DAO this component exposes; callers use it without going through
     * ServiceRepo.
     */
    fun serviceDao(): ServiceDao
    fun taskRepo(): TaskRepo
    fun developerPermitsRepo(): DeveloperPermitsRepo
    fun directoryRepo(): DirectoryRepo
    fun offPlanRepo(): OffPlanRepo
    fun waiverMusatahaRepo(): WaiverMusatahaRepo
}
