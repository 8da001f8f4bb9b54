/*
 * User intents the lease-type screen sends to its view model: dismiss, pick a lease unit type, or
 * submit it.
 */
package ae.mitevel.dari.commons.views.selectleasetype

import ae.mitevel.dari.core.local.entity.application.LeaseUnitType

sealed class SelectLeaseTypeAction {
    object Dismiss : SelectLeaseTypeAction()
    data class Select(val leaseUnitType: LeaseUnitType) :
        SelectLeaseTypeAction()
    data class Submit(val leaseUnitType: LeaseUnitType) :
        SelectLeaseTypeAction()
}
