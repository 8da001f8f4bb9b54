/*
 * Holds one plot's ID and its optional list of application numbers, parcelable and mapped to JSON.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PropertiesValidationIssues(
    val plotID: Long,
    val applicationNumbers: List<String>?
) : Parcelable
