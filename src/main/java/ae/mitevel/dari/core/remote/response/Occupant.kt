/*
 * Holds one occupant record with every field nullable; occupantRelationShip alone has a default
 * (null) and is a var, so it can be changed after construction.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Occupant(
    val applicationId: Long?,
    val occupantName: String?,
    val occupantNameAr: String?,
    val occupantID: String?,
    val email: String?,
    val mobileNumber: String?,
    val relationId: Long?,
    val propertyId: Long?,
    val unitNumber: String?,
    val unitRegNumber: String?,
    var occupantRelationShip: String? = null,
)
