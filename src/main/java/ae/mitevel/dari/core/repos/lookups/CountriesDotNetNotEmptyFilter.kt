package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.Country

object CountriesDotNetNotEmptyFilter : (List<Country>) -> Boolean {

    /**
     * A non-empty list passes this check; an empty one fails.
     */
    override fun invoke(list: List<Country>) = list.isNotEmpty()

}
