/*
 * Converts LegalForm objects to and from JSON objects keyed legalFormID, legalFormNameAr and
 * legalFormNameEn, which map onto the properties id, nameAr and nameEn. A Long adapter handles the
 * required id, and a single nullable String adapter serves both names. Reading accepts keys in any
 * order and skips unknown ones. Writing emits all three keys in a fixed order, so its output reads
 * back through fromJson.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegalFormJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegalForm>() {
    private val options: JsonReader.Options = JsonReader.Options.of("legalFormID", "legalFormNameAr", "legalFormNameEn")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): ae.mitevel.dari.core.remote.response.company.LegalForm {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A legalFormID that is present but null fails here; a repeated key simply
                // overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "legalFormID", reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent legalFormID fails here with a missing-property error, while absent names stay
        // null.
        return ae.mitevel.dari.core.remote.response.company.LegalForm(
            id = id ?: throw Util.missingProperty("id", "legalFormID", reader),
            nameAr = nameAr,
            nameEn = nameEn
        )
    }

    override fun toJson(writer: JsonWriter, value_: ae.mitevel.dari.core.remote.response.company.LegalForm?) {
        // Only non-null values are accepted, so callers that need to write null must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legalFormID")
        longAdapter.toJson(writer, value_.id)
        writer.name("legalFormNameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("legalFormNameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LegalForm").append(')')
    }
}
