/*
 * Converts ProjectServiceChargesResponse to and from JSON by hand. It matches each key against a
 * fixed option table and passes each value to a Moshi adapter fetched once in the constructor.
 * fromJson gathers fields into locals and builds the object only after the closing brace. toJson
 * writes all six keys in the same order. The English name uses the key subProjectName in both
 * directions, not the property name.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProjectServiceChargesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProjectServiceChargesResponse>() {
    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this order; a new key needs a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "subProjectName",
        "subProjectNameAr",
        "subProjectCategory",
        "subProjectType",
        "subProjectServiceCharges"
    )
    /**
     * javaObjectType asks for the boxed Long, so a JSON null can come back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "subProjectNameEn"
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "serviceCharges"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ProjectServiceChargesResponse)"

    override fun fromJson(reader: JsonReader): ProjectServiceChargesResponse {
        var id: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var category: String? = null
        var type: String? = null
        var serviceCharges: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values. A repeated key
            // overwrites the earlier local, so the last one wins. An absent or null key leaves its
            // field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> nameEn = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> category = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> serviceCharges = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProjectServiceChargesResponse(
            id = id,
            subProjectNameEn = nameEn,
            subProjectNameAr = nameAr,
            subProjectCategory = category,
            subProjectType = type,
            serviceCharges = serviceCharges
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProjectServiceChargesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("subProjectName")
        nullableStringAdapter.toJson(writer, value_.subProjectNameEn)
        writer.name("subProjectNameAr")
        nullableStringAdapter.toJson(writer, value_.subProjectNameAr)
        writer.name("subProjectCategory")
        nullableStringAdapter.toJson(writer, value_.subProjectCategory)
        writer.name("subProjectType")
        nullableStringAdapter.toJson(writer, value_.subProjectType)
        writer.name("subProjectServiceCharges")
        // Whether null fields show up as JSON null or are dropped depends on the writer's
        // serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value_.serviceCharges)
        writer.endObject()
    }
}
