/*
 * Converts between EventLaunchRequest objects and JSON objects keyed applicationId,
 * EventLaunchDate, EventLaunchTime and ExhibitionId. fromJson reads the keys in any order into
 * nullable locals and skips unknown keys. It builds the request only after the closing brace, so a
 * missing required key is detected only once the whole object has been consumed. toJson writes the
 * same four keys in a fixed order, using delegate adapters resolved once from the supplied Moshi
 * instance.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EventLaunchRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EventLaunchRequest>() {
  /**
   * The index of each name is what selectName returns, and it drives branches 0 to 3 in fromJson.
   * Matching is exact, so a key spelled "eventLaunchDate" counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "EventLaunchDate",
      "EventLaunchTime", "ExhibitionId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "applicationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eventLaunchDate")

  /**
   * This is a boxed Long adapter, so a JSON null for ExhibitionId is accepted and yields null
   * instead of throwing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "exhibitionId")

  public override fun fromJson(reader: JsonReader): EventLaunchRequest {
    var applicationId: Long? = null
    var eventLaunchDate: String? = null
    var eventLaunchTime: String? = null
    var exhibitionId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value. A JSON null for any of the three required
        // keys throws at once rather than being treated as absent.
        0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "applicationId", "applicationId", reader)
        1 -> eventLaunchDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "eventLaunchDate", "EventLaunchDate", reader)
        2 -> eventLaunchTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "eventLaunchTime", "EventLaunchTime", reader)
        3 -> exhibitionId = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws here. An absent ExhibitionId simply stays null.
    return EventLaunchRequest(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "applicationId", reader),
        eventLaunchDate = eventLaunchDate ?: throw Util.missingProperty("eventLaunchDate",
            "EventLaunchDate", reader),
        eventLaunchTime = eventLaunchTime ?: throw Util.missingProperty("eventLaunchTime",
            "EventLaunchTime", reader),
        exhibitionId = exhibitionId
    )
  }

  public override fun toJson(writer: JsonWriter, value: EventLaunchRequest?) {
    if (value == null) {
      // Callers must not pass null here; to write null values, wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    longAdapter.toJson(writer, value.applicationId)
    writer.name("EventLaunchDate")
    stringAdapter.toJson(writer, value.eventLaunchDate)
    writer.name("EventLaunchTime")
    stringAdapter.toJson(writer, value.eventLaunchTime)
    writer.name("ExhibitionId")
    nullableLongAdapter.toJson(writer, value.exhibitionId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EventLaunchRequest").append(')') }
}
