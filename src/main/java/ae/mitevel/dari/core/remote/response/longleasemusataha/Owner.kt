/*
 * Holds an owner's identifiers, contact details, names and nationality in Arabic and English,
 * party type, rejection reason and termination date, all nullable. It is Parcelable so it can be
 * passed between Android components, and Moshi reads it from JSON.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Owner(
    val companyId: Long?,
    val eidOrUnified: String?,
    val email: String?,
    val nationalityAr: String?,
    val nationalityEn: String?,
    val ownerNameAr: String?,
    val ownerNameEn: String?,
    val partyType: String?,
    val phoneNumber: String?,
    val terminationDate: Date?,
    val tradeLicenseNumber: String?,
    val rejectionReason: String?,
    val userId: Long?
) : Parcelable
