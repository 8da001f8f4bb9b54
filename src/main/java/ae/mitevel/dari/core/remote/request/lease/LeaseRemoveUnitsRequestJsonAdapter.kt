/*
 * Converts LeaseRemoveUnitsRequest to and from a JSON object with two required keys:
 * applicationId, a long, and plotIds, an array of longs. fromJson reads the object once, matches
 * each key against options and passes its value to the matching child adapter, then builds the
 * request only after endObject. toJson writes both keys in a fixed order. Both child adapters are
 * looked up from the given Moshi once, in the constructor, and reused on every call.
 */
package ae.mitevel.dari.core.remote.request.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class LeaseRemoveUnitsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeaseRemoveUnitsRequest>() {
    /**
     * Order matters here because selectName returns the position in this list, so index 0 feeds
     * applicationId and index 1 feeds plotIds in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "applicationId",
            "plotIds")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    private val listOfLongAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "plotIds")

    public override fun fromJson(reader: JsonReader): LeaseRemoveUnitsRequest {
        var applicationId: Long? = null
        var plotIds: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, its last value wins, and an empty plotIds array is accepted
            // as an empty list.
            when (reader.selectName(options)) {
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId",
                "applicationId", reader)
                1 -> plotIds = listOfLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plotIds",
                "plotIds", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appears leaves its local null, so missingProperty throws here; for
        // example, {"applicationId":5} fails on plotIds.
        return LeaseRemoveUnitsRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "applicationId", reader),
            plotIds = plotIds ?: throw Util.missingProperty("plotIds",
            "plotIds", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LeaseRemoveUnitsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("plotIds")
        listOfLongAdapter.toJson(writer, value_.plotIds)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LeaseRemoveUnitsRequest").append(')')
    }
}
