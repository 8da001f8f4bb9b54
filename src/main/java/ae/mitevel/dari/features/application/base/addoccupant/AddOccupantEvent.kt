/*
 * Sealed set of add-occupant events, so a when over them can be exhaustive; the events with a
 * position or index point at one entry by that number, and the two objects carry no data.
 */
package ae.mitevel.dari.features.application.base.addoccupant

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship
import java.util.Date

sealed class AddOccupantEvent{
    data class Submit(val data:AddOccupantResultData):AddOccupantEvent()
    data class OccupantRemoved(val position: Int):AddOccupantEvent()
    data class OnTenantIsOccupantSelected(val tenantIsTheOccupant:Boolean, val index:Int):AddOccupantEvent()
    data class RelationShipSelected(val relationShip: OccupantRelationship?,val currentIndex:Int):AddOccupantEvent()
    data class FetchOccupantData(val eid: String,val dateOfBirth: Date,val currentIndex: Int,):AddOccupantEvent()
    object OccupantAdded:AddOccupantEvent()
    object Dismiss:AddOccupantEvent()
}
