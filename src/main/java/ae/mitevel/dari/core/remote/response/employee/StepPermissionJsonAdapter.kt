/*
 * Converts StepPermission to and from JSON keyed by stepId, stepNameA and stepNameE. Only stepId
 * is required, and fromJson throws if it is null or absent. Both names may be missing or null, and
 * then they stay null. No property has a default, so there is no mask and no reflective
 * constructor.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StepPermissionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StepPermission>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stepId",
        "stepNameA", "stepNameE")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One nullable adapter serves both name fields because both have the type String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): StepPermission? {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error reports both the Kotlin name id and the JSON key stepId.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "stepId",
                    reader
                )
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skips extra keys together with their values, so they do not make parsing
                    // fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"stepId": 5} yields StepPermission(5, null, null).
        return StepPermission(
            id = id ?: throw Util.missingProperty("id", "stepId", reader),
            nameAr = nameAr,
            nameEn = nameEn,
        )
    }


    override fun toJson(writer: JsonWriter, value: StepPermission?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stepId")
        longAdapter.toJson(writer, value.id)
        writer.name("stepNameA")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("stepNameE")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("StepPermission").append(')')
        }
    }
}
