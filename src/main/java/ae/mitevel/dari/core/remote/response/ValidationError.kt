/*
 * Holds a validation failure code plus optional days text and lists of application and unit
 * numbers; it can be parcelled and read by Moshi.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
open class ValidationError(
    open val failureCode: String,
    val days: String? = null,
    val concurrentApplicationNumber: List<String>? = null,
    val blockedUnitNumbers: List<String>? = null
) : Parcelable
