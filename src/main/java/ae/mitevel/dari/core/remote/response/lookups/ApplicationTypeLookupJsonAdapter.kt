/*
 * Converts ApplicationTypeLookup to and from JSON objects. It maps nameAr and nameEn to the keys
 * applicationTypeNameAr and applicationTypeNameEn, while applicationType keeps its own key.
 * fromJson streams the object's keys, matches each one by index against options, and builds the
 * instance only after endObject. toJson writes the three keys back in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationTypeLookupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationTypeLookup>() {
    /**
     * selectName returns index 0, 1 or 2 from this list, and those indexes line up with the when
     * branches in fromJson, so reordering these names means updating those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("applicationType", "applicationTypeNameAr", "applicationTypeNameEn")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): ApplicationTypeLookup {
        // Locals start null so that a key missing from the JSON can be detected, and a repeated
        // key simply overwrites the earlier value.
        var applicationType: String? = null
        var nameAr: String? = null
        var nameEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "applicationType",
                        "applicationType",
                        reader
                    )

                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key has both its name and its value skipped, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If applicationType never appeared, missingProperty throws here, while absent names stay
        // null.
        return ApplicationTypeLookup(
            applicationType
                ?: throw Util.missingProperty("applicationType", "applicationType", reader),
            nameAr,
            nameEn
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplicationTypeLookup?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("applicationType")
        stringAdapter.toJson(writer, value.applicationType)
        writer.name("applicationTypeNameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("applicationTypeNameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationTypeLookup)"
    }
}
