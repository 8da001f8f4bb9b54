/*
 * Declares the analytics hooks for application and task screens. Each method reports one user
 * action or screen view. Most application methods share one shape: nullable common details,
 * status, user type, application number, id and service name, plus a required isTask flag. Some
 * add a response object for their own service. The interface holds no state and sets no call
 * order, so which events fire, and when, is up to the implementing class and its callers.
 */
package ae.mitevel.dari.commons.analytic.manager.application

import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.response.CertificateApplicationResponse
import ae.mitevel.dari.core.remote.response.CommonApplicationDetails
import ae.mitevel.dari.core.remote.response.LeaseApplicationReviewResponse
import ae.mitevel.dari.core.remote.response.PropertyDetailsResponse
import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails
import ae.mitevel.dari.core.remote.response.longleasemusataha.LongLeaseMusatahaApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.mortgage.MortgageApplicationDetails
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.rentpayment.RentPaymentApplicationDetailsResponse
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse

import java.util.Date

interface ApplicationsAnalytic {

    /**
     * Takes no arguments, so this call carries no task fields; task data is passed only through
     * taskScreenView and the detail methods.
     */
    fun openTask()

    /**
     * All ten parameters are nullable, both dates and both ids included, so a caller may report a
     * task view while any of these values is still unknown.
     */
    fun taskScreenView(
        status: String?,
        source: String?,
        serviceName: String?,
        applicationNumber: String?,
        taskType: String?,
        submitDate: Date?,
        dueDate: Date?,
        taskId: Long?,
        processId: Long?,
        userType: String?
    )

    /**
     * Takes userType before applicationStatus, as commonApplicationEvents does. The mortgage
     * method and the later methods take them the other way round, and both are String?, so
     * positional arguments in the wrong order still compile and swap the two values.
     */
    fun leaseApplicationEvents(
        details: CommonApplicationDetails?,
        userType: String?,
        applicationStatus: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        leaseId: Long?,
        review: LeaseApplicationReviewResponse?,
        isTask: Boolean
    )

    /**
     * The base event with only the common fields and no service-specific response; the parameter
     * order is the same as in leaseApplicationEvents.
     */
    fun commonApplicationEvents(
        details: CommonApplicationDetails?,
        userType: String?,
        applicationStatus: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        isTask: Boolean,
    )

    /**
     * filter is an untyped list and, unlike the contract filter, may not be null.
     */
    fun filterApplication(query: String?, filter: List<Any>)
    /**
     * The task type here is a non-null Long, while taskScreenView takes taskType as a nullable
     * String, so one value cannot be passed to both without converting it.
     */
    fun openTaskDetailsPage(taskType: Long)
    /**
     * From here on, applicationStatus comes before userType, the reverse of the lease and common
     * methods above.
     */
    fun mortgageApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        response: MortgageApplicationDetails?,
        isTask: Boolean
    )

    /**
     * Sends eventName with the DRC details (when loaded) on top of the common fields.
     */
    fun drcApplicationEvents(
        details: CommonApplicationDetails?,
        eventName: String?,
        applicationStep: String?,
        returnReason: String?,
        errorCode: Long?,
        errorMessage: String?,
        drcDetails: DRCApplicationDetails?,
        isStatusScreen: Boolean,
    )

    /**
     * Same common fields in status-then-userType order, plus the certificate response, which may
     * be null.
     */
    fun certificateApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        certificateApplicationDetails: CertificateApplicationResponse?,
        isTask: Boolean
    )

    /**
     * This method, taskReturn, releaseMortgageApplicationEvents, employeeApplicationEvents,
     * updateCustomerDetailsEvent and permitsDetailsEvent all take the same seven parameters and no
     * service-specific object.
     */
    fun mortgageModificationApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        isTask: Boolean,
    )

    fun taskReturn(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        isTask: Boolean,
    )

    fun releaseMortgageApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        isTask: Boolean,
    )

    fun employeeApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        isTask: Boolean,
    )

    fun updateCustomerDetailsEvent(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        isTask: Boolean,
    )

    /**
     * Like filterApplication, the filter list is untyped and may not be null; only the flag is
     * nullable.
     */
    fun filterTask(filterFlag: Boolean?, filter: List<Any>)

    fun permitsDetailsEvent(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        isTask: Boolean,
    )


    /**
     * The only method that takes property details; it sits second, before applicationStatus, which
     * shifts every later position compared with the other methods.
     */
    fun rentPaymentApplicationEvents(
        details: CommonApplicationDetails?,
        property: PropertyDetailsResponse?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        response: RentPaymentApplicationDetailsResponse?,
        isTask: Boolean,
    )

    fun pmaApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        response: AddPMAApplicationDetailsResponse?,
        isTask: Boolean
    )


    /**
     * Takes both the remote waiver response and a locally stored registration-fee entity; either
     * may be null.
     */
    fun wavierMustahaApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        response: WaiverMusatahaApplicationResponse?,
        registrationFee: WaiverMusatahaRegistrationFee?,
        isTask: Boolean,
    )

    fun longLeaseToMustahaApplicationEvents(
        details: CommonApplicationDetails?,
        applicationStatus: String?,
        userType: String?,
        applicationNumber: String?,
        applicationId: Long?,
        serviceName: String?,
        response: LongLeaseMusatahaApplicationDetailsResponse?,
        isTask: Boolean,
    )

    fun screenView()
    /**
     * Unlike the methods above, this one takes an explicit event name and contract-level fields,
     * including dates and names in two variants. It has no CommonApplicationDetails and no isTask
     * flag.
     */
    fun applicationDetailsEvents(
        eventName: String?,
        applicationId: Long?,
        contractStartDate: Date?,
        contractEndDate: Date?,
        applicationStatus: String?,
        applicationNumber: String?,
        applicationType: String?,
        contractNumber: String?,
        initiatorName: String?,
        initiatorNameAr: String?,
    )
}
