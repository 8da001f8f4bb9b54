package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Validation failure for a multi-unit request; the per-property issues
 * are read from the `results` field.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class MultiUnitValidationError(
    val failureCode: String,
    val days: String? = null,
    @Json(name = "results")
    val propertiesDetails: List<PropertiesValidationIssues>? = null
) : Parcelable
