/*
 * Immutable value with five nullable fields, readable from JSON through a Moshi adapter and
 * passable between Android components as a Parcelable.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ApplicationRejectReturnConfig(

	val id: Long?,

	val action: String?,

	val labelEn: String?,

	val labelAr: String?,

	val active: Boolean?,
) : Parcelable
