/*
 * Reads and writes ProfessionClassificationLookup as a flat JSON object with nine keys named
 * exactly like its properties. The constructor fetches four adapters from Moshi, one per value
 * type, and each serves every field of that type. fromJson fills local variables as matching names
 * arrive, in any order, and builds the object only after the closing brace is consumed. toJson
 * passes all nine properties to their adapters in fixed order, null ones included.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfessionClassificationLookupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfessionClassificationLookup>() {
    /**
     * Positions here are the branch numbers in fromJson: adding, removing or reordering a name
     * means renumbering those branches to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "professionTypeId",
        "professionClassConst",
        "professionClassNameA",
        "professionClassNameE",
        "isCompany",
        "isPerson",
        "active",
        "trackingState",
    )

    /**
     * Shared by id and professionTypeId; javaObjectType asks for the boxed Long so a JSON null can
     * be held.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * Serves all three string fields.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "professionClassConst",
    )

    /**
     * Serves isCompany, isPerson and active.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isCompany",
    )

    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "trackingState",
    )

    override fun fromJson(reader: JsonReader): ProfessionClassificationLookup {
        // Each local starts null, so a key missing from the JSON yields a null property rather
        // than an error.
        var id: Long? = null
        var professionTypeId: Long? = null
        var professionClassConst: String? = null
        var professionClassNameA: String? = null
        var professionClassNameE: String? = null
        var isCompany: Boolean? = null
        var isPerson: Boolean? = null
        var active: Boolean? = null
        var trackingState: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // it is none of the nine.
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> professionTypeId = nullableLongAdapter.fromJson(reader)
                2 -> professionClassConst = nullableStringAdapter.fromJson(reader)
                3 -> professionClassNameA = nullableStringAdapter.fromJson(reader)
                4 -> professionClassNameE = nullableStringAdapter.fromJson(reader)
                5 -> isCompany = nullableBooleanAdapter.fromJson(reader)
                6 -> isPerson = nullableBooleanAdapter.fromJson(reader)
                7 -> active = nullableBooleanAdapter.fromJson(reader)
                8 -> trackingState = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments keep each local bound to its own property even where several share a
        // type.
        return ProfessionClassificationLookup(
            id = id,
            professionTypeId = professionTypeId,
            professionClassConst = professionClassConst,
            professionClassNameA = professionClassNameA,
            professionClassNameE = professionClassNameE,
            isCompany = isCompany,
            isPerson = isPerson,
            active = active,
            trackingState = trackingState,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfessionClassificationLookup?) {
        // Only a nullSafe() wrapper lets a null object through; properties inside may still be
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is handed to its adapter, null or not; the writer's serializeNulls
        // setting decides whether a null key appears in the output.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("professionTypeId")
        nullableLongAdapter.toJson(writer, value.professionTypeId)

        writer.name("professionClassConst")
        nullableStringAdapter.toJson(writer, value.professionClassConst)

        writer.name("professionClassNameA")
        nullableStringAdapter.toJson(writer, value.professionClassNameA)

        writer.name("professionClassNameE")
        nullableStringAdapter.toJson(writer, value.professionClassNameE)

        writer.name("isCompany")
        nullableBooleanAdapter.toJson(writer, value.isCompany)

        writer.name("isPerson")
        nullableBooleanAdapter.toJson(writer, value.isPerson)

        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)

        writer.name("trackingState")
        nullableIntAdapter.toJson(writer, value.trackingState)
        writer.endObject()
    }

    /**
     * Fixed label for logs and error messages; it shows no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionClassificationLookup)"
    }
}
