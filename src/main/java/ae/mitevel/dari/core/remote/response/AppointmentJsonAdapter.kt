/*
 * Converts Appointment to and from a JSON object with the required keys visitDate, window and
 * slots. Each key's value goes through its own adapter, obtained from Moshi once when this adapter
 * is built, and unknown keys are skipped. Reading separates two failures. An explicit null from
 * the date or slot adapters is rejected at once with Util.unexpectedNull. A key never seen is
 * rejected with Util.missingProperty after the whole object has been read.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class AppointmentJsonAdapter(moshi: Moshi) : JsonAdapter<Appointment>() {

    /**
     * selectName returns indices 0, 1 and 2 for these keys in this order, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("visitDate", "window", "slots")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "visitDate")

    /**
     * Looked up by the primitive int class; javaPrimitiveType is never null for Int, so the !!
     * cannot fail.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "window")

    private val listOfSlotAdapter: JsonAdapter<List<Slot>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Slot::class.java),
            emptySet(),
            "slots",
        )

    override fun fromJson(reader: JsonReader): Appointment {
        reader.beginObject()

        // Nullable locals record which keys were seen; any that is still null after the loop means
        // its key was absent.
        var visitDate: Date? = null
        var window: Int? = null
        var slots: List<Slot>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    visitDate = dateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("visitDate", "visitDate", reader)
                }
                1 -> {
                    window = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("window", "window", reader)
                }
                2 -> {
                    slots = listOfSlotAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slots", "slots", reader)
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"visitDate":…,"window":30} with no slots gets through the loop but fails
        // here with a missing-property error for slots.
        return Appointment(
            visitDate = visitDate ?: throw Util.missingProperty(
                "visitDate",
                "visitDate",
                reader,
            ),
            window = window ?: throw Util.missingProperty(
                "window",
                "window",
                reader,
            ),
            slots = slots ?: throw Util.missingProperty(
                "slots",
                "slots",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Appointment?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            beginObject()
            name("visitDate")
            dateAdapter.toJson(writer, value_.visitDate)
            name("window")
            intAdapter.toJson(writer, value_.window)
            name("slots")
            listOfSlotAdapter.toJson(writer, value_.slots)
            endObject()
        }
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(Appointment)"
}
