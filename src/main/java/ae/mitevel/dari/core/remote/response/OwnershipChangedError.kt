/*
 * Holds an optional list of property items and an optional validation result, read and written by
 * Moshi through OwnershipChangedErrorJsonAdapter and passable between Android components as a
 * Parcelable.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.request.pma.PMAAddPropertyRequestItem
import ae.mitevel.dari.core.remote.response.pma.ValidationResponse
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OwnershipChangedError(
    val properties: List<PMAAddPropertyRequestItem>?,
    val validation: ValidationResponse?,
) : Parcelable
