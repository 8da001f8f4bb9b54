/*
 * Converts AllowedCancelWindow to and from JSON, using one Date adapter from Moshi for both keys.
 * Reading rejects an explicit null as soon as it is read. It rejects a missing key only after the
 * object ends, so both dates are set before construction. Writing emits minDate and then maxDate.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class AllowedCancelWindowJsonAdapter(moshi: Moshi) : JsonAdapter<AllowedCancelWindow>() {

    private val options: JsonReader.Options = JsonReader.Options.of("minDate", "maxDate")

    /**
     * Moshi has no built-in Date adapter, so construction relies on one registered with the given
     * Moshi.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "minDate")

    override fun toString(): String = "GeneratedJsonAdapter(AllowedCancelWindow)"

    override fun fromJson(reader: JsonReader): AllowedCancelWindow {
        var minDate: Date? = null
        var maxDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a key that never appears fails later in
                // the missing-property check.
                0 -> minDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minDate", "minDate", reader)
                1 -> maxDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxDate", "maxDate", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an object with minDate but no maxDate fails only
        // once it has been fully read.
        if (minDate == null) throw Util.missingProperty("minDate", "minDate", reader)
        if (maxDate == null) throw Util.missingProperty("maxDate", "maxDate", reader)
        return AllowedCancelWindow(minDate!!, maxDate!!)
    }

    override fun toJson(writer: JsonWriter, window: AllowedCancelWindow?) {
        if (window == null)
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("minDate"); dateAdapter.toJson(writer, window.minDate)
        writer.name("maxDate"); dateAdapter.toJson(writer, window.maxDate)
        writer.endObject()
    }
}
