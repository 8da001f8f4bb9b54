/*
 * Converts AddOwnerRequest to and from JSON one property at a time with Moshi's streaming reader
 * and writer. The constructor resolves one delegate adapter per value type, and both fromJson and
 * toJson send each property through the matching delegate. fromJson gathers values into nullable
 * locals while walking the object, then checks that every required property arrived before it
 * builds the request. toJson writes all 23 keys in one fixed order. The position of each key in
 * options must match the index in fromJson's when branches.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The Moshi instance is used only here, to resolve the delegate adapters, which are then reused
 * for every read and write.
 */
class AddOwnerRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddOwnerRequest>() {

    /**
     * selectName returns a key's position in this list, so "ownerID" is 0, "subType" is 2 and
     * "emirate" is 22; inserting or reordering a key shifts every index that fromJson relies on.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "ownerID",
        "applicationId",
        "subType",
        "emiratesID",
        "unifiedNumber",
        "ownerNameAr",
        "ownerNameEn",
        "mobileNo",
        "email",
        "birthDate",
        "passportNumber",
        "passportIssueDate",
        "passportExpiryDate",
        "passportIssuePlace",
        "gender",
        "nationalityId",
        "nationalityType",
        "nationalityAr",
        "nationalityEn",
        "titleId",
        "nonLocalNationalNumber",
        "familyNo",
        "emirate"
    )

    /**
     * The boxed Long type lets ownerID read and write JSON null as a Kotlin null.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * The primitive long type is used for the non-null applicationId; the !! holds because Long
     * always has a primitive class.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "applicationId")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "docsSubType")
    /**
     * Resolved from the same String class as stringAdapter, but typed as nullable so optional
     * fields can take null without a check.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ownerNameAr")
    /**
     * Moshi resolves this at construction, so the Moshi instance must be able to supply an adapter
     * for Date or creating this adapter fails; that adapter also sets the date format.
     */
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "birthDate")
    /**
     * Serves gender, nationalityId, nationalityType and titleId, all non-null Int values.
     */
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "gender")

    /**
     * Fills a local for each key it meets, ignores unknown keys, and throws if any required
     * property is missing or null. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): AddOwnerRequest? {

        // Every local starts as null, so after the loop a null required local means its key never
        // appeared.
        var id: Long? = null
        var applicationId: Long? = null
        var docsSubType: String? = null
        var emiratesID: String? = null
        var unifiedNumber: String? = null
        var ownerNameAr: String? = null
        var ownerNameEn: String? = null
        var mobileNo: String? = null
        var email: String? = null
        var birthDate: Date? = null
        var passportNumber: String? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var passportIssuePlace: String? = null
        var gender: Int? = null
        var nationalityId: Int? = null
        var nationalityType: Int? = null
        var nationalityAr: String? = null
        var nationalityEn: String? = null
        var titleId: Int? = null
        var nonLocalNationalNumber: String? = null
        var familyNo: String? = null
        var emirate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Each case stores the value at the options index the name matched; -1 means the name
            // is not in options.
            when (reader.selectName(options)) {
                // ownerID is optional: absent or null, id stays null.
                0 -> id = nullableLongAdapter.fromJson(reader)

                // Required branches throw as soon as a delegate yields null, naming both the
                // Kotlin property and the JSON key in the error.
                1 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }
                // For example, "subType":"A" lands in docsSubType, while "subType":null throws
                // here, naming docsSubType and subType.
                2 -> {
                    docsSubType = stringAdapter.fromJson(reader)
                    if (docsSubType == null) {
                        throw Util.unexpectedNull("docsSubType", "subType", reader)
                    }
                }
                3 -> {
                    emiratesID = stringAdapter.fromJson(reader)
                    if (emiratesID == null) {
                        throw Util.unexpectedNull("emiratesID", "emiratesID", reader)
                    }
                }
                4 -> {
                    unifiedNumber = stringAdapter.fromJson(reader)
                    if (unifiedNumber == null) {
                        throw Util.unexpectedNull("unifiedNumber", "unifiedNumber", reader)
                    }
                }
                // Optional strings accept JSON null and remain null when absent.
                5 -> ownerNameAr = nullableStringAdapter.fromJson(reader)

                6 -> ownerNameEn = nullableStringAdapter.fromJson(reader)

                7 -> mobileNo = nullableStringAdapter.fromJson(reader)

                8 -> email = nullableStringAdapter.fromJson(reader)

                // birthDate and both passport dates are optional and parsed by the Date delegate.
                9 -> birthDate = nullableDateAdapter.fromJson(reader)

                10 -> {
                    passportNumber = stringAdapter.fromJson(reader)
                    if (passportNumber == null) {
                        throw Util.unexpectedNull("passportNumber", "passportNumber", reader)
                    }
                }
                11 -> passportIssueDate = nullableDateAdapter.fromJson(reader)

                12 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)

                13 -> {
                    passportIssuePlace = stringAdapter.fromJson(reader)
                    if (passportIssuePlace == null) {
                        throw Util.unexpectedNull("passportIssuePlace", "passportIssuePlace", reader)
                    }
                }
                // Non-numeric values are rejected by the int delegate before this null check runs.
                14 -> {
                    gender = intAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }

                15 -> {
                    nationalityId = intAdapter.fromJson(reader)
                    if (nationalityId == null) {
                        throw Util.unexpectedNull("nationalityId", "nationalityId", reader)
                    }
                }
                16 -> {
                    nationalityType = intAdapter.fromJson(reader)
                    if (nationalityType == null) {
                        throw Util.unexpectedNull("nationalityType", "nationalityType", reader)
                    }
                }
                17 -> nationalityAr = nullableStringAdapter.fromJson(reader)

                18 -> nationalityEn = nullableStringAdapter.fromJson(reader)

                19 -> {
                    titleId = intAdapter.fromJson(reader)
                    if (titleId == null) {
                        throw Util.unexpectedNull("titleId", "titleId", reader)
                    }
                }

                20 -> nonLocalNationalNumber = nullableStringAdapter.fromJson(reader)

                21 -> familyNo = nullableStringAdapter.fromJson(reader)

                22 -> emirate = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the reader stays aligned for the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject fails if the reader has not reached the closing brace, so the loop must
        // consume every value.
        reader.endObject()

        // These checks catch required keys that never appeared; they run in this order, so with
        // several missing keys applicationId is reported first.
        if (applicationId == null) {
            throw Util.missingProperty("applicationId", "applicationId", reader)
        }
        // For example, an object with no "subType" key reaches this line and throws
        // missingProperty naming docsSubType and subType.
        if (docsSubType == null) {
            throw Util.missingProperty("docsSubType", "subType", reader)
        }
        if (emiratesID == null) {
            throw Util.missingProperty("emiratesID", "emiratesID", reader)
        }
        if (unifiedNumber == null) {
            throw Util.missingProperty("unifiedNumber", "unifiedNumber", reader)
        }
        if (passportNumber == null) {
            throw Util.missingProperty("passportNumber", "passportNumber", reader)
        }
        if (passportIssuePlace == null) {
            throw Util.missingProperty("passportIssuePlace", "passportIssuePlace", reader)
        }
        if (gender == null) {
            throw Util.missingProperty("gender", "gender", reader)
        }
        if (nationalityId == null) {
            throw Util.missingProperty("nationalityId", "nationalityId", reader)
        }
        if (nationalityType == null) {
            throw Util.missingProperty("nationalityType", "nationalityType", reader)
        }
        if (titleId == null) {
            throw Util.missingProperty("titleId", "titleId", reader)
        }

        // The null checks above let the compiler treat the required locals as non-null here;
        // optional ones pass through as null when absent.
        return AddOwnerRequest(
            id = id,
            applicationId = applicationId,
            docsSubType = docsSubType,
            emiratesID = emiratesID,
            unifiedNumber = unifiedNumber,
            ownerNameAr = ownerNameAr,
            ownerNameEn = ownerNameEn,
            mobileNo = mobileNo,
            email = email,
            birthDate = birthDate,
            passportNumber = passportNumber,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            passportIssuePlace = passportIssuePlace,
            gender = gender,
            nationalityId = nationalityId,
            nationalityType = nationalityType,
            nationalityAr = nationalityAr,
            nationalityEn = nationalityEn,
            titleId = titleId,
            nonLocalNationalNumber = nonLocalNationalNumber,
            familyNo = familyNo,
            emirate = emirate
        )
    }

    /**
     * Writes one JSON object with every property under its mapped key, using the same delegate
     * types as fromJson.
     */
    override fun toJson(writer: JsonWriter, request: AddOwnerRequest?) {
        // This adapter does not accept a null request; callers needing that must use the nullSafe
        // wrapper, as the message says.
        if (request == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // The keys are written in options order; none is skipped when its value is null.
        writer.beginObject()
        writer.name("ownerID")
        // A null id goes to the writer as a null value; whether "ownerID" then appears depends on
        // the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, request.id)
        writer.name("applicationId")
        longAdapter.toJson(writer, request.applicationId)
        writer.name("subType")
        stringAdapter.toJson(writer, request.docsSubType)
        writer.name("emiratesID")
        stringAdapter.toJson(writer, request.emiratesID)
        writer.name("unifiedNumber")
        stringAdapter.toJson(writer, request.unifiedNumber)
        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, request.ownerNameAr)
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, request.ownerNameEn)
        writer.name("mobileNo")
        nullableStringAdapter.toJson(writer, request.mobileNo)
        writer.name("email")
        nullableStringAdapter.toJson(writer, request.email)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, request.birthDate)
        writer.name("passportNumber")
        stringAdapter.toJson(writer, request.passportNumber)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, request.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, request.passportExpiryDate)
        writer.name("passportIssuePlace")
        stringAdapter.toJson(writer, request.passportIssuePlace)
        writer.name("gender")
        intAdapter.toJson(writer, request.gender)
        writer.name("nationalityId")
        intAdapter.toJson(writer, request.nationalityId)
        writer.name("nationalityType")
        intAdapter.toJson(writer, request.nationalityType)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, request.nationalityAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, request.nationalityEn)
        writer.name("titleId")
        intAdapter.toJson(writer, request.titleId)
        writer.name("nonLocalNationalNumber")
        nullableStringAdapter.toJson(writer, request.nonLocalNationalNumber)
        writer.name("familyNo")
        nullableStringAdapter.toJson(writer, request.familyNo)
        writer.name("emirate")
        nullableStringAdapter.toJson(writer, request.emirate)
        // endObject closes the object opened by beginObject.
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, used when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AddOwnerRequest)"
    }
}
