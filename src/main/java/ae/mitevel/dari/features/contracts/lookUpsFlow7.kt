/*
 * Adds communities to the Result that holds municipalities, districts and contract
 * classifications, and each `and` call wraps the earlier result as the first value of a new Pair,
 * the shape lookUpsFlow11 expects.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

import kotlin.Pair

private fun lookUpsFlow7(lookUpsFlow4: Result<Pair<Pair<List<Municipality>, List<District>>, List<ContractClassification>>>, communities: Result<List<Community>>) =
    lookUpsFlow4 and communities
