/*
 * Splits a mixed lookup list by runtime type and replaces the cached municipalities, districts and
 * communities.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Community
import ae.mitevel.dari.core.local.entity.lookup.District
import ae.mitevel.dari.core.local.entity.lookup.Municipality

internal suspend fun LookUpsRepoImpl.replaceLookUps(lookUps: List<Any>) {
    // Elements of any other type are ignored.
    val municipality = lookUps.filterIsInstance<Municipality>()
    val district = lookUps.filterIsInstance<District>()
    val community = lookUps.filterIsInstance<Community>()

    // All three tables are cleared first, so a type absent from the input leaves its table empty.
    municipalityDao.deleteAllMunicipalities()
    districtDao.deleteAllDistricts()
    communityDao.deleteAllCommunities()

    municipalityDao.insertMunicipalities(municipality)
    districtDao.insertDistricts(district)
    communityDao.insertCommunities(community)
}
