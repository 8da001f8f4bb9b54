/*
 * Maps a country JSON object whose id arrives as countryId onto CountryLookupDotNet and back,
 * reading keys in any order and ignoring unknown ones. Both directions use the same four keys, so
 * a written object reads back with the same values.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryLookupDotNetJsonAdapter(moshi: Moshi) : JsonAdapter<CountryLookupDotNet>() {
    /**
     * The index order here is what fromJson's when branches rely on: 0 countryId, 1 countryNameEn,
     * 2 countryNameAr, 3 countryConst; reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("countryId", "countryNameEn", "countryNameAr", "countryConst")

    /**
     * Boxed Long adapter, so a JSON null yields a null id instead of failing; the trailing string
     * labels the property for Moshi.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * One string adapter serves all three text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryNameEn")

    override fun toString(): String = "GeneratedJsonAdapter(CountryLookupDotNet)"

    override fun fromJson(reader: JsonReader): CountryLookupDotNet {
        var id: Long? = null
        var countryNameEn: String? = null
        var countryNameAr: String? = null
        var countryConst: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 without consuming an unknown name, which is why that branch
            // must skip the name and then its value.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> countryNameEn = nullableStringAdapter.fromJson(reader)
                2 -> countryNameAr = nullableStringAdapter.fromJson(reader)
                3 -> countryConst = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryLookupDotNet(
            id = id,
            countryNameEn = countryNameEn,
            countryNameAr = countryNameAr,
            countryConst = countryConst
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryLookupDotNet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryId")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("countryNameEn")
        nullableStringAdapter.toJson(writer, value.countryNameEn)
        writer.name("countryNameAr")
        nullableStringAdapter.toJson(writer, value.countryNameAr)
        writer.name("countryConst")
        nullableStringAdapter.toJson(writer, value.countryConst)
        writer.endObject()
    }
}
