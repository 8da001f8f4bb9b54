/*
 * Reads and writes EmirateLookup as a JSON object with the keys id, nameEn and nameAr, passing
 * values to a Long adapter and a shared nullable String adapter. id is required, so an absent or
 * null id fails, while the names may be missing or null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmirateLookupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmirateLookup>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "nameEn", "nameAr")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameEn")

    /**
     * Unknown keys are skipped and a repeated key keeps its last value; {"id": 3, "nameAr": null}
     * gives EmirateLookup(3, null, null).
     */
    override fun fromJson(reader: JsonReader): EmirateLookup {
        var id: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> nameEn = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing id key raises Util.missingProperty only after the whole object has been
        // consumed.
        return EmirateLookup(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameEn = nameEn,
            nameAr = nameAr,
        )
    }

    /**
     * Throws on a null value; wrap in nullSafe() to write nullable lookups.
     */
    override fun toJson(writer: JsonWriter, value: EmirateLookup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 = 21-character prefix + 13-character type name + 1 parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("EmirateLookup")
            append(')')
        }
    }
}
