/*
 * Matches occupants with the same eid as data; data must be OccupantData or the cast throws.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.OccupantData

class SameOccupantMatcher(
    private val data: Any
) : (OccupantData) -> Boolean {
    override fun invoke(it: OccupantData): Boolean {
        return it.eid == (data as OccupantData).eid
    }
}
