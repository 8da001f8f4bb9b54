/*
 * Converts ElmsProjectRequest to and from a JSON object with eight keys. It matches names by
 * position against options and reuses one adapter per value type built from the supplied Moshi.
 * fromJson collects values into nullable locals, then builds the object with every property passed
 * explicitly. It throws if either flag is missing or null. toJson writes the same eight keys in
 * the same order.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ElmsProjectRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ElmsProjectRequest>() {
    /**
     * The wire key for isOffPlan is isOffplan, with a lowercase p, both here and in toJson; a
     * payload that uses isOffPlan is skipped as unknown and then fails with missingProperty. This
     * order must match branches 0 to 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isOffplan",
        "isEscrowAccountExist",
        "municipality",
        "projectNumber",
        "projectId",
        "district",
        "community",
        "type",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isOffPlan",
    )

    /**
     * One nullable string adapter is shared by all five string keys, municipality through
     * community.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "municipality",
    )

    /**
     * List elements may be null, and a list that is null or absent leaves type null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, String::class.java),
        emptySet(),
        "type",
    )

    override fun fromJson(reader: JsonReader): ElmsProjectRequest {
        var isOffPlan: Boolean? = null
        var isEscrowAccountExist: Boolean? = null
        var municipality: String? = null
        var projectNumber: String? = null
        var projectId: String? = null
        var district: String? = null
        var community: String? = null
        var type: List<String?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages carry both the property name isOffPlan and the JSON name
                // isOffplan, so a failure shows how the two spellings map.
                0 ->
                    isOffPlan = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOffPlan",
                        "isOffplan",
                        reader,
                    )

                1 ->
                    isEscrowAccountExist = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isEscrowAccountExist",
                        "isEscrowAccountExist",
                        reader,
                    )

                // Absent and explicit null both leave these strings null, and a repeated key keeps
                // the last value read.
                2 -> municipality = nullableStringAdapter.fromJson(reader)
                3 -> projectNumber = nullableStringAdapter.fromJson(reader)
                4 -> projectId = nullableStringAdapter.fromJson(reader)
                5 -> district = nullableStringAdapter.fromJson(reader)
                6 -> community = nullableStringAdapter.fromJson(reader)
                7 -> type = nullableListOfNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ElmsProjectRequest(
            isOffPlan = isOffPlan ?: throw Util.missingProperty(
                "isOffPlan",
                "isOffplan",
                reader,
            ),
            isEscrowAccountExist = isEscrowAccountExist ?: throw Util.missingProperty(
                "isEscrowAccountExist",
                "isEscrowAccountExist",
                reader,
            ),
            municipality = municipality,
            projectNumber = projectNumber,
            projectId = projectId,
            district = district,
            community = community,
            type = type,
        )
    }

    /**
     * A null value throws rather than producing JSON null; unless the writer serializes nulls,
     * null strings and a null type list are left out together with their names.
     */
    override fun toJson(writer: JsonWriter, value: ElmsProjectRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("isOffplan")
        booleanAdapter.toJson(writer, value.isOffPlan)
        writer.name("isEscrowAccountExist")
        booleanAdapter.toJson(writer, value.isEscrowAccountExist)
        writer.name("municipality")
        nullableStringAdapter.toJson(writer, value.municipality)
        writer.name("projectNumber")
        nullableStringAdapter.toJson(writer, value.projectNumber)
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, value.projectId)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("community")
        nullableStringAdapter.toJson(writer, value.community)
        writer.name("type")
        nullableListOfNullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ElmsProjectRequest)"
}
