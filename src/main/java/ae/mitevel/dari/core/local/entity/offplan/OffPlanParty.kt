/*
 * Holds one party of an off-plan record as a Moshi-decoded value object that also serves as a
 * Party, passing part of its data up to the Party constructor along with fixed filler values. Its
 * equals, hashCode and toString each walk the same fifty constructor properties in declaration
 * order, so instances that compare equal also hash alike and print alike. A new property should go
 * into equals and hashCode together, because one that appears only in hashCode would let equal
 * objects hash differently and break lookups in hash-based collections.
 */
package ae.mitevel.dari.core.local.entity.offplan

import ae.mitevel.dari.core.local.entity.NationalityType
import ae.mitevel.dari.core.local.entity.Party
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi generates the adapter at build time, reading JSON keys named exactly like the constructor
 * parameters. Nullable properties become null when their key is absent, but the non-null
 * hasSpecialNationality has no default, so the generated adapter throws when that key is missing
 * or null. The Party arguments are positional: userId, eidOrUnified, unifiedNumber, phoneNumber,
 * email and the two owner names come first, then -1, NationalityType.OTHER, passportNumber, three
 * nulls and the two nationality names, so the constant slots are identical for every instance.
 */
@JsonClass(generateAdapter = true)
class OffPlanParty(
    val approved: Boolean?,
    val terminationDate: Date?,
    val approvalDate: Date?,
    val rejectionReason: String?,
    val initiator: Boolean?,
    val partyType: String?,
    val ownerNameEn: String?,
    val ownerNameAr: String?,
    val rejectionDate: Date?,
    override var email: String?,
    override var phoneNumber: String?,
    val eidOrUnified: String?,
    val tradeLicenseNumber: String?,
    override var nationalityEn: String?,
    override val nationalityAr: String?,
    override val userId: Long?,
    override val companyId: Long?,
    val poaNameAr: String?,
    val poaNameEn: String?,
    val poaRepresentativeAr: String?,
    val poaRepresentativeEn: String?,
    val poaAuthorizatoinNumber: String?,
    val poaEidOrUnified: String?,
    val companyNameEn: String?,
    val companyNameAr: String?,
    val companyOrigin: String?,
    val legalFormId: Int?,
    val ownerId: Int?,
    val rightHoldTypeEn: String?,
    val rightHoldTypeAr: String?,
    val ownershipMethodEn: String?,
    val ownershipMethodAr: String?,
    val priority: Int?,
    val ownerShare: Double?,
    val userType: String?,
    override val unifiedNumber: String?,
    override val licenseNumber: String?,
    val licenseDate: Date?,
    val isNational: Boolean?,
    val refundAmount: Double?,
    val bankCountryId: Int?,
    val bankName: String?,
    val bankId: Int?,
    val ibanOrSwift: String?,
    val accountNumber: String?,
    override val passportNumber: String?,
    val userLevel: String?,
    val acquisitionTypeEn: String?,
    val acquisitionTypeAr: String?,
    val hasSpecialNationality: Boolean,
) : Party(
    userId,
    eidOrUnified,
    unifiedNumber,
    phoneNumber,
    email,
    ownerNameEn,
    ownerNameAr,
    -1,
    NationalityType.OTHER,
    passportNumber,
    null,
    null,
    null,
    nationalityEn,
    nationalityAr
) {
    // Compares field by field and returns false at the first mismatch. Party's own equals is never
    // called, so only the properties declared in this constructor decide equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an is-check rather than a class comparison, so an instance of a subclass of
        // OffPlanParty can compare equal to a plain one when all these properties match.
        if (other !is OffPlanParty) return false

        if (approved != other.approved) return false
        // Dates compare by their millisecond time value, so two distinct Date objects for the same
        // instant count as equal.
        if (terminationDate != other.terminationDate) return false
        if (approvalDate != other.approvalDate) return false
        if (rejectionReason != other.rejectionReason) return false
        if (initiator != other.initiator) return false
        if (partyType != other.partyType) return false
        if (ownerNameEn != other.ownerNameEn) return false
        if (ownerNameAr != other.ownerNameAr) return false
        if (rejectionDate != other.rejectionDate) return false
        // email, phoneNumber and nationalityEn are var. Changing one after the object is put in a
        // HashSet, or used as a HashMap key, changes both equality and the hash, and the entry can
        // then no longer be found.
        if (email != other.email) return false
        if (phoneNumber != other.phoneNumber) return false
        if (eidOrUnified != other.eidOrUnified) return false
        if (tradeLicenseNumber != other.tradeLicenseNumber) return false
        if (nationalityEn != other.nationalityEn) return false
        if (nationalityAr != other.nationalityAr) return false
        if (userId != other.userId) return false
        if (companyId != other.companyId) return false
        if (poaNameAr != other.poaNameAr) return false
        if (poaNameEn != other.poaNameEn) return false
        if (poaRepresentativeAr != other.poaRepresentativeAr) return false
        if (poaRepresentativeEn != other.poaRepresentativeEn) return false
        if (poaAuthorizatoinNumber != other.poaAuthorizatoinNumber) return false
        if (poaEidOrUnified != other.poaEidOrUnified) return false
        if (companyNameEn != other.companyNameEn) return false
        if (companyNameAr != other.companyNameAr) return false
        if (companyOrigin != other.companyOrigin) return false
        if (legalFormId != other.legalFormId) return false
        if (ownerId != other.ownerId) return false
        if (rightHoldTypeEn != other.rightHoldTypeEn) return false
        if (rightHoldTypeAr != other.rightHoldTypeAr) return false
        if (ownershipMethodEn != other.ownershipMethodEn) return false
        if (ownershipMethodAr != other.ownershipMethodAr) return false
        if (priority != other.priority) return false
        if (ownerShare != other.ownerShare) return false
        if (userType != other.userType) return false
        if (unifiedNumber != other.unifiedNumber) return false
        if (licenseNumber != other.licenseNumber) return false
        if (licenseDate != other.licenseDate) return false
        if (isNational != other.isNational) return false
        if (refundAmount != other.refundAmount) return false
        if (bankCountryId != other.bankCountryId) return false
        if (bankName != other.bankName) return false
        if (bankId != other.bankId) return false
        if (ibanOrSwift != other.ibanOrSwift) return false
        if (accountNumber != other.accountNumber) return false
        if (passportNumber != other.passportNumber) return false
        if (userLevel != other.userLevel) return false
        if (acquisitionTypeEn != other.acquisitionTypeEn) return false
        if (acquisitionTypeAr != other.acquisitionTypeAr) return false
        // hasSpecialNationality is the only non-null property, so it is compared directly with no
        // null case.
        if (hasSpecialNationality != other.hasSpecialNationality) return false

        // Reached only when every one of the fifty comparisons matched.
        return true
    }

    // Folds each property into a running Int with the multiply-by-31 scheme, in the same order
    // that equals checks them. A null contributes 0, and Int overflow simply wraps around.
    override fun hashCode(): Int {
        // Seeds the result with the first property's hash. For example, approved = true gives 1231
        // here, and the next line turns that into 31 * 1231 + 0 = 38161 when terminationDate is
        // null.
        var result = approved?.hashCode() ?: 0
        result = 31 * result + (terminationDate?.hashCode() ?: 0)
        result = 31 * result + (approvalDate?.hashCode() ?: 0)
        result = 31 * result + (rejectionReason?.hashCode() ?: 0)
        result = 31 * result + (initiator?.hashCode() ?: 0)
        result = 31 * result + (partyType?.hashCode() ?: 0)
        result = 31 * result + (ownerNameEn?.hashCode() ?: 0)
        result = 31 * result + (ownerNameAr?.hashCode() ?: 0)
        result = 31 * result + (rejectionDate?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (eidOrUnified?.hashCode() ?: 0)
        result = 31 * result + (tradeLicenseNumber?.hashCode() ?: 0)
        result = 31 * result + (nationalityEn?.hashCode() ?: 0)
        result = 31 * result + (nationalityAr?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (companyId?.hashCode() ?: 0)
        result = 31 * result + (poaNameAr?.hashCode() ?: 0)
        result = 31 * result + (poaNameEn?.hashCode() ?: 0)
        result = 31 * result + (poaRepresentativeAr?.hashCode() ?: 0)
        result = 31 * result + (poaRepresentativeEn?.hashCode() ?: 0)
        result = 31 * result + (poaAuthorizatoinNumber?.hashCode() ?: 0)
        result = 31 * result + (poaEidOrUnified?.hashCode() ?: 0)
        result = 31 * result + (companyNameEn?.hashCode() ?: 0)
        result = 31 * result + (companyNameAr?.hashCode() ?: 0)
        result = 31 * result + (companyOrigin?.hashCode() ?: 0)
        result = 31 * result + (legalFormId?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (rightHoldTypeEn?.hashCode() ?: 0)
        result = 31 * result + (rightHoldTypeAr?.hashCode() ?: 0)
        result = 31 * result + (ownershipMethodEn?.hashCode() ?: 0)
        result = 31 * result + (ownershipMethodAr?.hashCode() ?: 0)
        result = 31 * result + (priority?.hashCode() ?: 0)
        // ownerShare and refundAmount hash through Double.hashCode, which is derived from the
        // value's bit pattern.
        result = 31 * result + (ownerShare?.hashCode() ?: 0)
        result = 31 * result + (userType?.hashCode() ?: 0)
        result = 31 * result + (unifiedNumber?.hashCode() ?: 0)
        result = 31 * result + (licenseNumber?.hashCode() ?: 0)
        result = 31 * result + (licenseDate?.hashCode() ?: 0)
        result = 31 * result + (isNational?.hashCode() ?: 0)
        result = 31 * result + (refundAmount?.hashCode() ?: 0)
        result = 31 * result + (bankCountryId?.hashCode() ?: 0)
        result = 31 * result + (bankName?.hashCode() ?: 0)
        result = 31 * result + (bankId?.hashCode() ?: 0)
        result = 31 * result + (ibanOrSwift?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (passportNumber?.hashCode() ?: 0)
        result = 31 * result + (userLevel?.hashCode() ?: 0)
        result = 31 * result + (acquisitionTypeEn?.hashCode() ?: 0)
        result = 31 * result + (acquisitionTypeAr?.hashCode() ?: 0)
        // Adds 1 or 0 instead of Boolean.hashCode, which still agrees with equals because equals
        // compares the same flag. With every other property null, the whole result is 1 when the
        // flag is true and 0 when it is false.
        result = 31 * result + if (hasSpecialNationality) 1 else 0
        return result
    }

    // Builds the text from every property in the same order as equals. String templates print null
    // values as the word null, and the bank, IBAN and account fields appear in full, so any log of
    // this object carries those values.
    override fun toString(): String =
        "OffPlanParty(approved=$approved, terminationDate=$terminationDate, approvalDate=$approvalDate" +
            ", rejectionReason=$rejectionReason, initiator=$initiator, partyType=$partyType" +
            ", ownerNameEn=$ownerNameEn, ownerNameAr=$ownerNameAr, rejectionDate=$rejectionDate" +
            ", email=$email, phoneNumber=$phoneNumber, eidOrUnified=$eidOrUnified" +
            ", tradeLicenseNumber=$tradeLicenseNumber, nationalityEn=$nationalityEn, nationalityAr=$nationalityAr" +
            ", userId=$userId, companyId=$companyId, poaNameAr=$poaNameAr, poaNameEn=$poaNameEn" +
            ", poaRepresentativeAr=$poaRepresentativeAr, poaRepresentativeEn=$poaRepresentativeEn" +
            ", poaAuthorizatoinNumber=$poaAuthorizatoinNumber, poaEidOrUnified=$poaEidOrUnified" +
            ", companyNameEn=$companyNameEn, companyNameAr=$companyNameAr, companyOrigin=$companyOrigin" +
            ", legalFormId=$legalFormId, ownerId=$ownerId, rightHoldTypeEn=$rightHoldTypeEn" +
            ", rightHoldTypeAr=$rightHoldTypeAr, ownershipMethodEn=$ownershipMethodEn" +
            ", ownershipMethodAr=$ownershipMethodAr, priority=$priority, ownerShare=$ownerShare" +
            ", userType=$userType, unifiedNumber=$unifiedNumber, licenseNumber=$licenseNumber" +
            ", licenseDate=$licenseDate, isNational=$isNational, refundAmount=$refundAmount" +
            ", bankCountryId=$bankCountryId, bankName=$bankName, bankId=$bankId, ibanOrSwift=$ibanOrSwift" +
            ", accountNumber=$accountNumber, passportNumber=$passportNumber, userLevel=$userLevel" +
            ", acquisitionTypeEn=$acquisitionTypeEn, acquisitionTypeAr=$acquisitionTypeAr" +
            ", hasSpecialNationality=$hasSpecialNationality)"
}
