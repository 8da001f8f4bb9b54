/*
 * Defines a closed set of event values, each carrying the ids, types and flags needed to load
 * applications, open a specific screen or flow, apply filters, search, or mark a task as opened.
 * The class holds no logic or state of its own. Because the hierarchy is sealed, a `when` over
 * these events can be exhaustive without an `else` branch.
 */
package ae.mitevel.dari.features.applications.container

import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationsSystemType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.local.entity.filter.FilterItem

/**
 * Adding a subtype makes every exhaustive `when` over this class fail to compile until it handles
 * the new case, so handlers must be updated together with this list.
 */
sealed class ApplicationEvent {
    /**
     * Unlike every other variant, this id is a nullable String rather than a Long, so callers
     * holding a numeric id must convert it, and null is accepted.
     */
    data class LoadApplication(val selectedTab: ApplicationProgressStatus, val applicationId: String?) :
        ApplicationEvent()

    /**
     * Data classes compare by value, so two events built with the same arguments are equal; the
     * step here is the `ApplicationStep` type, not a raw String.
     */
    data class OpenApplicationReview(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep,
        val isOpenedFromTasks: Boolean
    ) :
        ApplicationEvent()

    /**
     * The step is a plain String in this variant, unlike `OpenApplicationReview`, so any mapping
     * to `ApplicationStep` has to happen where this event is handled.
     */
    data class OpenCompletedApplication(
        val applicationID: Long,
        val isAccept: Boolean,
        val applicationType: ApplicationType,
        val applicationStep: String,
        val applicationApproveStatus: ApplicationApproveStatus
    ) :
        ApplicationEvent()

    data class ShowServiceNotEnabledForMobile(
        val applicationID: Long,
        val applicationType: ApplicationType,
        val applicationStatus: String,
    ) : ApplicationEvent()

    /**
     * Equality also compares `propertiesIds` element by element and in order, so the same ids in a
     * different order make a different event.
     */
    data class OpenLeaseFlow(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val propertiesIds: List<Long>,
        val leaseUnitSelectionType: LeaseUnitType
    ) :
        ApplicationEvent()

    data class OpenRentPaymentFlow(
        val applicationId: Long,
        val propertyId: Long
    ) :
        ApplicationEvent()

    data class OpenLongLeaseToMusatahaFlow(
        val applicationId: Long,
        val propertyId: Long
    ) :
        ApplicationEvent()

    data class OpenWaiverMusatahaFlow(
        val applicationId: Long,
        val propertyId: Long
    ) :
        ApplicationEvent()

    data class OpenMusatahaRegistrationFlow(
        val applicationId: Long,
        val propertyId: Long
    ) :
        ApplicationEvent()

    data class OpenDRCFlow(val applicationId: Long) : ApplicationEvent()
    data class OpenUpdateCompanyFlow(val applicationId: Long) : ApplicationEvent()
    data class OpenCompanyAddEmployeeFlow(val applicationId: Long) : ApplicationEvent()
    data class OpenAddCompanyFlow(val applicationId: Long) : ApplicationEvent()
    data class OpenPOAFlow(val applicationId: Long) : ApplicationEvent()
    data class OpenMortgageFlow(val applicationType: ApplicationType, val applicationId: Long, val propertyId: Long) :
        ApplicationEvent()

    data class OpenCertificateConfirmation(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val propertyId: Long
    ) :
        ApplicationEvent()

    data class OpenMortgageReleaseFlow(val applicationId: Long) : ApplicationEvent()

    /**
     * A plain `object` is a single instance, so it compares by identity and has no generated
     * `toString`, unlike the `data object` variants below.
     */
    object OpenInvalidScreen : ApplicationEvent()
    data class OpenPermitsFlow(val applicationId: Long, val applicationType: ApplicationType) : ApplicationEvent()
    data class OpenPossessoryPMAFlow(val applicationId: Long, val applicationType: ApplicationType) : ApplicationEvent()
    data class OpenBrokerFlow(val applicationId: Long, val applicationType: ApplicationType) : ApplicationEvent()

    object ToTasks : ApplicationEvent()
    object ToApplications : ApplicationEvent()
    data class OpenFilters(val filters: List<FilterItem>, val applicationsSystemType: ApplicationsSystemType) :
        ApplicationEvent()

    /**
     * `searchTxt` defaults to null, so `ClickOnSearchView()` with no arguments is valid and
     * carries no text.
     */
    data class ClickOnSearchView(val searchTxt: String? = null) : ApplicationEvent()
    /**
     * As a `data object` it gets a readable generated `toString`, while equality still holds only
     * for this one instance.
     */
    data object UpdateTasksCount : ApplicationEvent()
    /**
     * `appType` and `appStatus` may be null, but `appStep` is required, so callers must always
     * supply a step string.
     */
    data class MarkTaskOpened(
        val taskId: Long, val applicationId: Long, val appType: String?, val appStep: String, val appStatus: String?
    ) : ApplicationEvent()

    data class OpenValuationCertificateFlow(val applicationId: Long, val applicationType: ApplicationType) :
        ApplicationEvent()

    data class OpenProfessionalFlow(val applicationId: Long, val applicationType: ApplicationType) :
        ApplicationEvent()

    /**
     * When no step is passed, the step defaults to `ApplicationStep.APPOINTMENT_BOOKING`, so the
     * other two arguments are enough.
     */
    data class StartAppointmentBookingFlow(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep = ApplicationStep.APPOINTMENT_BOOKING
    ) : ApplicationEvent()

    data class OpenPaymentSummary(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: ApplicationStep
    ) :
        ApplicationEvent()

    data class OpenApplicationDetails(
        val applicationId: Long,
        val applicationType: ApplicationType,
        val applicationStep: String
    ) :
        ApplicationEvent()

    object OpenContactUs : ApplicationEvent()

    object StartNewServiceNow: ApplicationEvent()

    /**
     * With only an id, `openFromReview` is false and `applicationStep` is null; callers pass these
     * only when the event is raised from a review.
     */
    data class OpenMortgageModificationFlow(
        val applicationId: Long,
        val openFromReview: Boolean = false,
        val applicationStep: String? = null
    ) : ApplicationEvent()

    data class OpenSellFlow(
        val applicationId: Long,
        val propertyId: Long
    ) : ApplicationEvent()

    data class ResubmitContract(
        val applicationId: Long,
        val applicationType: ApplicationType
    ) : ApplicationEvent()

    data class OpenPMAFlow(val applicationId: Long, val applicationType: ApplicationType) : ApplicationEvent()
}
