/*
 * Maps ProfessionTypeLookup to and from a flat JSON object of ten keys. Two keys differ from their
 * properties: professionTypeNameA and professionTypeNameE fill professionTypeNameAr and
 * professionTypeNameEn, and toJson writes them back under the short names. Four adapters fetched
 * from Moshi at construction, one per value type, are shared by every field of that type. fromJson
 * collects values into locals in whatever order the keys arrive and builds the object after the
 * closing brace; toJson writes all ten properties in the fixed order of options.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfessionTypeLookupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfessionTypeLookup>() {
    /**
     * Index order must match the branches in fromJson; entries 2 and 3 are the JSON names, not the
     * property names, which is what makes the renaming work on read.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "professionTypeConst",
        "professionTypeNameA",
        "professionTypeNameE",
        "companyWorkflowId",
        "elmsProfessionTypeId",
        "active",
        "permissionId",
        "trackingState",
        "entityIdentifier",
    )

    /**
     * Serves id, companyWorkflowId, elmsProfessionTypeId and permissionId; the boxed type lets a
     * JSON null be held.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )

    /**
     * Serves professionTypeConst, both name fields and entityIdentifier.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "professionTypeConst",
    )

    /**
     * Only active uses this one.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "active",
    )

    /**
     * Only trackingState uses it; a number that is not a valid Int makes the read fail rather than
     * truncate.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "trackingState",
    )

    override fun fromJson(reader: JsonReader): ProfessionTypeLookup {
        // All locals start null, so absent keys become null properties, and a repeated key keeps
        // its last value.
        var id: Long? = null
        var professionTypeConst: String? = null
        var professionTypeNameAr: String? = null
        var professionTypeNameEn: String? = null
        var companyWorkflowId: Long? = null
        var elmsProfessionTypeId: Long? = null
        var active: Boolean? = null
        var permissionId: Long? = null
        var trackingState: Int? = null
        var entityIdentifier: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the name is not among the ten options.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> professionTypeConst = nullableStringAdapter.fromJson(reader)
                // The key professionTypeNameA lands in professionTypeNameAr here, and
                // professionTypeNameE in professionTypeNameEn on the next line.
                2 -> professionTypeNameAr = nullableStringAdapter.fromJson(reader)
                3 -> professionTypeNameEn = nullableStringAdapter.fromJson(reader)
                4 -> companyWorkflowId = nullableLongAdapter.fromJson(reader)
                5 -> elmsProfessionTypeId = nullableLongAdapter.fromJson(reader)
                6 -> active = nullableBooleanAdapter.fromJson(reader)
                7 -> permissionId = nullableLongAdapter.fromJson(reader)
                8 -> trackingState = nullableIntAdapter.fromJson(reader)
                9 -> entityIdentifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Named arguments keep each local bound to its own property even though several share a
        // type.
        return ProfessionTypeLookup(
            id = id,
            professionTypeConst = professionTypeConst,
            professionTypeNameAr = professionTypeNameAr,
            professionTypeNameEn = professionTypeNameEn,
            companyWorkflowId = companyWorkflowId,
            elmsProfessionTypeId = elmsProfessionTypeId,
            active = active,
            permissionId = permissionId,
            trackingState = trackingState,
            entityIdentifier = entityIdentifier,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfessionTypeLookup?) {
        // A null object is refused; wrap the adapter with nullSafe() to allow one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties still go to their adapters; the writer's serializeNulls setting decides
        // whether the name and null appear.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("professionTypeConst")
        nullableStringAdapter.toJson(writer, value.professionTypeConst)

        // Writes under the JSON name that fromJson reads, so the output parses back to an equal
        // object.
        writer.name("professionTypeNameA")
        nullableStringAdapter.toJson(writer, value.professionTypeNameAr)

        writer.name("professionTypeNameE")
        nullableStringAdapter.toJson(writer, value.professionTypeNameEn)

        writer.name("companyWorkflowId")
        nullableLongAdapter.toJson(writer, value.companyWorkflowId)

        writer.name("elmsProfessionTypeId")
        nullableLongAdapter.toJson(writer, value.elmsProfessionTypeId)

        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value.active)

        writer.name("permissionId")
        nullableLongAdapter.toJson(writer, value.permissionId)

        writer.name("trackingState")
        nullableIntAdapter.toJson(writer, value.trackingState)

        writer.name("entityIdentifier")
        nullableStringAdapter.toJson(writer, value.entityIdentifier)
        writer.endObject()
    }

    /**
     * Constant text; it shows no field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionTypeLookup)"
    }
}
