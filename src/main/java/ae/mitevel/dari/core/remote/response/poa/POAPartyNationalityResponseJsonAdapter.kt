/*
 * Converts POAPartyNationalityResponse to and from a four-key JSON object, using one boxed Long
 * adapter for id and one nullable String adapter shared by the three text keys. fromJson collects
 * values into locals, skips unknown keys and builds the object once the closing brace is read;
 * toJson writes the keys back in the same order. All fields are optional, and the JSON names
 * nationalityNameE and nationalityNameA map to the nameEn and nameAr properties.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class POAPartyNationalityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POAPartyNationalityResponse>() {
    /**
     * Positions 0 to 3 are the numbers matched in fromJson, so this list and the when branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "nationalityConst",
        "nationalityNameE",
        "nationalityNameA"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nationalityConst"
    )

    override fun fromJson(reader: JsonReader): POAPartyNationalityResponse {
        var id: Long? = null
        var nationalityConst: String? = null
        var nationalityNameE: String? = null
        var nationalityNameA: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Example: {"nationalityNameE":"X","extra":[1]} gives index 2 for the first key and -1
            // for extra, which is skipped whole, yielding an object with only nameEn set to X.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> nationalityConst = nullableStringAdapter.fromJson(reader)
                2 -> nationalityNameE = nullableStringAdapter.fromJson(reader)
                3 -> nationalityNameA = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Arguments are positional: id, nationalityConst, then the English and the Arabic name.
        return POAPartyNationalityResponse(id, nationalityConst, nationalityNameE, nationalityNameA)
    }

    override fun toJson(
        writer: JsonWriter,
        response: POAPartyNationalityResponse?
    ) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        nullableLongAdapter.toJson(writer, response.id)

        writer.name("nationalityConst")
        nullableStringAdapter.toJson(writer, response.nationalityConst)

        writer.name("nationalityNameE")
        nullableStringAdapter.toJson(writer, response.nameEn)

        writer.name("nationalityNameA")
        nullableStringAdapter.toJson(writer, response.nameAr)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(POAPartyNationalityResponse)"
}
