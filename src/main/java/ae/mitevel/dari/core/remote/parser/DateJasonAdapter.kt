package ae.mitevel.dari.core.remote.parser

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads a date sent as epoch millis or as an ISO text with or without its time part; writes
 * the day only ("yyyy-MM-dd").
 */
class DateJasonAdapter : JsonAdapter<Date>() {

    override fun fromJson(reader: JsonReader): Date = readDate(reader)

    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(value?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) })
    }
}

private val READ_PATTERNS = listOf(
    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
    "yyyy-MM-dd'T'HH:mm:ssXXX",
    "yyyy-MM-dd'T'HH:mm:ss.SSS",
    "yyyy-MM-dd'T'HH:mm:ss",
    "yyyy-MM-dd HH:mm:ss",
    "yyyy-MM-dd",
)

internal fun readDate(reader: JsonReader): Date {
    if (reader.peek() == JsonReader.Token.NUMBER) return Date(reader.nextLong())
    val text = reader.nextString()
    for (pattern in READ_PATTERNS) {
        try {
            return SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(text)!!
        } catch (e: ParseException) {
            // try the next pattern
        }
    }
    throw JsonDataException("Unparseable date \"$text\" at ${reader.path}")
}
