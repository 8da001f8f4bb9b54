/*
 * Parcelable value for a user's professional details: paired E and A text fields plus a license
 * end date that may be null.
 */
package ae.mitevel.dari.commons.ui.model

import android.os.Parcelable

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfessionalInfo(
    val professionE: String = "",
    val professionA: String = "",
    val companyNameE: String = "",
    val companyNameA: String = "",
    val companyEmail: String = "",
    val companyNumber: String = "",
    val licenseEndDate: Date? = null,
) : Parcelable
