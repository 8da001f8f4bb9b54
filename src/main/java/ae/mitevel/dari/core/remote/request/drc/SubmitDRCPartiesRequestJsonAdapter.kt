/*
 * Converts SubmitDRCPartiesRequest to and from a JSON object keyed applicationId, key, plaintiffs
 * and defendants. fromJson reads the keys in any order, skips unknown ones and builds the request
 * once the object is closed. applicationId and key must be present and non-null, while either
 * party list may be absent or null. Both lists share one adapter that Moshi builds for a List of
 * DRCPartyDetails, so each element is decoded by whatever adapter Moshi has for DRCPartyDetails.
 * toJson writes the four keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmitDRCPartiesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubmitDRCPartiesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "key",
        "plaintiffs",
        "defendants"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(),
        "applicationId"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * A parameterized type is needed because List::class.java alone loses the element type; the
     * "plaintiffs" name only labels the lookup, even though defendants uses this adapter too.
     */
    private val nullableListOfDRCPartyDetailsAdapter: JsonAdapter<List<DRCPartyDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DRCPartyDetails::class.java
            ),
            emptySet(), "plaintiffs"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SubmitDRCPartiesRequest)"

    override fun fromJson(reader: JsonReader): SubmitDRCPartiesRequest {
        var applicationId: Long? = null
        var key: String? = null
        var plaintiffs: List<DRCPartyDetails>? = null
        var defendants: List<DRCPartyDetails>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw Util.unexpectedNull(
                            "applicationId", "applicationId", reader
                        )
                    }
                }

                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }

                // A JSON null or an absent key leaves the list null, while [] gives an empty list,
                // so the two cases stay distinct.
                2 -> plaintiffs = nullableListOfDRCPartyDetailsAdapter.fromJson(reader)
                3 -> defendants = nullableListOfDRCPartyDetailsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the input is caught here, after endObject, and reported through
        // missingProperty.
        return SubmitDRCPartiesRequest(
            applicationId = applicationId
                ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            key = key
                ?: throw Util.missingProperty("key", "key", reader),
            plaintiffs = plaintiffs,
            defendants = defendants
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitDRCPartiesRequest?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("plaintiffs")
        // A null list goes to the writer as null, which the writer keeps or drops according to its
        // serializeNulls setting.
        nullableListOfDRCPartyDetailsAdapter.toJson(writer, value_.plaintiffs)
        writer.name("defendants")
        nullableListOfDRCPartyDetailsAdapter.toJson(writer, value_.defendants)
        writer.endObject()
    }
}
