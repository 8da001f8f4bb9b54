/*
 * Stores the occupant relationship lookup on the controller, replacing any previous list, for
 * resolving occupant relationship ids later.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.lookup.OccupantRelationship

internal class OccupantRelationsLookupSetter(
    private val controller: LeaseController
) : (List<OccupantRelationship>) -> Unit {
    override fun invoke(config: List<OccupantRelationship>) {
        controller.occupantRelationshipLookup = config
    }
}
