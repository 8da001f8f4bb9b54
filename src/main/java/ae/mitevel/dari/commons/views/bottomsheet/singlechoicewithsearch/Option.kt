package ae.mitevel.dari.commons.views.bottomsheet.singlechoicewithsearch

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * key is typed Any, so it must be a type Parcel.writeValue supports.
 */
@Parcelize
data class Option(val key:Any, val value: String) : Parcelable
