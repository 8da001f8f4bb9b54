/*
 * Adds contract classifications to the Result holding municipalities and districts, so the earlier
 * Pair becomes the first value of a new Pair, the shape lookUpsFlow7 takes as input.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

import kotlin.Pair

private fun lookUpsFlow5(lookUpsFlow3: Result<Pair<List<Municipality>, List<District>>>, contractClassifications: Result<List<ContractClassification>>) =
    lookUpsFlow3 and contractClassifications
