package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every field is nullable and has no default, so absent keys decode as null.
 */
@JsonClass(generateAdapter = true)
data class LeaseApplicationReject(
    val creationTimestamp: Date?,
    val updateTimestamp: Date?,
    val id: Long?,
    val notes: String?,
    val noteType: String?,
    val actionedUserId: Int?
)
