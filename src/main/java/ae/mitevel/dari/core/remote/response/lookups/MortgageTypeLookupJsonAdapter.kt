/*
 * Converts mortgage type JSON objects with id, nameAr and nameEn to MortgageTypeLookup and back.
 * Unlike the other lookup adapters, id is required: fromJson tracks it as nullable while looping
 * and only checks that it was present once the object is closed.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MortgageTypeLookupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageTypeLookup>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nameAr", "nameEn")

    /**
     * Primitive long adapter, matching the non-null id property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun toString(): String = "GeneratedJsonAdapter(MortgageTypeLookup)"

    override fun fromJson(reader: JsonReader): MortgageTypeLookup {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null id is rejected here with the error Util.unexpectedNull builds
                    // for id at the reader's path.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no id key appeared, the error from Util.missingProperty is thrown after endObject, so
        // {"nameEn":"A"} fails while {"id":3} gives MortgageTypeLookup(3, null, null).
        return MortgageTypeLookup(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameAr = nameAr,
            nameEn = nameEn
        )
    }

    override fun toJson(writer: JsonWriter, value: MortgageTypeLookup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // value.id is non-null by type, so id is always written, while a null name may be dropped
        // by a writer that skips nulls.
        longAdapter.toJson(writer, value.id)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.endObject()
    }
}
