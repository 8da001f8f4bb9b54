/*
 * Converts EmployeeItem to and from a JSON object with Moshi. fromJson matches each incoming name
 * against the options table by position and sends the value to one of five typed delegate
 * adapters. The Moshi instance supplies those adapters once, at construction. The item is built
 * after the object closes. toJson writes every property in declaration order. Unknown names are
 * skipped, and userId is the only property whose absence or null value makes parsing fail.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Construction asks the Moshi instance for a Date adapter, so that instance must be able to
 * provide one; the configured adapter also decides the date format on both read and write.
 */
@Suppress("FunctionName")
class EmployeeItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeItem>() {

    /**
     * selectName returns the position of a matched name in this list, so 0 is userId and 20 is
     * deActivateEndDate, matching the when branches in fromJson; inserting a name here shifts
     * every later index and must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "firstName",
        "nameEn",
        "nameAr",
        "nationalityEn",
        "nationalityAr",
        "nationalityId",
        "nationalityType",
        "passportIssueDate",
        "passportExpiryDate",
        "birthDate",
        "email",
        "phoneNumber",
        "eid",
        "unified",
        "userRole",
        "applicationId",
        "isActive",
        "isAdmin",
        "creationTimeStamp",
        "deActivateEndDate"
    )

    /**
     * Uses the primitive long type because userId is the one required property; the nullable Long
     * properties use the boxed type below so that a JSON null can come back as null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "userId")

    /**
     * Shared by all eleven nullable String properties, from firstName through userRole.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Shared by nationalityId and applicationId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "nationalityId")

    /**
     * Shared by the five Date properties, from passportIssueDate through deActivateEndDate.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "passportIssueDate")

    /**
     * Shared by isActive and isAdmin.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isActive")

    @Suppress("unused")
    override fun toString(): String = buildString(34) {
         append("GeneratedJsonAdapter(")
         append("EmployeeItem")
         append(')')
    }

    @Suppress("NestedBlockDepth", "UNCHECKED_CAST", "UNUSED_PARAMETER")
    override fun fromJson(reader: JsonReader): EmployeeItem {
        var userId: Long? = null
        var firstName: String? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var nationalityId: Long? = null
        var nationalityType: String? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var birthDate: Date? = null
        var email: String? = null
        var phoneNumber: String? = null
        var eid: String? = null
        var unified: String? = null
        var userRole: String? = null
        var applicationId: Long? = null
        var isActive: Boolean? = null
        var isAdmin: Boolean? = null
        var creationTimeStamp: Date? = null
        var deActivateEndDate: Date? = null
        // The input must be a JSON object; an array or a scalar here fails before any property is
        // read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any name not in options, which routes it to the skip
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "userId": null is rejected here with the property name, rather
                    // than being deferred to the missing-property check.
                    userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                3 -> nameAr = nullableStringAdapter.fromJson(reader)
                4 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                5 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                6 -> nationalityId = nullableLongAdapter.fromJson(reader)
                7 -> nationalityType = nullableStringAdapter.fromJson(reader)
                8 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                9 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                10 -> birthDate = nullableDateAdapter.fromJson(reader)
                11 -> email = nullableStringAdapter.fromJson(reader)
                12 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                13 -> eid = nullableStringAdapter.fromJson(reader)
                14 -> unified = nullableStringAdapter.fromJson(reader)
                15 -> userRole = nullableStringAdapter.fromJson(reader)
                16 -> applicationId = nullableLongAdapter.fromJson(reader)
                17 -> isActive = nullableBooleanAdapter.fromJson(reader)
                18 -> isAdmin = nullableBooleanAdapter.fromJson(reader)
                19 -> creationTimeStamp = nullableDateAdapter.fromJson(reader)
                20 -> deActivateEndDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its whole value must be consumed so the loop stays
                    // aligned; for example, in {"userId":5,"extra":[1,2]} the entire array is
                    // skipped before the next name is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"firstName":"A"} ends the loop with userId still null, so missingProperty
        // throws here; {"userId":5} yields an item whose other 20 properties are null.
        return EmployeeItem(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            firstName = firstName,
            nameEn = nameEn,
            nameAr = nameAr,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            nationalityId = nationalityId,
            nationalityType = nationalityType,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            birthDate = birthDate,
            email = email,
            phoneNumber = phoneNumber,
            eid = eid,
            unified = unified,
            userRole = userRole,
            applicationId = applicationId,
            isActive = isActive,
            isAdmin = isAdmin,
            creationTimeStamp = creationTimeStamp,
            deActivateEndDate = deActivateEndDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeItem?) {
        // This adapter does not accept a null item; callers that may pass null need the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 21 names are written in declaration order; null-valued properties are kept or
        // dropped according to the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("userId")
        longAdapter.toJson(writer, value_.userId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("nationalityId")
        nullableLongAdapter.toJson(writer, value_.nationalityId)
        writer.name("nationalityType")
        nullableStringAdapter.toJson(writer, value_.nationalityType)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("unified")
        nullableStringAdapter.toJson(writer, value_.unified)
        writer.name("userRole")
        nullableStringAdapter.toJson(writer, value_.userRole)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value_.applicationId)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("isAdmin")
        nullableBooleanAdapter.toJson(writer, value_.isAdmin)
        writer.name("creationTimeStamp")
        nullableDateAdapter.toJson(writer, value_.creationTimeStamp)
        writer.name("deActivateEndDate")
        nullableDateAdapter.toJson(writer, value_.deActivateEndDate)
        writer.endObject()
    }
}
