/*
 * Converts DisputeUserTypeResponse to and from a JSON object, with the same structure as the other
 * generated adapters here. fromJson collects the four keys into locals in any order, skips unknown
 * keys and checks that id is present only after the object closes. toJson always writes id,
 * nameAr, nameEn and categoryId in that order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisputeUserTypeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeUserTypeResponse>() {
    /**
     * The indexes of these names drive the when branches in fromJson, so adding or reordering a
     * key means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "nameAr", "nameEn", "categoryId")

    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameAr")

    /**
     * Asking for the boxed Long type lets a JSON null for categoryId come back as null, which the
     * primitive adapter used for id does not allow.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "categoryId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): DisputeUserTypeResponse {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var categoryId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id must end up as a non-null Long here; a key that never appears is caught
                // later, when the object is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                3 -> categoryId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned correctly
                    // for keys that this class does not model.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"nameEn":"X","id":5} yields id 5, nameEn X and null nameAr and categoryId,
        // while the same object without id throws a missing-property error.
        return DisputeUserTypeResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameAr = nameAr,
            nameEn = nameEn,
            categoryId = categoryId
        )
    }

    override fun toJson(writer: JsonWriter, value_: DisputeUserTypeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("categoryId")
        nullableLongAdapter.toJson(writer, value_.categoryId)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("DisputeUserTypeResponse")
        append(')')
    }
}
