/*
 * Joins the nested lookups result (municipalities, districts, contract classifications,
 * communities) with the project-names result through the Result `and` infix function; how failures
 * combine is decided by that function.
 */
package ae.mitevel.dari.features.contracts

import ae.mitevel.dari.core.local.entity.ContractClassification
import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.local.entity.lookup.ProjectName
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

internal class LookUpsCombiner {
    operator fun invoke(
        first: Result<Pair<Pair<Pair<List<Municipality>, List<District>>, List<ContractClassification>>, List<Community>>>,
        second: Result<List<ProjectName>>
    ) = (first and second)
}
