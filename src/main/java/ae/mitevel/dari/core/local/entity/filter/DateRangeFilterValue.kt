/*
 * Parcelable pair of start and end dates held as a DateRangeFilterItem's value.
 */
package ae.mitevel.dari.core.local.entity.filter

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class DateRangeFilterValue(val fromDate: Date, val toDate: Date) : Parcelable
