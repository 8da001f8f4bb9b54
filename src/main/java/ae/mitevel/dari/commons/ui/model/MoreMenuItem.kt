/*
 * Parcelable menu entry pairing a MoreItemType with a display title and a drawable resource id.
 */
package ae.mitevel.dari.commons.ui.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class MoreMenuItem(
    val type: MoreItemType,
    val title: String,
    @DrawableRes val icon: Int,
) : Parcelable
