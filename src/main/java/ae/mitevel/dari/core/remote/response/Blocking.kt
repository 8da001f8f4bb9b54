/*
 * Holds a blocking record with its date and English and Arabic source, name and department texts;
 * every field is nullable.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Blocking(
    val blockingDate: Date?,
    val blockingSourceEn: String?,
    val blockingSourceAr: String?,
    val sourceNameEn: String?,
    val sourceNameAr: String?,
    val departmentEn: String?,
    val departmentAr: String?
)
