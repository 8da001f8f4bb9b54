package ae.mitevel.dari.features.application.drc.registerDisputeFlow.property

import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and

// Joins the municipality and district lookups into one result
suspend fun combineMunicipalitiesAndDistricts(
    municipalities: Result<List<Municipality>>,
    districts: Result<List<District>>
): Result<Pair<List<Municipality>, List<District>>> = municipalities.and(districts)
