/*
 * Holds an employee's email, phone number, user id and role, with the property names used as the
 * JSON keys.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EditEmployeeEntity(
    val email: String,
    val phoneNumber: String,
    val userId: Long,
    val userRole: String,
)
