/*
 * Converts ApplicationRejectReturnConfig to and from JSON with Moshi, sharing one nullable Long,
 * String and Boolean adapter across its five fields. fromJson collects values by key, skipping
 * unknown keys, and calls the constructor directly with no presence tracking. toJson writes the
 * five fields back in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationRejectReturnConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationRejectReturnConfig>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "action",
        "labelEn",
        "labelAr",
        "active")
    /**
     * Built-in adapters for boxed types, so a JSON null becomes null rather than an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "action")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,emptySet(),
        "active")

    override fun toString(): String {
        // 51 is exactly the length of the resulting text.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("ApplicationRejectReturnConfig").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ApplicationRejectReturnConfig {
        var id: Long? = null
        var action: String? = null
        var labelEn: String? = null
        var labelAr: String? = null
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    action = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    labelEn = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    labelAr = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // Names not in options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its argument null, since every argument is passed
        // positionally and no constructor default can apply.
        return ApplicationRejectReturnConfig(id, action, labelEn, labelAr, active)
    }

    override fun toJson(writer: JsonWriter, value: ApplicationRejectReturnConfig?) {
        // Null input throws here; wrap the adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Null fields are written as JSON null or dropped, depending on the writer's
            // serializeNulls setting.
            writer.beginObject()
            writer.name("id")
            nullableLongAdapter.toJson(writer, value.id)
            writer.name("action")
            nullableStringAdapter.toJson(writer, value.action)
            writer.name("labelEn")
            nullableStringAdapter.toJson(writer, value.labelEn)
            writer.name("labelAr")
            nullableStringAdapter.toJson(writer, value.labelAr)
            writer.name("active")
            nullableBooleanAdapter.toJson(writer, value.active)
            writer.endObject()
        }
    }
}
