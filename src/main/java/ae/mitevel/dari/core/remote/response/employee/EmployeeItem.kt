/*
 * Holds one employee record that Moshi reads from JSON and that can be passed between Android
 * components as a Parcelable; userId is required, and every other property is nullable.
 */
package ae.mitevel.dari.core.remote.response.employee

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Adding, removing or renaming a property here also requires the same change in
 * EmployeeItemJsonAdapter, which names every property by hand in its options, fromJson and toJson.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EmployeeItem(
    val userId: Long,
    val firstName: String?,
    val nameEn: String?,
    val nameAr: String?,
    val nationalityEn: String?,
    val nationalityAr: String?,
    val nationalityId: Long?,
    val nationalityType: String?,
    val passportIssueDate: Date?,
    val passportExpiryDate: Date?,
    val birthDate: Date?,
    val email: String?,
    val phoneNumber: String?,
    val eid: String?,
    val unified: String?,
    val userRole: String?,
    val applicationId: Long?,
    val isActive: Boolean?,
    val isAdmin: Boolean?,
    val creationTimeStamp: Date?,
    val deActivateEndDate: Date?
) : Parcelable
