package ae.mitevel.dari.core.remote.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads the same forms as DateJasonAdapter; writes the date with its time
 * ("yyyy-MM-dd'T'HH:mm:ss").
 */
class DateAndTimeJasonAdapter : JsonAdapter<DateAndTime>() {

    override fun fromJson(reader: JsonReader): DateAndTime = DateAndTime(readDate(reader))

    override fun toJson(writer: JsonWriter, value: DateAndTime?) {
        writer.value(value?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(it.date) })
    }
}
