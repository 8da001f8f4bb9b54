/*
 * Converts UserResponse to and from JSON for Moshi, matching each JSON key to a constructor
 * parameter. fromJson reads the object once and sends each recognised key through the delegate
 * adapter for its type into a local variable. It skips keys it does not know. The eight boolean
 * flags are tracked in a bit mask. If every flag was present, the ordinary constructor is called
 * directly. Otherwise Kotlin's default-arguments constructor is looked up by reflection, cached in
 * constructorRef, and fills the missing flags from their declared defaults. toJson writes every
 * property back under the same key names, in the same order as options.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class UserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserResponse>() {
    /**
     * Key order is the contract with fromJson: selectName returns the position of the matched key
     * in this list, so position 0 is birthDate and position 33 is trn. Inserting or reordering a
     * name shifts every branch after it. Three keys differ from their property names:
     * customerNameAr feeds nameAr, customerNameEn feeds nameEn and image feeds imageUrl.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "birthDate", "eid", "eidExpiryDate", "eidIssueDate", "emailAddress", "customerNameAr",
        "customerNameEn", "gender", "image", "mobileNumber", "nationalityAr", "nationalityEn",
        "passportExpiryDate", "passportIssueDate", "passportNumber", "passportIssueCountryEn",
        "passportIssueCountryAr", "unifiedNumber", "userId", "customerType",
        "companyUserSubTypes", "isOwner", "isTenant", "isPma", "isPoa", "isBank", "isNational",
        "isDeveloper", "isInvestor", "residenceCountryAr", "residenceCountryEn", "userDocuments",
        "professionalInfo", "trn"
    )

    /**
     * There is one delegate per Kotlin type, shared by every property of that type, so this Date
     * adapter also handles eidExpiryDate, eidIssueDate and both passport dates. The trailing name
     * is what Moshi reports in errors; it is not a JSON key.
     */
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "birthDate"
    )
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "eid"
    )
    /**
     * Uses the boxed Long so that a missing or null userId stays null instead of becoming 0.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "userId"
    )
    val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "customerType"
    )
    val nullableListOfCompanyUserSubTypesResponseAdapter: JsonAdapter<List<CompanyUserSubTypesResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CompanyUserSubTypesResponse::class.java), emptySet(), "companyUserSubTypes"
    )
    /**
     * Uses the primitive boolean type, so the eight is* flags have no null state in UserResponse;
     * fromJson still checks each result for null.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isOwner"
    )
    val nullableListOfProfileDocumentResponseAdapter: JsonAdapter<List<ProfileDocumentResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfileDocumentResponse::class.java), emptySet(), "userDocuments"
    )
    val nullableListOfProfessionalInfoAdapter: JsonAdapter<List<ProfessionalInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfessionalInfo::class.java), emptySet(), "professionalInfo"
    )

    @Volatile
    var constructorRef: Constructor<UserResponse>? = null

    /**
     * Expects the reader to be positioned at the start of an object, because beginObject is called
     * first. Errors from any delegate adapter propagate out of this method unchanged.
     */
    override fun fromJson(reader: JsonReader): UserResponse {
        // Every property starts out absent. A nullable one whose key never appears, or appears
        // with JSON null, reaches the constructor as null.
        var birthDate: Date? = null
        var eid: String? = null
        var eidExpiryDate: Date? = null
        var eidIssueDate: Date? = null
        var emailAddress: String? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var gender: String? = null
        var imageUrl: String? = null
        var mobileNumber: String? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var passportExpiryDate: Date? = null
        var passportIssueDate: Date? = null
        var passportNumber: String? = null
        var passportIssueCountryEn: String? = null
        var passportIssueCountryAr: String? = null
        var unifiedNumber: String? = null
        var userId: Long? = null
        var customerType: List<String>? = null
        var companyUserSubTypes: List<CompanyUserSubTypesResponse>? = null
        // The flags start as false only as non-null placeholders; whether a flag was actually read
        // is recorded in mask0, not in this value.
        var isOwnerValue: Boolean? = false
        var isTenantValue: Boolean? = false
        var isPmaValue: Boolean? = false
        var isPoaValue: Boolean? = false
        var isBankValue: Boolean? = false
        var isNationalValue: Boolean? = false
        var isDeveloperValue: Boolean? = false
        var isInvestorValue: Boolean? = false
        var residenceCountryAr: String? = null
        var residenceCountryEn: String? = null
        var userDocuments: List<ProfileDocumentResponse>? = null
        var professionalInfo: List<ProfessionalInfo>? = null
        var trn: String? = null
        // All 32 bits start set, and reading a flag clears its bit: isOwner is bit 21 through
        // isInvestor at bit 28, matching their constructor positions. Example: a payload with only
        // isOwner and isTenant leaves 0xFF9FFFFF. That differs from 0xE01FFFFF, so the reflective
        // branch runs.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected. A later occurrence overwrites the earlier value,
            // and clearing a flag's bit a second time changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unrecognised key is skipped together with its value, so extra fields in
                    // the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here simply leaves the property null.
                0 -> birthDate = nullableDateAdapter.fromJson(reader)
                1 -> eid = nullableStringAdapter.fromJson(reader)
                2 -> eidExpiryDate = nullableDateAdapter.fromJson(reader)
                3 -> eidIssueDate = nullableDateAdapter.fromJson(reader)
                4 -> emailAddress = nullableStringAdapter.fromJson(reader)
                5 -> nameAr = nullableStringAdapter.fromJson(reader)
                6 -> nameEn = nullableStringAdapter.fromJson(reader)
                7 -> gender = nullableStringAdapter.fromJson(reader)
                8 -> imageUrl = nullableStringAdapter.fromJson(reader)
                9 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                10 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                11 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                12 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                13 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                14 -> passportNumber = nullableStringAdapter.fromJson(reader)
                15 -> passportIssueCountryEn = nullableStringAdapter.fromJson(reader)
                16 -> passportIssueCountryAr = nullableStringAdapter.fromJson(reader)
                17 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
                18 -> userId = nullableLongAdapter.fromJson(reader)
                19 -> customerType = nullableListOfStringAdapter.fromJson(reader)
                20 -> companyUserSubTypes = nullableListOfCompanyUserSubTypesResponseAdapter.fromJson(reader)
                21 -> {
                    isOwnerValue = booleanAdapter.fromJson(reader)
                    // A JSON null for a flag stops parsing with the JsonDataException from
                    // Util.unexpectedNull, which names both the property and the JSON key. The
                    // same pattern repeats for each of the eight flags.
                    if (isOwnerValue == null) throw Util.unexpectedNull("isOwner", "isOwner", reader)
                    // Clears bit 21, marking isOwner as supplied; each following flag clears the
                    // next higher bit.
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    isTenantValue = booleanAdapter.fromJson(reader)
                    if (isTenantValue == null) throw Util.unexpectedNull("isTenant", "isTenant", reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    isPmaValue = booleanAdapter.fromJson(reader)
                    if (isPmaValue == null) throw Util.unexpectedNull("isPma", "isPma", reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    isPoaValue = booleanAdapter.fromJson(reader)
                    if (isPoaValue == null) throw Util.unexpectedNull("isPoa", "isPoa", reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    isBankValue = booleanAdapter.fromJson(reader)
                    if (isBankValue == null) throw Util.unexpectedNull("isBank", "isBank", reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    isNationalValue = booleanAdapter.fromJson(reader)
                    if (isNationalValue == null) throw Util.unexpectedNull("isNational", "isNational", reader)
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    isDeveloperValue = booleanAdapter.fromJson(reader)
                    if (isDeveloperValue == null) throw Util.unexpectedNull("isDeveloper", "isDeveloper", reader)
                    mask0 = mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    isInvestorValue = booleanAdapter.fromJson(reader)
                    if (isInvestorValue == null) throw Util.unexpectedNull("isInvestor", "isInvestor", reader)
                    // Clears bit 28, the last flag. Once all eight flags are read, bits 21 to 28
                    // are zero and mask0 equals 0xE01FFFFF.
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> residenceCountryAr = nullableStringAdapter.fromJson(reader)
                30 -> residenceCountryEn = nullableStringAdapter.fromJson(reader)
                31 -> userDocuments = nullableListOfProfileDocumentResponseAdapter.fromJson(reader)
                32 -> professionalInfo = nullableListOfProfessionalInfoAdapter.fromJson(reader)
                33 -> trn = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject()

        // All defaulted boolean properties were present, so the primary constructor can be used
        if (mask0 == 0xE01FFFFF.toInt()) {
            // The mask matched, so each flag was assigned and null-checked, and the !! assertions
            // below cannot throw.
            return UserResponse(
                birthDate,
                eid,
                eidExpiryDate,
                eidIssueDate,
                emailAddress,
                nameAr,
                nameEn,
                gender,
                imageUrl,
                mobileNumber,
                nationalityAr,
                nationalityEn,
                passportExpiryDate,
                passportIssueDate,
                passportNumber,
                passportIssueCountryEn,
                passportIssueCountryAr,
                unifiedNumber,
                userId,
                customerType,
                companyUserSubTypes,
                isOwnerValue!!,
                isTenantValue!!,
                isPmaValue!!,
                isPoaValue!!,
                isBankValue!!,
                isNationalValue!!,
                isDeveloperValue!!,
                isInvestorValue!!,
                residenceCountryAr,
                residenceCountryEn,
                userDocuments,
                professionalInfo,
                trn
            )
        } else {
            // This parameter list must mirror UserResponse's declared parameters in order and
            // type. It is followed by two Int masks, one per 32 parameters because there are 34,
            // and then the marker type. Any change to UserResponse's constructor must be repeated
            // here, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<UserResponse> = constructorRef
                ?: UserResponse::class.java.getDeclaredConstructor(
                    Date::class.java,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    Boolean::class.javaPrimitiveType!!,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // mask0 goes in as the first mask. Its set bits among 21 to 28 are the flags missing
            // from the JSON, and they make the constructor use the declared defaults instead of
            // the false placeholders. The trailing -1 and null fill the second mask slot and the
            // marker slot.
            return localConstructor.newInstance(
                birthDate,
                eid,
                eidExpiryDate,
                eidIssueDate,
                emailAddress,
                nameAr,
                nameEn,
                gender,
                imageUrl,
                mobileNumber,
                nationalityAr,
                nationalityEn,
                passportExpiryDate,
                passportIssueDate,
                passportNumber,
                passportIssueCountryEn,
                passportIssueCountryAr,
                unifiedNumber,
                userId,
                customerType,
                companyUserSubTypes,
                isOwnerValue,
                isTenantValue,
                isPmaValue,
                isPoaValue,
                isBankValue,
                isNationalValue,
                isDeveloperValue,
                isInvestorValue,
                residenceCountryAr,
                residenceCountryEn,
                userDocuments,
                professionalInfo,
                trn,
                mask0,
                -1,
                null
            )
        }
    }

    /**
     * Writes all 34 properties under the exact keys fromJson reads, including customerNameAr,
     * customerNameEn and image, so a written object can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: UserResponse?) {
        // A null UserResponse is rejected outright. Callers that may pass null need this adapter
        // wrapped with nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("eidExpiryDate")
        nullableDateAdapter.toJson(writer, value_.eidExpiryDate)
        writer.name("eidIssueDate")
        nullableDateAdapter.toJson(writer, value_.eidIssueDate)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("customerNameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("customerNameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("mobileNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("passportIssueCountryEn")
        nullableStringAdapter.toJson(writer, value_.passportIssueCountryEn)
        writer.name("passportIssueCountryAr")
        nullableStringAdapter.toJson(writer, value_.passportIssueCountryAr)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value_.unifiedNumber)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("customerType")
        nullableListOfStringAdapter.toJson(writer, value_.customerType)
        writer.name("companyUserSubTypes")
        nullableListOfCompanyUserSubTypesResponseAdapter.toJson(writer, value_.companyUserSubTypes)
        // The flags are written as plain booleans every time, so a serialized object always
        // carries all eight, and reading it back takes the direct-constructor path.
        writer.name("isOwner")
        booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("isTenant")
        booleanAdapter.toJson(writer, value_.isTenant)
        writer.name("isPma")
        booleanAdapter.toJson(writer, value_.isPma)
        writer.name("isPoa")
        booleanAdapter.toJson(writer, value_.isPoa)
        writer.name("isBank")
        booleanAdapter.toJson(writer, value_.isBank)
        writer.name("isNational")
        booleanAdapter.toJson(writer, value_.isNational)
        writer.name("isDeveloper")
        booleanAdapter.toJson(writer, value_.isDeveloper)
        writer.name("isInvestor")
        booleanAdapter.toJson(writer, value_.isInvestor)
        writer.name("residenceCountryAr")
        nullableStringAdapter.toJson(writer, value_.residenceCountryAr)
        writer.name("residenceCountryEn")
        nullableStringAdapter.toJson(writer, value_.residenceCountryEn)
        writer.name("userDocuments")
        nullableListOfProfileDocumentResponseAdapter.toJson(writer, value_.userDocuments)
        writer.name("professionalInfo")
        nullableListOfProfessionalInfoAdapter.toJson(writer, value_.professionalInfo)
        writer.name("trn")
        nullableStringAdapter.toJson(writer, value_.trn)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type, shown wherever this adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(UserResponse)"
}
