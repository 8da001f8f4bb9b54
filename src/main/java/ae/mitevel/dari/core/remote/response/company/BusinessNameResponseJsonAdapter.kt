/*
 * Reads and writes BusinessNameResponse as a JSON object with two optional string keys, using one
 * shared nullable string adapter. fromJson fills each name by key index and ignores any other key.
 * toJson writes both keys in the same order as the options table.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BusinessNameResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BusinessNameResponse>() {
    private val options = JsonReader.Options.of("businessNameAR", "businessNameEN")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "nameAR")

    /**
     * Nothing is required here: a missing key or a JSON null leaves that name null. For example,
     * {"businessNameEN":"X"} gives nameAR null and nameEN X.
     */
    override fun fromJson(reader: JsonReader): BusinessNameResponse {
        var nameAR: String? = null
        var nameEN: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nameAR = nullableStringAdapter.fromJson(reader)
                1 -> nameEN = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // both skipped here to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BusinessNameResponse(nameAR, nameEN)
    }

    override fun toJson(writer: JsonWriter, value: BusinessNameResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessNameAR")
        nullableStringAdapter.toJson(writer, value.nameAR)
        writer.name("businessNameEN")
        nullableStringAdapter.toJson(writer, value.nameEN)
        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BusinessNameResponse").append(')')
    }
}
