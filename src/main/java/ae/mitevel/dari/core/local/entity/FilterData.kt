/*
 * Parcelable holder for selected filter values keyed by FilterConstants.Key, null when none are
 * given.
 */
package ae.mitevel.dari.core.local.entity

import ae.mitevel.dari.core.local.entity.property.filter.FilterConstants
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(val selectedFilters:Map<FilterConstants.Key, String>? = null):Parcelable
