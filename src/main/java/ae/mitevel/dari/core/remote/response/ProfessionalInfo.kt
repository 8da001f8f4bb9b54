/*
 * Carries a professional's company and profession details read from JSON. Every field is nullable,
 * so any key may be absent or null.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class ProfessionalInfo(
    @Json(name = "companyNameE") val companyNameE: String?,
    @Json(name = "companyNameA") val companyNameA: String?,
    @Json(name = "companyEmail") val companyEmail: String?,
    @Json(name = "companyNumber") val companyNumber: String?,
    @Json(name = "professionE") val professionE: String?,
    @Json(name = "professionA") val professionA: String?,
    @Json(name = "licenseEndDate") val licenseEndDate: Date?,
) : Parcelable
