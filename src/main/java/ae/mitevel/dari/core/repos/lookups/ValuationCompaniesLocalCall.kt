/*
 * Reads all stored valuation companies from the repository's valuation company DAO.
 */
package ae.mitevel.dari.core.repos.lookups

internal fun valuationCompaniesLocalCall(repo: LookUpsRepoImpl) =
    repo.valuationCompanyDao.getAll()
