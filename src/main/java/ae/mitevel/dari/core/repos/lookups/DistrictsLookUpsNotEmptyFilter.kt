package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.District

object DistrictsLookUpsNotEmptyFilter : (List<District>) -> Boolean {

    /**
     * A non-empty list passes this check; an empty one fails.
     */
    override fun invoke(list: List<District>) = list.isNotEmpty()

}
