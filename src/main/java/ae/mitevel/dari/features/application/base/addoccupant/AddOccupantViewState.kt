/*
 * States the occupant form view model publishes: which row changed, was added or removed, whether
 * submission is allowed, a tenant-as-occupant toggle, and a failure message.
 */
package ae.mitevel.dari.features.application.base.addoccupant

sealed class AddOccupantViewState {


    data class OccupantDataChanged(val position: Int) : AddOccupantViewState()
    data class OccupantAdded(val position: Int) : AddOccupantViewState()
    data class OccupantRemoved(val position: Int) : AddOccupantViewState()
    object CanSubmit : AddOccupantViewState()
    object CanNotSubmit : AddOccupantViewState()
    object OccupantIsTenantChanged : AddOccupantViewState()

    data class AddOccupantFailed(val error: String?) : AddOccupantViewState()


}
