/*
 * Returns the POA types from the repository's POA type DAO, unfiltered and unmapped.
 */
package ae.mitevel.dari.core.repos.lookups

internal fun poaTypesQuery(repo: LookUpsRepoImpl) =
    repo.poaTypeDao.getAllPOATypes()
