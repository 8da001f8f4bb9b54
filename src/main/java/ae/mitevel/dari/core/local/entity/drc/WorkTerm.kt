/*
 * Parcelable term with display text and an optional id.
 */
package ae.mitevel.dari.core.local.entity.drc

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkTerm(
    val id: Long?,
    val text: String,
) : Parcelable
