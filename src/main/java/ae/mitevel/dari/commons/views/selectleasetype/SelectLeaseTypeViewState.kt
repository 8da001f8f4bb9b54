/*
 * Screen state for SelectLeaseTypeViewModel: CanNotSubmit until a Select action arrives, then
 * CanSubmit holding the chosen type.
 */
package ae.mitevel.dari.commons.views.selectleasetype

import ae.mitevel.dari.core.local.entity.application.LeaseUnitType

sealed class SelectLeaseTypeViewState {
    object CanNotSubmit : SelectLeaseTypeViewState()
    data class CanSubmit(val leaseUnitType: LeaseUnitType) : SelectLeaseTypeViewState()
}
