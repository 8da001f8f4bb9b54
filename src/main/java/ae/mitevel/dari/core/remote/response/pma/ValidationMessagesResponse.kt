/*
 * Carries one validation failure: a message, a code and related application numbers, all optional
 * with null defaults and passable through Android parcels.
 */
package ae.mitevel.dari.core.remote.response.pma

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ValidationMessagesResponse(
    val failureMessage: String? = null,
    val failureCode: String? = null,
    val applicationNumbers: List<String>? = null
) : Parcelable
