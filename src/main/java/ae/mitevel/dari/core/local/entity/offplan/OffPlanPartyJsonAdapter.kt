/*
 * Converts between a JSON object and an OffPlanParty with Moshi, one property per key. Reading
 * walks the object's keys and matches each one by index against a fixed name table. It hands each
 * value to a delegate adapter for its type and builds the result once the object closes. Writing
 * emits every key in the same table order. Only hasSpecialNationality is required and non-null.
 * Five properties (birthDate, nameAr, nameEn, passportExpiryDate, passportIssueDate) are assigned
 * on the built object only when their keys were present, and the delegates are fetched once at
 * construction and shared by both directions.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The Moshi instance passed in must be able to supply every delegate below, since each lookup runs
 * while the adapter is constructed. A missing adapter therefore fails when this class is built,
 * not on the first parse.
 */
class OffPlanPartyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffPlanParty>() {
    /**
     * selectName returns a key's position in this table, and fromJson's when dispatches on those
     * positions 0 to 54. Inserting, removing or reordering a name here shifts every later branch
     * and must be mirrored there; for example hasSpecialNationality sits at 49 and birthDate at
     * 50.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("approved",
            "terminationDate",
            "approvalDate",
            "rejectionReason", "initiator",
            "partyType",
            "ownerNameEn",
            "ownerNameAr",
            "rejectionDate",
            "email", "phoneNumber",
            "eidOrUnified", "tradeLicenseNumber",
            "nationalityEn",
            "nationalityAr", "userId",
            "companyId",
            "poaNameAr",
            "poaNameEn",
            "poaRepresentativeAr",
            "poaRepresentativeEn",
            "poaAuthorizatoinNumber",
            "poaEidOrUnified",
            "companyNameEn",
            "companyNameAr",
            "companyOrigin",
            "legalFormId", "ownerId",
            "rightHoldTypeEn",
            "rightHoldTypeAr", "ownershipMethodEn",
            "ownershipMethodAr", "priority",
            "ownerShare", "userType",
            "unifiedNumber", "licenseNumber",
            "licenseDate",
            "isNational",
            "refundAmount", "bankCountryId",
            "bankName", "bankId",
            "ibanOrSwift",
            "accountNumber",
            "passportNumber", "userLevel",
            "acquisitionTypeEn",
            "acquisitionTypeAr",
            "hasSpecialNationality",
            "birthDate", "nameAr",
            "nameEn",
            "passportExpiryDate",
            "passportIssueDate")

    /**
     * There is one delegate per value type, shared by every property of that type, and the
     * trailing name only labels the lookup. The boxed types from javaObjectType give adapters that
     * accept JSON null and return null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "approved")

    /**
     * Moshi has no built-in adapter for java.util.Date, so the supplied Moshi must have one
     * registered or this lookup throws. That registered adapter decides the date format on both
     * read and write.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "terminationDate")

    /**
     * Moshi's String adapter reads JSON null as null, so every string property may come back null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "rejectionReason")

    /**
     * userId and companyId are read as Long, while the other ids go through the Int adapter below.
     * A value that is outside Int range or not a whole number fails the read in an Int field
     * instead of being truncated.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "legalFormId")

    /**
     * Whole JSON numbers are accepted here, so ownerShare 50 reads back as 50.0.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "ownerShare")

    /**
     * Boolean::class.java is the primitive type, whose adapter rejects JSON null instead of
     * returning null. It is used only for hasSpecialNationality.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "hasSpecialNationality")

    /**
     * Reads one JSON object into an OffPlanParty. All locals start null, so any key missing from
     * the input yields null for that property. If a key repeats, its later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): OffPlanParty {
        var approved: Boolean? = null
        var terminationDate: Date? = null
        var approvalDate: Date? = null
        var rejectionReason: String? = null
        var initiator: Boolean? = null
        var partyType: String? = null
        var ownerNameEn: String? = null
        var ownerNameAr: String? = null
        var rejectionDate: Date? = null
        var email: String? = null
        var phoneNumber: String? = null
        var eidOrUnified: String? = null
        var tradeLicenseNumber: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var userId: Long? = null
        var companyId: Long? = null
        var poaNameAr: String? = null
        var poaNameEn: String? = null
        var poaRepresentativeAr: String? = null
        var poaRepresentativeEn: String? = null
        var poaAuthorizatoinNumber: String? = null
        var poaEidOrUnified: String? = null
        var companyNameEn: String? = null
        var companyNameAr: String? = null
        var companyOrigin: String? = null
        var legalFormId: Int? = null
        var ownerId: Int? = null
        var rightHoldTypeEn: String? = null
        var rightHoldTypeAr: String? = null
        var ownershipMethodEn: String? = null
        var ownershipMethodAr: String? = null
        var priority: Int? = null
        var ownerShare: Double? = null
        var userType: String? = null
        var unifiedNumber: String? = null
        var licenseNumber: String? = null
        var licenseDate: Date? = null
        var isNational: Boolean? = null
        var refundAmount: Double? = null
        var bankCountryId: Int? = null
        var bankName: String? = null
        var bankId: Int? = null
        var ibanOrSwift: String? = null
        var accountNumber: String? = null
        var passportNumber: String? = null
        var userLevel: String? = null
        var acquisitionTypeEn: String? = null
        var acquisitionTypeAr: String? = null
        // Stays null until its key is read, so a null after the loop means the key never appeared.
        var hasSpecialNationality: Boolean? = null
        var birthDate: Date? = null
        // These flags tell an absent key apart from an explicit JSON null for the five properties
        // that are not constructor arguments. An absent key keeps whatever the constructed object
        // already holds, while a null overwrites it.
        var birthDateSet = false
        var nameAr: String? = null
        var nameArSet = false
        var nameEn: String? = null
        var nameEnSet = false
        var passportExpiryDate: Date? = null
        var passportExpiryDateSet = false
        var passportIssueDate: Date? = null
        var passportIssueDateSet = false
        // Throws if the next token does not start an object, so an array or primitive at this
        // position fails the read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields either a table index or -1 for an unlisted key, which is why no
            // else branch is needed.
            when (reader.selectName(options)) {
                0 -> approved = nullableBooleanAdapter.fromJson(reader)

                1 -> terminationDate = nullableDateAdapter.fromJson(reader)

                2 -> approvalDate = nullableDateAdapter.fromJson(reader)

                3 -> rejectionReason = nullableStringAdapter.fromJson(reader)

                4 -> initiator = nullableBooleanAdapter.fromJson(reader)

                5 -> partyType = nullableStringAdapter.fromJson(reader)

                6 -> ownerNameEn = nullableStringAdapter.fromJson(reader)

                7 -> ownerNameAr = nullableStringAdapter.fromJson(reader)

                8 -> rejectionDate = nullableDateAdapter.fromJson(reader)

                9 -> email = nullableStringAdapter.fromJson(reader)

                10 -> phoneNumber = nullableStringAdapter.fromJson(reader)

                11 -> eidOrUnified = nullableStringAdapter.fromJson(reader)

                12 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)

                13 -> nationalityEn = nullableStringAdapter.fromJson(reader)

                14 -> nationalityAr = nullableStringAdapter.fromJson(reader)

                15 -> userId = nullableLongAdapter.fromJson(reader)

                16 -> companyId = nullableLongAdapter.fromJson(reader)

                17 -> poaNameAr = nullableStringAdapter.fromJson(reader)

                18 -> poaNameEn = nullableStringAdapter.fromJson(reader)

                19 -> poaRepresentativeAr = nullableStringAdapter.fromJson(reader)

                20 -> poaRepresentativeEn = nullableStringAdapter.fromJson(reader)

                21 -> poaAuthorizatoinNumber = nullableStringAdapter.fromJson(reader)

                22 -> poaEidOrUnified = nullableStringAdapter.fromJson(reader)

                23 -> companyNameEn = nullableStringAdapter.fromJson(reader)

                24 -> companyNameAr = nullableStringAdapter.fromJson(reader)

                25 -> companyOrigin = nullableStringAdapter.fromJson(reader)

                26 -> legalFormId = nullableIntAdapter.fromJson(reader)

                27 -> ownerId = nullableIntAdapter.fromJson(reader)

                28 -> rightHoldTypeEn = nullableStringAdapter.fromJson(reader)

                29 -> rightHoldTypeAr = nullableStringAdapter.fromJson(reader)

                30 -> ownershipMethodEn = nullableStringAdapter.fromJson(reader)

                31 -> ownershipMethodAr = nullableStringAdapter.fromJson(reader)

                32 -> priority = nullableIntAdapter.fromJson(reader)

                33 -> ownerShare = nullableDoubleAdapter.fromJson(reader)

                34 -> userType = nullableStringAdapter.fromJson(reader)

                35 -> unifiedNumber = nullableStringAdapter.fromJson(reader)

                36 -> licenseNumber = nullableStringAdapter.fromJson(reader)

                37 -> licenseDate = nullableDateAdapter.fromJson(reader)

                38 -> isNational = nullableBooleanAdapter.fromJson(reader)

                39 -> refundAmount = nullableDoubleAdapter.fromJson(reader)

                40 -> bankCountryId = nullableIntAdapter.fromJson(reader)

                41 -> bankName = nullableStringAdapter.fromJson(reader)

                42 -> bankId = nullableIntAdapter.fromJson(reader)

                43 -> ibanOrSwift = nullableStringAdapter.fromJson(reader)

                44 -> accountNumber = nullableStringAdapter.fromJson(reader)

                45 -> passportNumber = nullableStringAdapter.fromJson(reader)

                46 -> userLevel = nullableStringAdapter.fromJson(reader)

                47 -> acquisitionTypeEn = nullableStringAdapter.fromJson(reader)

                48 -> acquisitionTypeAr = nullableStringAdapter.fromJson(reader)

                49 -> {
                    // The primitive adapter already fails on JSON null; this check also turns a
                    // null result into an unexpectedNull error that names the property and the
                    // reader's path.
                    hasSpecialNationality = booleanAdapter.fromJson(reader)
                    if (hasSpecialNationality == null) {
                        throw Util.unexpectedNull("hasSpecialNationality", "hasSpecialNationality",
                                reader)
                    }
                }

                50 -> {
                    birthDate = nullableDateAdapter.fromJson(reader)
                    birthDateSet = true
                }

                51 -> {
                    nameAr = nullableStringAdapter.fromJson(reader)
                    nameArSet = true
                }

                52 -> {
                    nameEn = nullableStringAdapter.fromJson(reader)
                    nameEnSet = true
                }

                53 -> {
                    passportExpiryDate = nullableDateAdapter.fromJson(reader)
                    passportExpiryDateSet = true
                }

                54 -> {
                    passportIssueDate = nullableDateAdapter.fromJson(reader)
                    passportIssueDateSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping consumes a nested object or array whole, so unknown keys of any
                    // shape are ignored without upsetting the loop.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so any error below is raised only after
        // the whole object has been read.
        reader.endObject()
        // This is the only required key. {"approved":true} throws a missing-property error, while
        // {"hasSpecialNationality":false} yields a party with every other property null.
        if (hasSpecialNationality == null) {
            throw Util.missingProperty("hasSpecialNationality", "hasSpecialNationality",
                    reader)
        }
        // The constructor takes every property except the five flagged ones, which are assigned
        // afterwards. hasSpecialNationality is smart-cast to non-null by the check above.
        val party = OffPlanParty(
            approved = approved,
            terminationDate = terminationDate,
            approvalDate = approvalDate,
            rejectionReason = rejectionReason,
            initiator = initiator,
            partyType = partyType,
            ownerNameEn = ownerNameEn,
            ownerNameAr = ownerNameAr,
            rejectionDate = rejectionDate,
            email = email,
            phoneNumber = phoneNumber,
            eidOrUnified = eidOrUnified,
            tradeLicenseNumber = tradeLicenseNumber,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            userId = userId,
            companyId = companyId,
            poaNameAr = poaNameAr,
            poaNameEn = poaNameEn,
            poaRepresentativeAr = poaRepresentativeAr,
            poaRepresentativeEn = poaRepresentativeEn,
            poaAuthorizatoinNumber = poaAuthorizatoinNumber,
            poaEidOrUnified = poaEidOrUnified,
            companyNameEn = companyNameEn,
            companyNameAr = companyNameAr,
            companyOrigin = companyOrigin,
            legalFormId = legalFormId,
            ownerId = ownerId,
            rightHoldTypeEn = rightHoldTypeEn,
            rightHoldTypeAr = rightHoldTypeAr,
            ownershipMethodEn = ownershipMethodEn,
            ownershipMethodAr = ownershipMethodAr,
            priority = priority,
            ownerShare = ownerShare,
            userType = userType,
            unifiedNumber = unifiedNumber,
            licenseNumber = licenseNumber,
            licenseDate = licenseDate,
            isNational = isNational,
            refundAmount = refundAmount,
            bankCountryId = bankCountryId,
            bankName = bankName,
            bankId = bankId,
            ibanOrSwift = ibanOrSwift,
            accountNumber = accountNumber,
            passportNumber = passportNumber,
            userLevel = userLevel,
            acquisitionTypeEn = acquisitionTypeEn,
            acquisitionTypeAr = acquisitionTypeAr,
            hasSpecialNationality = hasSpecialNationality
        )
        // Each assignment runs only if its key appeared. Input with "nameAr":null sets nameAr to
        // null, while input without nameAr leaves the constructed value untouched.
        if (birthDateSet) {
            party.birthDate = birthDate
        }
        if (nameArSet) {
            party.nameAr = nameAr
        }
        if (nameEnSet) {
            party.nameEn = nameEn
        }
        if (passportExpiryDateSet) {
            party.passportExpiryDate = passportExpiryDate
        }
        if (passportIssueDateSet) {
            party.passportIssueDate = passportIssueDate
        }
        return party
    }

    /**
     * Writes every property, including the five assigned after construction, in the same order as
     * options, so output read back by fromJson sets them again. Null properties go through the
     * writer's null value, and whether that pair appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(
            writer: JsonWriter,
            party: OffPlanParty?
    ) {
        // A null party is not written as JSON null. Callers that may pass null must wrap this
        // adapter with nullSafe().
        if (party == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("approved")
        nullableBooleanAdapter.toJson(writer, party.approved)

        writer.name("terminationDate")
        nullableDateAdapter.toJson(writer, party.terminationDate)

        writer.name("approvalDate")
        nullableDateAdapter.toJson(writer, party.approvalDate)

        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, party.rejectionReason)

        writer.name("initiator")
        nullableBooleanAdapter.toJson(writer, party.initiator)

        writer.name("partyType")
        nullableStringAdapter.toJson(writer, party.partyType)

        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, party.ownerNameEn)

        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, party.ownerNameAr)

        writer.name("rejectionDate")
        nullableDateAdapter.toJson(writer, party.rejectionDate)

        writer.name("email")
        nullableStringAdapter.toJson(writer, party.email)

        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, party.phoneNumber)

        writer.name("eidOrUnified")
        nullableStringAdapter.toJson(writer, party.eidOrUnified)

        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, party.tradeLicenseNumber)

        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, party.nationalityEn)

        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, party.nationalityAr)

        writer.name("userId")
        nullableLongAdapter.toJson(writer, party.userId)

        writer.name("companyId")
        nullableLongAdapter.toJson(writer, party.companyId)

        writer.name("poaNameAr")
        nullableStringAdapter.toJson(writer, party.poaNameAr)

        writer.name("poaNameEn")
        nullableStringAdapter.toJson(writer, party.poaNameEn)

        writer.name("poaRepresentativeAr")
        nullableStringAdapter.toJson(writer, party.poaRepresentativeAr)

        writer.name("poaRepresentativeEn")
        nullableStringAdapter.toJson(writer, party.poaRepresentativeEn)

        writer.name("poaAuthorizatoinNumber")
        nullableStringAdapter.toJson(writer, party.poaAuthorizatoinNumber)

        writer.name("poaEidOrUnified")
        nullableStringAdapter.toJson(writer, party.poaEidOrUnified)

        writer.name("companyNameEn")
        nullableStringAdapter.toJson(writer, party.companyNameEn)

        writer.name("companyNameAr")
        nullableStringAdapter.toJson(writer, party.companyNameAr)

        writer.name("companyOrigin")
        nullableStringAdapter.toJson(writer, party.companyOrigin)

        writer.name("legalFormId")
        nullableIntAdapter.toJson(writer, party.legalFormId)

        writer.name("ownerId")
        nullableIntAdapter.toJson(writer, party.ownerId)

        writer.name("rightHoldTypeEn")
        nullableStringAdapter.toJson(writer, party.rightHoldTypeEn)

        writer.name("rightHoldTypeAr")
        nullableStringAdapter.toJson(writer, party.rightHoldTypeAr)

        writer.name("ownershipMethodEn")
        nullableStringAdapter.toJson(writer, party.ownershipMethodEn)

        writer.name("ownershipMethodAr")
        nullableStringAdapter.toJson(writer, party.ownershipMethodAr)

        writer.name("priority")
        nullableIntAdapter.toJson(writer, party.priority)

        writer.name("ownerShare")
        nullableDoubleAdapter.toJson(writer, party.ownerShare)

        writer.name("userType")
        nullableStringAdapter.toJson(writer, party.userType)

        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, party.unifiedNumber)

        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, party.licenseNumber)

        writer.name("licenseDate")
        nullableDateAdapter.toJson(writer, party.licenseDate)

        writer.name("isNational")
        nullableBooleanAdapter.toJson(writer, party.isNational)

        writer.name("refundAmount")
        nullableDoubleAdapter.toJson(writer, party.refundAmount)

        writer.name("bankCountryId")
        nullableIntAdapter.toJson(writer, party.bankCountryId)

        writer.name("bankName")
        nullableStringAdapter.toJson(writer, party.bankName)

        writer.name("bankId")
        nullableIntAdapter.toJson(writer, party.bankId)

        writer.name("ibanOrSwift")
        nullableStringAdapter.toJson(writer, party.ibanOrSwift)

        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, party.accountNumber)

        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, party.passportNumber)

        writer.name("userLevel")
        nullableStringAdapter.toJson(writer, party.userLevel)

        writer.name("acquisitionTypeEn")
        nullableStringAdapter.toJson(writer, party.acquisitionTypeEn)

        writer.name("acquisitionTypeAr")
        nullableStringAdapter.toJson(writer, party.acquisitionTypeAr)

        // Uses the non-null adapter, matching the one key that fromJson requires.
        writer.name("hasSpecialNationality")
        booleanAdapter.toJson(writer, party.hasSpecialNationality)

        // These five follow the constructor properties here just as they do in options.
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, party.birthDate)

        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, party.nameAr)

        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, party.nameEn)

        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, party.passportExpiryDate)

        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, party.passportIssueDate)
        writer.endObject()
    }

    /**
     * The capacity of 34 is exactly the result's length: 21 characters for
     * "GeneratedJsonAdapter(", 12 for "OffPlanParty" and 1 for ")", so the builder never has to
     * grow.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OffPlanParty").append(')')
    }
}
