/*
 * Converts DisputeTypeResponse to and from a JSON object by hand, handing each value to adapters
 * built from the supplied Moshi. fromJson accepts keys in any order, keeps values in locals and
 * builds the object only after the closing brace. toJson writes id, typeAr and typeEn in that
 * fixed order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisputeTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeTypeResponse>() {
    /**
     * The position of each name is the index selectName returns, so 0, 1 and 2 in fromJson must
     * stay aligned with id, typeAr and typeEn.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "typeAr", "typeEn")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameAr")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): DisputeTypeResponse {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so the next hasNext
                    // and selectName start at a key. A repeated known key simply overwrites the
                    // earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id key throws here, while absent name keys leave nameAr and nameEn null; for
        // example {"id":3} yields id 3 with both names null.
        return DisputeTypeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameAr = nameAr,
            nameEn = nameEn
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisputeTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("typeAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("typeEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("DisputeTypeResponse")
        append(')')
    }
}
