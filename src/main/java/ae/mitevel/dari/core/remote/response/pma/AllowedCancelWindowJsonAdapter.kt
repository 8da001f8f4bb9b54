/*
 * Converts AllowedCancelWindow to and from JSON, sending both dates through one Date adapter that
 * the Moshi instance must be able to supply. Both keys are required. fromJson fails on an explicit
 * null as soon as it is read, and on an absent key once the object closes, so only complete
 * windows are built.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class AllowedCancelWindowJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedCancelWindow>() {

    private val options: JsonReader.Options = JsonReader.Options.of("minDate", "maxDate")

    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter<Date>(Date::class.java, emptySet(), "minDate")

    override fun fromJson(reader: JsonReader): AllowedCancelWindow {
        var minDate: Date? = null
        var maxDate: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    minDate = this.dateAdapter.fromJson(reader)
                    // A JSON null can reach here because the delegate may return null despite its
                    // non-null type. Util.unexpectedNull builds a JsonDataException that names the
                    // field and the reader path.
                    if (minDate == null) {
                        throw Util.unexpectedNull("minDate", "minDate", reader)
                    }
                }

                1 -> {
                    maxDate = this.dateAdapter.fromJson(reader)
                    if (maxDate == null) {
                        throw Util.unexpectedNull("maxDate", "maxDate", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks catch keys that never appeared, e.g. an object with only minDate fails here
        // on maxDate.
        if (minDate == null) {
            throw Util.missingProperty("minDate", "minDate", reader)
        }
        if (maxDate == null) {
            throw Util.missingProperty("maxDate", "maxDate", reader)
        }
        return AllowedCancelWindow(minDate, maxDate)
    }

    override fun toJson(writer: JsonWriter, value: AllowedCancelWindow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("minDate")
        this.dateAdapter.toJson(writer, value.minDate)
        writer.name("maxDate")
        this.dateAdapter.toJson(writer, value.maxDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AllowedCancelWindow)".toString()
    }
}
