/*
 * Parcelable claim holding a claim value, demand text and interest; id defaults to null when not
 * given.
 */
package ae.mitevel.dari.core.local.entity.drc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrcClaim(
    val claimValue: Double,
    val demand: String,
    val interest: Double,
    val id: Long? = null,
): Parcelable
