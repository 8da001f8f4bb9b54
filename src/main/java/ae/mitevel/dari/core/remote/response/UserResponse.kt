/*
 * Describes a user profile decoded from JSON by Moshi: identity documents, names and nationality
 * in Arabic and English, contact details, residence, documents and professional info. Every field
 * besides the role flags is nullable, so an absent key yields null. The eight role flags have
 * defaults instead, false except isNational, which is true, and these apply when the key is
 * missing.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class UserResponse(
    val birthDate: Date?,
    val eid: String?,
    val eidExpiryDate: Date?,
    val eidIssueDate: Date?,
    val emailAddress: String?,
    val nameAr: String?,
    val nameEn: String?,
    val gender: String?,
    val imageUrl: String?,
    val mobileNumber: String?,
    val nationalityAr: String?,
    val nationalityEn: String?,
    val passportExpiryDate: Date?,
    val passportIssueDate: Date?,
    val passportNumber: String?,
    val passportIssueCountryEn:String?,
    val passportIssueCountryAr:String?,
    val unifiedNumber: String?,
    val userId: Long?,
    val customerType:List<String>?,
    val companyUserSubTypes:List<CompanyUserSubTypesResponse>?,

    val isOwner :Boolean = false,
    val isTenant:Boolean= false,
    val isPma:Boolean = false,
    val isPoa:Boolean = false,
    val isBank:Boolean = false,
    val isNational:Boolean = true,
    val isDeveloper:Boolean = false,
    val isInvestor:Boolean = false,

    val residenceCountryAr:String?,
    val residenceCountryEn:String?,
    val userDocuments:List<ProfileDocumentResponse>?,
    val professionalInfo: List<ProfessionalInfo>?,

    val trn:String?,
)
