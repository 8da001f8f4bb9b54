/*
 * Immutable record of a created application's ids, progress status, initiator and valuation-fee
 * display flag.
 */
package ae.mitevel.dari.core.local.entity.application

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus

/**
 * applicationNumber and initiatorUserId may be null; every other field must be set.
 */
data class ApplicationCreationConfirmation(
    val applicationId: Long,
    val applicationNumber: String?,
    val propertyId: Long,
    val showValuationFee: Boolean,
    val applicationStatus: ApplicationProgressStatus,
    val initiatorUserId: Long?
)
