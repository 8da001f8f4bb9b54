package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

// Adds the community lookup to the combined municipality and district result
suspend fun combineWithCommunities(
    municipalitiesAndDistricts: Result<Pair<List<Municipality>, List<District>>>,
    communities: Result<List<Community>>
): Result<Pair<Pair<List<Municipality>, List<District>>, List<Community>>> =
    municipalitiesAndDistricts.and(communities)
