/*
 * One selectable filter option. Its id and parentFilterValue go through Parcel's raw-value
 * writing, so they must be types Parcel accepts.
 */
package ae.mitevel.dari.core.local.entity.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class FilterOptionItem(
    val id: @RawValue Any,
    val name: String,
    var isChecked: Boolean = false,
    val isEnabled: Boolean = true,
    val parentFilterValue: @RawValue Any? = null
) : Parcelable
