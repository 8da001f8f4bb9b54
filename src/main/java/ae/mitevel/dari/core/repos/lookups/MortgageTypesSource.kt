/*
 * Returns mortgageTypeDao.getAll() with no application-type filter, unlike mortgageBankSource.
 */
package ae.mitevel.dari.core.repos.lookups

internal fun LookUpsRepoImpl.mortgageTypesSource() =
    mortgageTypeDao.getAll()
