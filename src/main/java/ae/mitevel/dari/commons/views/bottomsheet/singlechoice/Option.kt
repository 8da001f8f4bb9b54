/*
 * Parcelable entry for a single-choice bottom sheet that holds the shown text, optional color and
 * icon resource ids, and a key of any type, which Parcel.writeValue must support.
 */
package ae.mitevel.dari.commons.views.bottomsheet.singlechoice

import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class Option(
    val key: @RawValue Any,
    val value: String,
    @ColorRes val textColorRes: Int? = null,
    @DrawableRes val iconRes: Int? = null,
    @ColorRes val iconTintColor: Int? = null,
    @ColorRes val backgroundColor: Int? = null,
) : Parcelable
