/*
 * Builds the remote application search request from the chosen filter items. Each field looks up
 * its key and casts with as?, so a missing or wrongly typed value simply becomes null in the
 * request.
 */
package ae.mitevel.dari.core.repos.applications

import ae.mitevel.dari.core.local.entity.applicationmanager.ApplicationProgressStatus
import ae.mitevel.dari.core.local.entity.applicationmanager.filter.FilterConstants.Key
import ae.mitevel.dari.core.local.entity.filter.DateRangeFilterValue
import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.getValue
import ae.mitevel.dari.core.remote.request.ApplicationServiceRequest

/**
 * Some values are reshaped: the status sends its state, dashes are stripped from the plot address
 * ("12-3" becomes "123"), and building and unit numbers get a PRP or UNT prefix ("45" becomes
 * "PRP45").
 */
fun List<FilterItem>.toFilterRequest(applicationId: String?) =
    ApplicationServiceRequest(
        applicationId = applicationId,
        applicationStatus = (getValue(Key.APPLICATION_STATUS, this)
                as? ApplicationProgressStatus)
            ?.state,
        applicationType = getValue(Key.APPLICATION_TYPE, this) as? String,
        initiatorName = getValue(Key.INITIATOR_NAME, this) as? String,
        fromDate = (getValue(Key.DATE_RANGE, this) as? DateRangeFilterValue?)
            ?.fromDate,
        toDate = (getValue(Key.DATE_RANGE, this) as? DateRangeFilterValue?)
            ?.toDate,
        plotNumber = getValue(Key.PLOT_NUMBER, this) as? String?,
        plotAddress = (getValue(Key.PLOT_ADDRESS, this) as? String)
            ?.replace("-", ""),
        buildingRegistrationNo = (
                getValue(Key.BUILDING_REGISTRATION_NUMBER, this) as? String
                )?.let { "PRP$it" },
        unitRegistrationNo = (
                getValue(Key.UNIT_REGISTRATION_NUMBER, this) as? String
                )?.let { "UNT$it" },
        permiseId = getValue(Key.PERMISE_ID, this) as? String?,
        eid = getValue(Key.EID_NO, this) as? String?,
        tradeLicenseNo = getValue(Key.TRADE_LICENSE_NO, this) as? String?,
        name = getValue(Key.NAME, this) as? String?,
        phoneNo = getValue(Key.TENANT_PHONE_NUMBER, this) as? String?,
        email = getValue(Key.EMAIL_ADDRESS, this) as? String?,
    )
