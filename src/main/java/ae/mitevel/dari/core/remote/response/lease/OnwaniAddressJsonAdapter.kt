/*
 * Reads and writes OnwaniAddress as a JSON object keyed onwaniAddressGuid, onwaniAddressAr and
 * onwaniAddressEn. fromJson walks the object once, matching each key against the options table and
 * handing each value to a string adapter. The guid must be present and non-null, while the other
 * two may be null or absent. toJson writes the keys in the same fixed order and passes null text
 * through the nullable adapter.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnwaniAddressJsonAdapter
    (
    moshi: Moshi
    ) : JsonAdapter<OnwaniAddress>() {
    // Positions 0, 1 and 2 are the selectName results that the when in fromJson branches on.
    private val options = JsonReader.Options.of("onwaniAddressGuid", "onwaniAddressAr", "onwaniAddressEn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: OnwaniAddress?) {
        // A null OnwaniAddress cannot be written directly; wrap the adapter with nullSafe() to
        // allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("onwaniAddressGuid")
        stringAdapter.toJson(writer, value.id)
        writer.name("onwaniAddressAr")
        nullableStringAdapter.toJson(writer, value.ar)
        writer.name("onwaniAddressEn")
        nullableStringAdapter.toJson(writer, value.en)
        writer.endObject()
    }

    // This is declared after toJson, but it is still initialized with the other properties during
    // construction, before any method can run.
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ar")

    override fun fromJson(reader: JsonReader): OnwaniAddress {
        var id: String? = null
        var ar: String? = null
        var en: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"onwaniAddressGuid": null} fails here with unexpectedNull, whereas
                // {} gets past the loop and fails at the missingProperty check below.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "onwaniAddressGuid", reader)
                1 -> ar = nullableStringAdapter.fromJson(reader)
                2 -> en = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are dropped with their values, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OnwaniAddress(
            id = id ?: throw Util.missingProperty("id", "onwaniAddressGuid", reader),
            ar = ar,
            en = en
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(OnwaniAddress)"
}
