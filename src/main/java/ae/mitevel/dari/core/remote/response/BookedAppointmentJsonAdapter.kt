/*
 * Converts BookedAppointment objects to and from JSON objects with the Moshi streaming API. The
 * constructor resolves one delegate adapter per value type from the given Moshi instance. Both
 * fromJson and toJson route each field through those delegates by name. fromJson gathers fields
 * into locals in any key order and builds the object only after the whole JSON object is read, so
 * it checks required fields at the end. toJson writes all seven names in one fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class BookedAppointmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookedAppointment>() {
    /**
     * Name table for selectName. The position of each name is the branch number in fromJson, so
     * reordering this list without renumbering those branches would put values into the wrong
     * fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "locationId",
            "visitDate",
            "startTime",
            "endTime",
            "status",
            "window",
        )

    /**
     * Shared by applicationId and locationId. The last argument only labels the lookup, which runs
     * once here and throws if moshi cannot supply an adapter for the type.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "applicationId",
        )

    val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "visitDate",
        )

    /**
     * Shared by startTime and endTime, which are both required.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "startTime",
        )

    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * javaObjectType asks for the boxed Integer adapter. That adapter accepts a JSON null and
     * returns null, so an explicit null window is allowed.
     */
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "window",
        )

    override fun toString() = "GeneratedJsonAdapter(BookedAppointment)"

    /**
     * Each local starts as null, meaning the key has not been seen yet. A repeated key overwrites
     * the earlier value, so the last occurrence wins. For example, in {"applicationId":5, …,
     * "status":null, "extra":1} the extra key is skipped and status stays null.
     */
    override fun fromJson(reader: JsonReader): BookedAppointment {
        var applicationId: Long? = null
        var locationId: Long? = null
        var visitDate: Date? = null
        var startTime: String? = null
        var endTime: String? = null
        var status: String? = null
        var window: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required field, a null from the delegate is rejected at once with
                // unexpectedNull, which names the field and the reader's current path.
                0 ->
                    applicationId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)

                1 ->
                    locationId =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId", "locationId", reader)

                2 ->
                    visitDate =
                        dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitDate", "visitDate", reader)

                3 ->
                    startTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "startTime", reader)

                4 ->
                    endTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "endTime", reader)

                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> window = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for names not in options. Both the name and its whole
                    // value, including any nested object or array, must be skipped so the reader
                    // is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so a key may appear anywhere in the object. A required field
        // that never appeared is reported here through missingProperty, while status and window
        // may stay null.
        return BookedAppointment(
            applicationId =
                applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader,
                ),
            locationId =
                locationId ?: throw Util.missingProperty(
                    "locationId",
                    "locationId",
                    reader,
                ),
            visitDate =
                visitDate ?: throw Util.missingProperty(
                    "visitDate",
                    "visitDate",
                    reader,
                ),
            startTime =
                startTime ?: throw Util.missingProperty(
                    "startTime",
                    "startTime",
                    reader,
                ),
            endTime =
                endTime ?: throw Util.missingProperty(
                    "endTime",
                    "endTime",
                    reader,
                ),
            status = status,
            window = window,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BookedAppointment?,
    ) {
        // Only non-null values are accepted. A caller that wants null written as JSON null must
        // wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("locationId")
        longAdapter.toJson(writer, value.locationId)
        writer.name("visitDate")
        dateAdapter.toJson(writer, value.visitDate)
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value.endTime)
        // Nullable values pass straight through. Whether a null status or window appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("window")
        nullableIntAdapter.toJson(writer, value.window)
        writer.endObject()
    }
}
