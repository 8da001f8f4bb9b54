/*
 * Reads and writes ProjectLookUpResponse from a JSON object whose keys projectId, nameAr and
 * nameEn map to projectId, projectNameAr and projectNameEn. Two delegate adapters, resolved once
 * from Moshi, handle the Long and the strings. fromJson fills locals by key index and builds the
 * response at the end, and toJson emits all three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProjectLookUpResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProjectLookUpResponse>() {
    /**
     * Positions 0, 1 and 2 here must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("projectId", "nameAr", "nameEn")

    /**
     * Boxed Long via javaObjectType, so a JSON null becomes a null id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "projectId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "projectNameAr")

    override fun fromJson(reader: JsonReader): ProjectLookUpResponse {
        reader.beginObject()
        var projectId: Long? = null
        var projectNameAr: String? = null
        var projectNameEn: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> projectId = nullableLongAdapter.fromJson(reader)
                1 -> projectNameAr = nullableStringAdapter.fromJson(reader)
                2 -> projectNameEn = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must follow the constructor: id, then the
        // Arabic name, then the English name.
        return ProjectLookUpResponse(
            projectId,
            projectNameAr,
            projectNameEn,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjectLookUpResponse?) {
        // Null input is rejected, so wrap this adapter with nullSafe() to write a null response.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        nullableLongAdapter.toJson(writer, value.projectId)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.projectNameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.projectNameEn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProjectLookUpResponse)"
}
