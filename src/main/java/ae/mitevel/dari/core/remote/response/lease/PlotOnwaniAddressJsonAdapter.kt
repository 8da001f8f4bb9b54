/*
 * Converts PlotOnwaniAddress to and from a JSON object with the keys plotId and onwaniAddressList.
 * plotId must be present and non-null. The list is delegated to a collection adapter that Moshi
 * builds for List<OnwaniAddress>, so each element follows the OnwaniAddress rules, and one bad
 * element fails the whole parse. Keys are read in any order, unknown ones are skipped, and a
 * repeated key keeps its last value.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlotOnwaniAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlotOnwaniAddress>() {


    private val options: JsonReader.Options = JsonReader.Options.of("plotId", "onwaniAddressList")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "plotID")

    /**
     * The parameterized List type lets Moshi produce a list adapter that resolves the element
     * adapter through this same Moshi instance.
     */
    private val nullableListOfOnwaniAddressAdapter: JsonAdapter<List<OnwaniAddress>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, OnwaniAddress::class.java),
            emptySet(), "onwaniAddressList"
        )

    override fun fromJson(reader: JsonReader): PlotOnwaniAddress? {
        var plotID: Long? = null
        var listOfOnwaniAddress: List<OnwaniAddress>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for plotId is rejected here rather than being stored
                    // as null.
                    plotID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "plotID", "plotId", reader
                    )
                }

                // A JSON null or an absent key leaves the list null, while [] gives an empty list,
                // so callers see a difference between the two.
                1 -> listOfOnwaniAddress = nullableListOfOnwaniAddressAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached when plotId never appeared in the object.
        return PlotOnwaniAddress(
            plotID = plotID ?: throw  Util.missingProperty("plotID", "plotId", reader),
            onwaniAddressList = listOfOnwaniAddress
        )
    }

    override fun toJson(writer: JsonWriter, value: PlotOnwaniAddress?) {
        // A null value cannot be written by this adapter itself; nullSafe() is needed for that.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("plotId").let {
            longAdapter.toJson(writer, value.plotID)
        }
        writer.name("onwaniAddressList").let {
            nullableListOfOnwaniAddressAdapter.toJson(writer, value.onwaniAddressList)
        }
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PlotOnwaniAddress)"
}
