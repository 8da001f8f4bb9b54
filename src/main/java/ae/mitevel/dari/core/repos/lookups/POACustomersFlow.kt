/*
 * Room flow of all stored POA customers, used as the local read for fetchPOACustomers.
 */
package ae.mitevel.dari.core.repos.lookups

internal fun LookUpsRepoImpl.allPOACustomersFlow() = poaCustomerDao.getAllPOACustomersFlow()
