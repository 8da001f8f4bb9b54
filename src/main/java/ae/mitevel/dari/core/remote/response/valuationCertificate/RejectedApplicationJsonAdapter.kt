/*
 * Reads and writes RejectedApplication's two optional land-use strings. Both are nullable and have
 * no defaults, so an absent key and a key set to JSON null both leave the property null, and no
 * mask or reflective constructor is needed. Unknown keys are skipped, and a repeated key keeps its
 * last value.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RejectedApplicationJsonAdapter(moshi: Moshi) :
    JsonAdapter<RejectedApplication>() {

    private val options: JsonReader.Options = JsonReader.Options.of("landUseAr", "landUseEn")

    /**
     * One adapter serves both landUseAr and landUseEn.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "landUseAr")

    override fun toString(): String = "GeneratedJsonAdapter(RejectedApplication)"

    override fun fromJson(reader: JsonReader): RejectedApplication {
        var landUseAr: String? = null
        var landUseEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> landUseAr = nullableStringAdapter.fromJson(reader)
                1 -> landUseEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name has to be consumed before its value can be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RejectedApplication(
            landUseAr = landUseAr,
            landUseEn = landUseEn
        )
    }

    override fun toJson(writer: JsonWriter, value: RejectedApplication?) {
        // Both keys are always written; when the writer's serializeNulls is off, a null value and
        // its name are left out.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("landUseAr")
        nullableStringAdapter.toJson(writer, value.landUseAr)
        writer.name("landUseEn")
        nullableStringAdapter.toJson(writer, value.landUseEn)
        writer.endObject()
    }
}
