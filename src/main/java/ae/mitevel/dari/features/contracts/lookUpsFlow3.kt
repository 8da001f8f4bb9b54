/*
 * Pairs the municipalities Result with the districts Result, which is the first step of the lookup
 * chain that lookUpsFlow5 extends.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

private fun lookUpsFlow3(municipalities: Result<List<Municipality>>, districts: Result<List<District>>) =
    municipalities and districts
