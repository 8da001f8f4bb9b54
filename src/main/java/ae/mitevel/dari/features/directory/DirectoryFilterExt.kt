package ae.mitevel.dari.features.directory

import ae.mitevel.dari.core.local.entity.filter.FilterItem
import ae.mitevel.dari.core.local.entity.filter.plus

/**
 * The filters with a name item for the searched name in front, as the listings and the analytics
 * read them; without a name, the filters alone.
 */
operator fun String?.plus(filters: List<FilterItem>): List<FilterItem> = this?.let { filters.plus(it) } ?: filters
