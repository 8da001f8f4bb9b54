/*
 * Requests the application-type lookups from the remote data source, unmapped.
 */
package ae.mitevel.dari.core.repos.lookups

internal suspend fun LookUpsRepoImpl.fetchApplicationTypesRemote() =
    remote.getApplicationTypes()
