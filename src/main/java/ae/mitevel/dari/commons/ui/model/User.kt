/*
 * Parcelable user profile holding contact, emirateID and passport fields, plus optional company,
 * document and professional-info lists, so it can travel between Android components.
 */
package ae.mitevel.dari.commons.ui.model

import ae.mitevel.dari.core.local.entity.user.LoginMethod
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only isSuperAdmin and trn have defaults (false and null); every other property, nullable ones
 * included, must be passed explicitly.
 */
@Parcelize
data class User(
    val selectedCompanyName: String?,
    val name: String,
    val email: String,
    val phone: String,
    val loginMethod: LoginMethod,
    val role: String,
    val birthDate: String?,
    val emirateID: String?,
    val eidIssueDate: String?,
    val eidExpirationDate: String?,
    val imgUrl: String?,
    val nationality: String?,
    val passportIssueDate: String?,
    val passportExpirationDate: String?,
    val passportNumber: String?,
    val unifiedNumber: String?,
    val passportIssueCountry: String?,
    val companies: List<Company>?,
    val documents: List<UserDocument>?,
    val professionalInfo: List<UserProfessionalInfo>?,
    val isSuperAdmin: Boolean = false,
    val residenceCountry: String?,
    val trn: String? = null
) : Parcelable {
    /**
     * The empty companion gives extension functions a User.Companion receiver to attach to.
     */
    companion object
}
