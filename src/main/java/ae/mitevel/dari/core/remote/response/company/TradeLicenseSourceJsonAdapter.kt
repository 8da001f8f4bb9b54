/*
 * Maps TradeLicenseSource to and from a JSON object keyed id, tradeLicenseSourceNameAr and
 * tradeLicenseSourceNameEn, so only the two name properties are renamed on the wire. A Long
 * adapter handles the mandatory id, and one nullable String adapter serves both names. Reading
 * ignores key order and skips unrecognised keys. Writing always emits all three keys in the same
 * order.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TradeLicenseSourceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TradeLicenseSource>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "tradeLicenseSourceNameAr", "tradeLicenseSourceNameEn")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): TradeLicenseSource {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unlike the name fields, id rejects an explicit JSON null here, and if it is
                // never seen it is rejected at construction below.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue
                    // consumes its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TradeLicenseSource(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameAr = nameAr,
            nameEn = nameEn
        )
    }

    override fun toJson(writer: JsonWriter, value_: TradeLicenseSource?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("tradeLicenseSourceNameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("tradeLicenseSourceNameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TradeLicenseSource").append(')')
    }
}
