/*
 * Converts Broker to and from a JSON object with a single optional brokerName key. fromJson reads
 * keys until the object ends, keeping brokerName and skipping any other key along with its value,
 * then builds the Broker. toJson writes that one name and its value.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrokerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Broker>() {
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "brokerName",
        )

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "brokerName",
        )

    override fun toString() = "GeneratedJsonAdapter(Broker)"

    /**
     * An absent or null brokerName gives a Broker whose name is null. If the key repeats, the last
     * value is kept.
     */
    override fun fromJson(reader: JsonReader): Broker {
        var brokerName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> brokerName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Broker(
            brokerName = brokerName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Broker?,
    ) {
        // A null value is rejected here. Use nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("brokerName")
        nullableStringAdapter.toJson(writer, value.brokerName)
        writer.endObject()
    }
}
