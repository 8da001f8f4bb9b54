package ae.mitevel.dari.core.repos.lookups

/**
 * Returns the raw remote response without storing or mapping it.
 */
private suspend fun LookUpsRepoImpl.fetchApplicationTypesRemote() =
    remote.getApplicationTypes()
