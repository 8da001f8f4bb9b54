/*
 * Converts CityLookup to and from JSON using the keys cityId, cityNameAr, cityNameEn and
 * emirateId. fromJson requires both ids, allows either name to be absent or null, and skips any
 * other key. toJson writes all four keys in declaration order. One long adapter serves both id
 * fields, and one nullable string adapter serves both names.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CityLookupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CityLookup>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("cityId", "cityNameAr", "cityNameEn", "emirateId")

    /**
     * The same instance reads and writes both id and emirateId.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): CityLookup {
        // The required ids start null so that missingProperty can report whichever one the object
        // lacks.
        var id: Long? = null
        var emirateId: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "cityId", reader)

                1 -> nameAr = nullableStringAdapter.fromJson(reader)

                2 -> nameEn = nullableStringAdapter.fromJson(reader)

                // emirateId is checked the same way as cityId: a null value throws unexpectedNull
                // naming emirateId.
                3 -> emirateId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("emirateId", "emirateId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"cityId": 3, "cityNameEn": "N", "emirateId": 1} gives CityLookup(3, null,
        // "N", 1), and dropping emirateId makes missingProperty throw.
        return CityLookup(
            id ?: throw Util.missingProperty("id", "cityId", reader),
            nameAr,
            nameEn,
            emirateId ?: throw Util.missingProperty("emirateId", "emirateId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CityLookup?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("cityId")
        longAdapter.toJson(writer, value.id)
        writer.name("cityNameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("cityNameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("emirateId")
        longAdapter.toJson(writer, value.emirateId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CityLookup)"
}
