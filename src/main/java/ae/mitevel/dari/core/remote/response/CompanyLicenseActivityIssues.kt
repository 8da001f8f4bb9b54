/*
 * Holds one activity's code with its English and Arabic names, decodable by Moshi and passable as
 * a Parcelable.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CompanyLicenseActivityIssues(
    val activityCode: String,
    val activityNameEn: String,
    val activityNameAr: String,
) : Parcelable
