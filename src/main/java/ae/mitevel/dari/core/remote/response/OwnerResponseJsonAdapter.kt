/*
 * Converts JSON owner objects to and from OwnerResponse with Moshi. The constructor resolves one
 * delegate adapter per value type from the given Moshi instance. fromJson matches each key against
 * the options table by index, decodes its value with the matching delegate, and builds the result
 * after the object closes. toJson writes the same eight keys in a fixed order, so names such as
 * ownerID and emiratesID map to id and eid in both directions.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class OwnerResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OwnerResponse>() {
    /**
     * Key positions here are the indices fromJson switches on, so reordering or inserting a key
     * means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ownerID",
            "ownernameAr",
            "ownernameEn",
            "unifiedNumber",
            "emiratesID",
            "birthDate",
            "nationalityId",
            "nationalityType",
        )

    /**
     * Primitive long adapter for the required id; the trailing string only labels errors from this
     * lookup.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "id",
        )

    /**
     * This one string adapter serves all four text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nameAr",
        )

    /**
     * Moshi has no built-in Date mapping, so this relies on a Date adapter registered on the
     * supplied Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "birthDate",
        )

    /**
     * javaObjectType asks for boxed Long, whose adapter accepts JSON null, unlike the primitive
     * one above.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "nationalityId",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "nationalityType",
        )

    override fun fromJson(reader: JsonReader): OwnerResponse {
        // Every local starts null so an absent key stays distinguishable; a repeated key
        // overwrites the earlier value.
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var number: String? = null
        var eid: String? = null
        var birthDate: Date? = null
        var nationalityId: Long? = null
        var nationalityType: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for ownerID is rejected here, and the error names both the
                // property and the JSON key.
                0 -> id =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "ownerID",
                        reader,
                    )

                1 -> nameAr = nullableStringAdapter.fromJson(reader)

                2 -> nameEn = nullableStringAdapter.fromJson(reader)

                3 -> number = nullableStringAdapter.fromJson(reader)

                4 -> eid = nullableStringAdapter.fromJson(reader)

                5 -> birthDate = nullableDateAdapter.fromJson(reader)

                6 -> nationalityId = nullableLongAdapter.fromJson(reader)

                7 -> nationalityType = nullableIntAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only ownerID is mandatory: if it never appeared, missingProperty fails the parse, while
        // every other absent key stays null.
        return OwnerResponse(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "ownerID",
                    reader,
                ),
            nameAr = nameAr,
            nameEn = nameEn,
            unifiedNumber = number,
            eid = eid,
            birthDate = birthDate,
            nationalityId = nationalityId,
            nationalityType = nationalityType,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OwnerResponse?,
    ) {
        // This adapter refuses a null value; callers needing nullable output must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerID")
        longAdapter.toJson(writer, value.id)
        writer.name("ownernameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("ownernameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value.unifiedNumber)
        writer.name("emiratesID")
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("birthDate")
        nullableDateAdapter.toJson(writer, value.birthDate)
        writer.name("nationalityId")
        nullableLongAdapter.toJson(writer, value.nationalityId)
        writer.name("nationalityType")
        nullableIntAdapter.toJson(writer, value.nationalityType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OwnerResponse)"
}
