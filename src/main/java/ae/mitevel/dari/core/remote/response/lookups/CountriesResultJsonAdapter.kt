/*
 * Converts between a JSON object holding a nationalities array and CountriesResult, passing each
 * array element to the adapter Moshi supplies for CountryLookup.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CountriesResultJsonAdapter(moshi: Moshi) : JsonAdapter<CountriesResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nationalities")

    /**
     * Resolved once from List<CountryLookup>, so Moshi's collection adapter handles the array and
     * a JSON null, while each element goes through CountryLookup's own key mapping.
     */
    private val nullableListOfCountryLookupAdapter: JsonAdapter<List<CountryLookup>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CountryLookup::class.java),
            emptySet(), "nationalities"
        )

    override fun toString(): String = "GeneratedJsonAdapter(CountriesResult)"

    override fun fromJson(reader: JsonReader): CountriesResult {
        var nationalities: List<CountryLookup>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for nationalities and -1 for anything else; a repeated
            // nationalities key overwrites the earlier list.
            when (reader.selectName(options)) {
                0 -> nationalities = nullableListOfCountryLookupAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key and an explicit null both give nationalities = null, while [] gives an
        // empty list.
        return CountriesResult(
            nationalities = nationalities
        )
    }

    override fun toJson(writer: JsonWriter, value: CountriesResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nationalities")
        nullableListOfCountryLookupAdapter.toJson(writer, value.nationalities)
        writer.endObject()
    }
}
