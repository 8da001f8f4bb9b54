/*
 * Holds one company's profile and account fields as a value that Android components can pass to
 * each other in a Parcel.
 */
package ae.mitevel.dari.commons.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel write and create code from the constructor properties, the var
 * ones included; badgeCount, companyName, imageUrl, selected and subUserType have no defaults, so
 * every caller must supply them.
 */
@Parcelize
data class Company(
    val id: Long? = null,
    val badgeCount: Int?,
    val companyName: String?,
    val imageUrl: String?,
    val selected: Boolean,
    val subUserType: String?,
    val tradeLicenseNumber: String? = null,
    val legalFormId: String? = null,
    var legalFormName: String? = null,
    val licenseSourceId: String? = null,
    var licenceSourceName: String? = null,
    val trn: String? = null,
    val companyOrigin: String? = null,
    val companyEmail: String? = null,
    val mobileNumber: String? = null,
    val companyLandline: String? = null,
    val signatoryType: String? = null,
    val superAdmin: Boolean? = false,
    val licenseIssueDate: String? = null,
    val licenseExpiryDate: String? = null,
    val firstIssuanceDate: String? = null,
    var tasksCount: Long? = null
) : Parcelable {
    /**
     * The empty companion object lets extension functions be declared on it and called as
     * Company.name(...).
     */
    companion object
}
