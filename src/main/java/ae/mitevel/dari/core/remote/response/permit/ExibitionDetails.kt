/*
 * Holds one exhibition's details as Moshi decodes them; every field is nullable, so a key missing
 * from the JSON leaves its property null.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class ExibitionDetails(
    val exhibitionLaunchDate :Date? ,
    val eventLaunchDate :Date? ,
    val exhibtionId  :Long?,
    val eventLaunchTime:String? ,
    val nationalityID :Long? ,
    val exhibitionNameAr :String?,
    val exhibitionNameE :String?,
    val nationalityNameAr :String?,
    val nationalityNameE :String?,
    val countryID :Long?,
)
