/*
 * Forwards directly to remote.getLocalExhibtionsLookUps and hands its result back unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

internal suspend fun LookUpsRepoImpl.getLocalExhibtionsRemote() = remote.getLocalExhibtionsLookUps()
