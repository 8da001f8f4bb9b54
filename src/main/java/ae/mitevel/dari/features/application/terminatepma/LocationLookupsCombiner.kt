/*
 * Combines municipality and district lookup lists into one LocationsLookUps, passing them to its
 * constructor in that order.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.lookup.LocationsLookUps
import ae.mitevel.dari.core.local.entity.lookup.MasterLookup

internal object LocationLookupsCombiner : Function2<List<MasterLookup>, List<MasterLookup>, LocationsLookUps> {
    override fun invoke(municipalities: List<MasterLookup>, districts: List<MasterLookup>) =
        LocationsLookUps(municipalities, districts)
}
