/*
 * Converts a JSON object to and from POATypeLookup by streaming. fromJson matches each name
 * against a fixed option table, reads the value with a Long or nullable String adapter chosen by
 * index, and then builds the object. toJson writes the same four names back. Both value adapters
 * are taken from the given Moshi once, at construction.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class POATypeLookupJsonAdapter(moshi: Moshi) : JsonAdapter<POATypeLookup>() {
    /**
     * The order of these names fixes the indexes 0 to 3 that selectName returns and that
     * fromJson's when branches test, so reordering the names means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nameAr", "nameEn",
            "classificationConst")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): POATypeLookup {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var classificationConst: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for id fails here at once, while an absent id is
                    // caught only after the loop.
                    id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> nameAr = this.nullableStringAdapter.fromJson(reader)
                2 -> nameEn = this.nullableStringAdapter.fromJson(reader)
                3 -> classificationConst = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // A name outside the table yields -1, and its name and whole value are
                    // skipped, nested objects included, so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The wire name classificationConst fills the key property, and a repeated name keeps its
        // last value.
        return POATypeLookup(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                nameAr = nameAr,
                nameEn = nameEn,
                key = classificationConst
        )
    }

    override fun toJson(writer: JsonWriter, value: POATypeLookup?) {
        // A null value throws instead of writing JSON null, and the message points to nullSafe for
        // that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value.id)
        writer.name("nameAr")
        this.nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn")
        this.nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("classificationConst")
        this.nullableStringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
                .append("POATypeLookup")
                .append(')')
    }
}
