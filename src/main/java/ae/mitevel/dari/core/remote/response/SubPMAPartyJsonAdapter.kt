/*
 * Reads and writes SubPMAParty as a JSON object with the keys nameEn and nameAr. fromJson walks
 * the object's keys, sends each known key to one shared nullable string adapter, and skips any
 * other key. toJson writes both keys in a fixed order, including null values.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubPMAPartyJsonAdapter(moshi: Moshi) : JsonAdapter<SubPMAParty>() {
    /**
     * Index order here matches the when branches in fromJson, where 0 is nameEn and 1 is nameAr.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nameEn", "nameAr")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameEn")

    override fun fromJson(reader: JsonReader): SubPMAParty {
        var nameEn: String? = null
        var nameAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nameEn = nullableStringAdapter.fromJson(reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its value, so the reader is
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that is absent from the input leaves its field null.
        return SubPMAParty(
            nameEn,
            nameAr,
        )
    }

    override fun toJson(writer: JsonWriter, value: SubPMAParty?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubPMAParty)"
    }
}
