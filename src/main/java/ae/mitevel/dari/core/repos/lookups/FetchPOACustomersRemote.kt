/*
 * Requests the POA customer list from the remote data source, unmapped.
 */
package ae.mitevel.dari.core.repos.lookups

internal suspend fun LookUpsRepoImpl.fetchPOACustomersRemote() =
    remote.fetchPOACustomers()
