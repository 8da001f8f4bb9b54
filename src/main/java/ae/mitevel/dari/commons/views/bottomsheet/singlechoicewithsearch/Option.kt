/*
 * Parcelable key-value pair used as one selectable choice, where value is a String.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Option(val key: @RawValue Any, val value: String) : Parcelable
