/*
 * Parcelable pairing of one PropertyEntity with its OnwaniAddress list; OnwaniAddressWrapper holds
 * a list of these.
 */
package ae.mitevel.dari.core.local.entity.property

import ae.mitevel.dari.core.remote.response.lease.OnwaniAddress
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PropertyOnwaniWrapper(
    val property: PropertyEntity,
    val onwani: List<OnwaniAddress>,
): Parcelable
