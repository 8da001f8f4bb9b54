/*
 * Parcelable holder of property address groups, plus an optional Long-keyed map of chosen
 * addresses that defaults to null.
 */
package ae.mitevel.dari.core.local.entity.property

import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class OnwaniAddressWrapper(
    val items: List<PropertyOnwaniWrapper>,
    val selectedItems: Map<Long, OnwaniAddress>? = null,
): Parcelable
