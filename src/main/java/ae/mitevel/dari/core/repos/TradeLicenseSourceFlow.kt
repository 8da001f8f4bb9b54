/*
 * Returns the DAO's query of all stored trade license sources; nothing here writes them.
 */
package ae.mitevel.dari.core.repos

fun CompanyRepoImp.tradeLicenseSourceFlow() = tradeLiceDao.getAllTradeLicenseSourcesFlow()
