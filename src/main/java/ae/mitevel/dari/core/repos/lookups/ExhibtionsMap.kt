/*
 * Passes an exhibition lookup list to impl.exhibtionLocalMapper and returns what it produces.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.remote.response.lookups.ExhibtionLookup

class ExhibtionsMap(private val impl: LookUpsRepoImpl) {
    operator fun invoke(list: List<ExhibtionLookup>) =
        impl.exhibtionLocalMapper(list)
}
