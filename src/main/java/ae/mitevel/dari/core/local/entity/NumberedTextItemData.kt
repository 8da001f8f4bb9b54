/*
 * Parcelable text entry with an optional id and its position given by order.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class NumberedTextItemData(
    val id: Long?,
    val order: Int,
    val text: String,
) : Parcelable
