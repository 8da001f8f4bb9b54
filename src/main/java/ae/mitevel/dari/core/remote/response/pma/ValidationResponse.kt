/*
 * Groups validation failures into those spanning several properties and those keyed by a string,
 * each key mapping to its own list of failures.
 */
package ae.mitevel.dari.core.remote.response.pma

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ValidationResponse(
    val crossValidations: List<ValidationMessagesResponse>?,
    val propertyValidations: Map<String, List<ValidationMessagesResponse>>?,
) : Parcelable
