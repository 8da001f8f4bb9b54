/*
 * Names a filter by filterId, gives it a value to preset, and can mark it disabled. Raw values
 * must be types Parcel accepts.
 */
package ae.mitevel.dari.core.local.entity.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class FilterPreSelection(
    val filterId: @RawValue Any,
    val filterValue: @RawValue Any?,
    val disableFilter: Boolean = false
) : Parcelable
