/*
 * Holds rejection notes and their type; Parcelable for Android bundles and Moshi-serializable
 * through a generated adapter.
 */
package ae.mitevel.dari.core.local.entity

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompanyRejectionReason(
    val notes: String?,
    val noteType: String?,
) : Parcelable
