/*
 * Wraps an optional OwnershipChangedError, which appears in JSON under the key ownerChange.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OwnershipValidationError(
    val ownershipChangedError: OwnershipChangedError?,
) : Parcelable
