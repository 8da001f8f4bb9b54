/*
 * Dagger component that hands out the app's analytics trackers, one accessor per screen area, each
 * typed by an interface. It is built from AnalyticModule and its nested CleverTapModule, which
 * supply the CleverTap and Firebase clients. It also depends on CoreComponent and can draw on the
 * bindings that component exposes. Because the component is marked AnalyticsScope, any binding
 * carrying that scope is created once per component instance and shared across these accessors,
 * while unscoped bindings are built anew on each request.
 */
package ae.mitevel.dari.commons.analytic.manager.di

import ae.mitevel.dari.commons.analytic.manager.application.ApplicationsAnalytic
import ae.mitevel.dari.commons.analytic.manager.contract.ContractsAnalytics
import ae.mitevel.dari.commons.analytic.manager.directory.DirectoryAnalytics
import ae.mitevel.dari.commons.analytic.manager.employee.EmployeeAnalytics
import ae.mitevel.dari.commons.analytic.manager.etisalat.EtisalatAnalytic
import ae.mitevel.dari.commons.analytic.manager.geofence.GeofenceAnalytic
import ae.mitevel.dari.commons.analytic.manager.home.HomeAnalytic
import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.analytic.manager.navigation.NavigationAnalytic
import ae.mitevel.dari.commons.analytic.manager.payment.PaymentAnalytics
import ae.mitevel.dari.commons.analytic.manager.profile.ProfileAnalytics
import ae.mitevel.dari.commons.analytic.manager.properties.PropertiesAnalytics
import ae.mitevel.dari.commons.analytic.manager.services.ServicesAnalytics
import ae.mitevel.dari.commons.analytic.manager.servicesprevalidation.ServicePreValidationAnalytic
import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics
import ae.mitevel.dari.commons.analytic.manager.task.TasksAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.WorkflowAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.certificates.CertificateAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.lease.LeaseAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.pma.PMAAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.poa.POAAnalytics
import ae.mitevel.dari.commons.analytic.manager.workflow.waiver.WaiverAnalytics
import ae.mitevel.dari.core.di.CoreComponent

import dagger.Component

/**
 * The scope here must match the scope on any scoped binding in this graph, or Dagger rejects the
 * graph at build time.
 */
@AnalyticsScope
@Component(
    modules = [AnalyticModule::class, AnalyticModule.CleverTapModule::class],
    dependencies = [CoreComponent::class],
)
interface AnalyticComponent {
    /**
     * Each accessor needs a binding for its interface within this graph, or Dagger fails at build
     * time.
     */
    fun leaseAnalytic(): LeaseAnalytics
    fun splashAnalytic(): SplashAnalytics
    fun loginAnalytic(): LoginAnalytic
    fun homeAnalytic(): HomeAnalytic
    fun tasksAnalytic(): TasksAnalytics
    fun paymentAnalytic(): PaymentAnalytics
    fun geofenceAnalytic(): GeofenceAnalytic
    fun navigationAnalytic(): NavigationAnalytic
    fun profileAnalytic(): ProfileAnalytics
    fun preValidationAnalytic(): ServicePreValidationAnalytic
    fun etisalatAnalytic(): EtisalatAnalytic
    fun certificateAnalytics(): CertificateAnalytics
    fun applicationsAnalytic(): ApplicationsAnalytic
    fun propertiesAnalytics(): PropertiesAnalytics
    fun directoryAnalytics(): DirectoryAnalytics
    fun servicesAnalytics(): ServicesAnalytics
    fun workflowAnalytics(): WorkflowAnalytics
    fun waiverAnalytics(): WaiverAnalytics
    fun pmaAnalytics(): PMAAnalytics
    fun poaAnalytics(): POAAnalytics
    fun employeeAnalytics(): EmployeeAnalytics
    fun contractsAnalytics(): ContractsAnalytics
}
