/*
 * Reads and writes BookAppointmentRequest as JSON. All three properties are required and have no
 * defaults, so fromJson collects them by options index, rejects an explicit null at once, and
 * calls the primary constructor directly without a mask or reflective lookup.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookAppointmentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BookAppointmentRequest>() {
    /**
     * Positions here are the indexes that the when branches in fromJson rely on.
     */
    private val options = JsonReader.Options.of("locationId", "slot", "visitDate")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "locationId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slot")

    override fun fromJson(reader: JsonReader): BookAppointmentRequest {
        var locationId: Long? = null
        var slot: String? = null
        var visitDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("locationId", "locationId", reader)
                1 -> slot = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slot", "slot", reader)
                2 -> visitDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visitDate", "visitDate", reader)
                -1 -> {
                    // Unrecognised keys are dropped together with their values, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key is only detected here, after endObject, and missingProperty names the
        // first missing one in this order.
        return BookAppointmentRequest(
            locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
            slot = slot ?: throw Util.missingProperty("slot", "slot", reader),
            visitDate = visitDate ?: throw Util.missingProperty("visitDate", "visitDate", reader),
        )
    }

    /**
     * Writes all three keys in this fixed order, and a null value throws instead of producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: BookAppointmentRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("locationId")
        longAdapter.toJson(writer, value.locationId)
        writer.name("slot")
        stringAdapter.toJson(writer, value.slot)
        writer.name("visitDate")
        stringAdapter.toJson(writer, value.visitDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookAppointmentRequest)"
}
