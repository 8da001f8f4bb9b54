/*
 * Converts between a PMAAppendixResponse and a JSON object whose keys appendixAr and appendixEn
 * each hold an optional string. Reading fills one local per key and then builds the object, and
 * writing emits both keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PMAAppendixResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PMAAppendixResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is appendixAr and 1 is
     * appendixEn.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appendixAr", "appendixEn")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "appendixAr")

    override fun fromJson(reader: JsonReader): PMAAppendixResponse {
        var appendixAr: String? = null
        var appendixEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the JSON leaves its value null, and if a key repeats, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> appendixAr = nullableStringAdapter.fromJson(reader)
                1 -> appendixEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PMAAppendixResponse(
            appendixAr = appendixAr,
            appendixEn = appendixEn,
        )
    }

    override fun toJson(writer: JsonWriter, value: PMAAppendixResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appendixAr")
        nullableStringAdapter.toJson(writer, value.appendixAr)
        writer.name("appendixEn")
        nullableStringAdapter.toJson(writer, value.appendixEn)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PMAAppendixResponse)"
    }
}
