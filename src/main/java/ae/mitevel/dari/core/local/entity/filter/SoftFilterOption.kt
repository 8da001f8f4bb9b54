/*
 * One selectable soft-filter entry: optional display label, untyped value and enabled flag.
 */
package ae.mitevel.dari.core.local.entity.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class SoftFilterOption(
    val name: String?,
    val value: @RawValue Any,
    val isEnabled: Boolean = true
) : Parcelable
