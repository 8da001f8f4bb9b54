/*
 * Converts AddRepresentativePOARequest to and from JSON by streaming, without reflection. The
 * constructor fetches one delegate adapter per value type from the supplied Moshi. fromJson and
 * toJson then share these delegates and the options table, which ties each JSON key to a branch
 * index. Reading gathers values into nullable locals and builds the object only after the closing
 * brace, so a missing required field can be caught. Writing emits every key in a fixed order.
 */
package ae.mitevel.dari.core.remote.request.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Built with the Moshi instance that will use it, and that instance must supply adapters for every
 * value type below, Date included, or construction fails.
 */
class AddRepresentativePOARequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddRepresentativePOARequest>() {
    /**
     * A key's position in this list is the index that selectName returns, so the order must stay
     * in step with the when branches in fromJson. For example, nameEn sits at 7 and is handled by
     * branch 7.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "subType",
            "eid",
            "unified",
            "phoneNumber",
            "email",
            "userId",
            "nameEn",
            "nameAr",
            "nationalityId",
            "nationalityType",
            "passportNumber",
            "passportIssueDate",
            "passportExpiryDate",
            "birthDate",
            "nationalityEn",
            "nationalityAr",
            "ownerId",
        )

    /**
     * Primitive long delegate, used only for the required applicationId.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "applicationId",
        )

    /**
     * Non-null String delegate, used only for docsSubType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "docsSubType",
        )

    /**
     * Shared by the nine nullable String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            kotlin.collections.emptySet(),
            "eid",
        )

    /**
     * Uses the boxed Long type so that a JSON null reads as null, and is shared by userId and
     * ownerId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            kotlin.collections.emptySet(),
            "userId",
        )

    /**
     * Primitive int delegate, shared by the required nationalityId and nationalityType.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            kotlin.collections.emptySet(),
            "nationalityId",
        )

    /**
     * Shared by the three Date fields. Moshi has no built-in Date adapter, so the Moshi passed in
     * must have one registered.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            kotlin.collections.emptySet(),
            "passportIssueDate",
        )

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. For example,
     * {"applicationId":5,"subType":"A","nationalityId":1,"nationalityType":2} yields a request
     * with every other field null.
     */
    override fun fromJson(reader: JsonReader): AddRepresentativePOARequest {
        reader.beginObject()

        // Each local starts as null, so after the loop a null means the key never appeared or, for
        // an optional field, appeared as null.
        var applicationId: Long? = null
        var docsSubType: String? = null
        var eid: String? = null
        var unified: String? = null
        var phoneNumber: String? = null
        var email: String? = null
        var userId: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var nationalityId: Int? = null
        var nationalityType: Int? = null
        var passportNumber: String? = null
        var passportIssueDate: Date? = null
        var passportExpiryDate: Date? = null
        var birthDate: Date? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var ownerId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key given an explicit null, as in "applicationId":null, fails here
                // with unexpectedNull rather than later with missingProperty.
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null)
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                }
                // The error names both the property, docsSubType, and the JSON key, subType.
                1 -> {
                    docsSubType = stringAdapter.fromJson(reader)
                    if (docsSubType == null)
                        throw Util.unexpectedNull("docsSubType", "subType", reader)
                }
                // Optional fields accept null, so an absent key and an explicit null both leave
                // the value null.
                2 -> eid = nullableStringAdapter.fromJson(reader)
                3 -> unified = nullableStringAdapter.fromJson(reader)
                4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> userId = nullableLongAdapter.fromJson(reader)
                7 -> nameEn = nullableStringAdapter.fromJson(reader)
                8 -> nameAr = nullableStringAdapter.fromJson(reader)
                9 -> {
                    nationalityId = intAdapter.fromJson(reader)
                    if (nationalityId == null)
                        throw Util.unexpectedNull("nationalityId", "nationalityId", reader)
                }
                10 -> {
                    nationalityType = intAdapter.fromJson(reader)
                    if (nationalityType == null)
                        throw Util.unexpectedNull("nationalityType", "nationalityType", reader)
                }
                11 -> passportNumber = nullableStringAdapter.fromJson(reader)
                12 -> passportIssueDate = nullableDateAdapter.fromJson(reader)
                13 -> passportExpiryDate = nullableDateAdapter.fromJson(reader)
                14 -> birthDate = nullableDateAdapter.fromJson(reader)
                15 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                16 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                17 -> ownerId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks below run only after the whole object has been read.
        reader.endObject()

        // A required key that never appeared is still null here and throws missingProperty. For
        // example, an input without nationalityType fails at that property.
        return AddRepresentativePOARequest(
            applicationId =
                applicationId
                    ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            docsSubType =
                docsSubType
                    ?: throw Util.missingProperty("docsSubType", "subType", reader),
            eid = eid,
            unified = unified,
            phoneNumber = phoneNumber,
            email = email,
            userId = userId,
            nameEn = nameEn,
            nameAr = nameAr,
            nationalityId =
                nationalityId
                    ?: throw Util.missingProperty("nationalityId", "nationalityId", reader),
            nationalityType =
                nationalityType
                    ?: throw Util.missingProperty(
                        "nationalityType",
                        "nationalityType",
                        reader,
                    ),
            passportNumber = passportNumber,
            passportIssueDate = passportIssueDate,
            passportExpiryDate = passportExpiryDate,
            birthDate = birthDate,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            ownerId = ownerId,
        )
    }

    /**
     * Writes all eighteen keys in the options order. For a null field the delegate writes a JSON
     * null, which the writer drops along with its key unless serializeNulls is on.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: AddRepresentativePOARequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every name is written just before its value, and the delegate used for each key matches
        // the one fromJson reads it with.
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("subType")
        stringAdapter.toJson(writer, value_.docsSubType)
        writer.name("eid")
        nullableStringAdapter.toJson(writer, value_.eid)
        writer.name("unified")
        nullableStringAdapter.toJson(writer, value_.unified)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("nationalityId")
        intAdapter.toJson(writer, value_.nationalityId)
        writer.name("nationalityType")
        intAdapter.toJson(writer, value_.nationalityType)
        writer.name("passportNumber")
        nullableStringAdapter.toJson(writer, value_.passportNumber)
        writer.name("passportIssueDate")
        nullableDateAdapter.toJson(writer, value_.passportIssueDate)
        writer.name("passportExpiryDate")
        nullableDateAdapter.toJson(writer, value_.passportExpiryDate)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value_.birthDate)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value_.ownerId)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AddRepresentativePOARequest)"
}
