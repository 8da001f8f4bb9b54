/*
 * Reads and writes PlotOnwaniAddressRequest as a flat JSON object with four keys. A single pass
 * over the object fills four locals, which are checked only after endObject. plotId and
 * onwaniAddressGuid are therefore required and must be non-null, while onwaniAddressAr and
 * onwaniAddressEn may be null or missing. toJson writes all four keys in the same order as the
 * options table.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlotOnwaniAddressRequestJsonAdapter

    (
    moshi: Moshi
    ) : JsonAdapter<PlotOnwaniAddressRequest>() {

    // selectName returns 0 to 3 in this order, which matches the when branches in fromJson.
    private val options = JsonReader.Options.of("plotId", "onwaniAddressGuid", "onwaniAddressAr", "onwaniAddressEn")

    // There are three delegates, one each for the long id, the required string and the optional
    // strings; all three are resolved once, when the adapter is built.
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "plotID")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ar")

    override fun fromJson(reader: JsonReader): PlotOnwaniAddressRequest {
        var plotID: Long? = null
        var id: String? = null
        var ar: String? = null
        var en: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both required fields fail immediately on an explicit null. Absence is detected
                // only after the whole object has been read.
                0 -> plotID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plotID", "plotId", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "onwaniAddressGuid", reader)
                2 -> ar = nullableStringAdapter.fromJson(reader)
                3 -> en = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"plotId": 5, "onwaniAddressGuid": "g"}, the result has plotID 5, id "g" and both ar
        // and en null. If plotId is dropped from that input, the parse throws at the first check.
        return PlotOnwaniAddressRequest(
            plotID = plotID ?:  throw Util.missingProperty("plotID", "plotId", reader),
            id = id ?: throw Util.missingProperty("id", "onwaniAddressGuid", reader),
            ar = ar,
            en = en
        )
    }

    override fun toJson(writer: JsonWriter, value: PlotOnwaniAddressRequest?) {
        // Writing null throws; callers must use nullSafe() for nullable output.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("plotId")
        longAdapter.toJson(writer, value.plotID)
        writer.name("onwaniAddressGuid")
        stringAdapter.toJson(writer, value.id)
        writer.name("onwaniAddressAr")
        nullableStringAdapter.toJson(writer, value.ar)
        writer.name("onwaniAddressEn")
        nullableStringAdapter.toJson(writer, value.en)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlotOnwaniAddressRequest)"
}
