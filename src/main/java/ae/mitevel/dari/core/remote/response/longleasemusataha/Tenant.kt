/*
 * Holds one tenant record from a remote JSON response, with every field nullable and defaulting to
 * null, and can be written to an Android Parcel.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * With generateAdapter = true, Moshi uses TenantJsonAdapter, so any renamed, added or reordered
 * property here must be matched there too.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Tenant(
    val approvalDate: Date? = null,
    val approved: Boolean? = null,
    val birthDate: Date? = null,
    val companyId: Long? = null,
    val eidNumberOrUnified: String? = null,
    val email: String? = null,
    val nameAr: String? = null,
    val nameEn: String? = null,
    val nationalityAr: String? = null,
    val nationalityEn: String? = null,
    val passportExpiryDate: Date? = null,
    val passportIssueDate: Date? = null,
    val phone: String? = null,
    val rejectionDate: Date? = null,
    val rejectionReason: String? = null,
    val tradeLicenseNo: String? = null,
    val userId: Long? = null,
    val transactionShare: Double? = null,
    val sharePercentage: Double? = null
) : Parcelable
