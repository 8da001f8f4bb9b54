/*
 * Returns municipalityDao.getAllMunicipalitiesFlow() directly, with no filtering or mapping of its
 * own.
 */
package ae.mitevel.dari.core.repos.lookups

internal fun LookUpsRepoImpl.municipalitiesSource() =
    municipalityDao.getAllMunicipalitiesFlow()
