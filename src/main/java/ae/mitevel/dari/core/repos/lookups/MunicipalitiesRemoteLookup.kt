/*
 * Reuses callLocationsLookupsRemote rather than a municipality-specific remote call.
 */
package ae.mitevel.dari.core.repos.lookups

internal suspend fun LookUpsRepoImpl.getMunicipalitiesRemote() = callLocationsLookupsRemote()
