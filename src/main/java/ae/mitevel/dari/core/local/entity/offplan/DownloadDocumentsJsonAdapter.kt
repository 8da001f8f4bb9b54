/*
 * Reads and writes DownloadDocuments as a JSON object whose two keys match the property names
 * exactly. fromJson fills two local variables as keys arrive, in any order, and builds the object
 * only after endObject returns. toJson always writes MORTGAGE_CERTIFICATE before
 * MORTGAGE_TITLE_DEED.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DownloadDocumentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DownloadDocuments>() {
    /**
     * The order matters: selectName returns 0 for MORTGAGE_CERTIFICATE and 1 for
     * MORTGAGE_TITLE_DEED, and these indexes match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "MORTGAGE_CERTIFICATE",
            "MORTGAGE_TITLE_DEED",
    )

    /**
     * One Boolean adapter serves both keys, because they have the same type.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "MORTGAGE_CERTIFICATE")

    override fun toString(): String = "GeneratedJsonAdapter(${"DownloadDocuments"})"

    override fun fromJson(reader: JsonReader): DownloadDocuments {
        // Either flag stays null if its key never appears; for example,
        // {"MORTGAGE_TITLE_DEED":true} yields (null, true).
        var MORTGAGE_CERTIFICATE: Boolean? = null
        var MORTGAGE_TITLE_DEED: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> MORTGAGE_CERTIFICATE = nullableBooleanAdapter.fromJson(reader)
            1 -> MORTGAGE_TITLE_DEED = nullableBooleanAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return DownloadDocuments(
                MORTGAGE_CERTIFICATE = MORTGAGE_CERTIFICATE,
                MORTGAGE_TITLE_DEED = MORTGAGE_TITLE_DEED,
        )
    }

    override fun toJson(writer: JsonWriter, value: DownloadDocuments?) {
        // Throws on null input; only a nullSafe() wrapper writes null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MORTGAGE_CERTIFICATE")
        nullableBooleanAdapter.toJson(writer, value.MORTGAGE_CERTIFICATE)
        writer.name("MORTGAGE_TITLE_DEED")
        nullableBooleanAdapter.toJson(writer, value.MORTGAGE_TITLE_DEED)
        writer.endObject()
    }
}
