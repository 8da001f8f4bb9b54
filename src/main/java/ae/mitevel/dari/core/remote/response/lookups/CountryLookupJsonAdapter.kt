/*
 * Reads nationality objects keyed nationalityid, nationalitynameEn and nationalitynameAr into
 * CountryLookup and writes the same keys back; CountriesResultJsonAdapter's list elements are
 * decoded through this mapping. Keys may come in any order, unknown keys are skipped and missing
 * ones stay null.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountryLookupJsonAdapter(moshi: Moshi) : JsonAdapter<CountryLookup>() {
    /**
     * The lowercase nationalityid and the mixed-case name keys must match the payload exactly,
     * since selectName compares names as written.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("nationalityid", "nationalitynameEn", "nationalitynameAr")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "countryNameEn")

    override fun toString(): String = "GeneratedJsonAdapter(CountryLookup)"

    override fun fromJson(reader: JsonReader): CountryLookup {
        var id: Long? = null
        var countryName: String? = null
        var countryNameAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                // nationalitynameEn lands in countryNameEn; for example
                // {"nationalityid":5,"nationalitynameEn":"X"} yields CountryLookup(5, "X", null).
                1 -> countryName = nullableStringAdapter.fromJson(reader)
                2 -> countryNameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryLookup(
            id = id,
            countryNameEn = countryName,
            countryNameAr = countryNameAr,
        )
    }

    /**
     * Throws on a null object; each null field writes JSON null or, on a writer that doesn't
     * serialize nulls, drops that key.
     */
    override fun toJson(writer: JsonWriter, value: CountryLookup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nationalityid")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("nationalitynameEn")
        nullableStringAdapter.toJson(writer, value.countryNameEn)
        writer.name("nationalitynameAr")
        nullableStringAdapter.toJson(writer, value.countryNameAr)
        writer.endObject()
    }
}
