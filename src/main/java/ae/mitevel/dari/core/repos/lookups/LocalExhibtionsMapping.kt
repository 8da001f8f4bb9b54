/*
 * Converts remote ExhibtionLookup items into local Exhibtion entities by passing the whole list to
 * exhibtionLocalMapper.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Exhibtion
import ae.mitevel.dari.core.remote.response.lookups.ExhibtionLookup

internal suspend fun LookUpsRepoImpl.mapLocalExhibtions(
    lookups: List<ExhibtionLookup>
): List<Exhibtion> = exhibtionLocalMapper(lookups)
