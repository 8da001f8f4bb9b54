/*
 * Converts between LocalExhibitionRequest objects and JSON objects keyed applicationId,
 * EventLaunchDate and ExhibitionId. fromJson gathers the three values in any order and skips
 * unknown keys. It builds the object only after the closing brace, once all three are confirmed
 * present. toJson emits the same three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocalExhibitionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocalExhibitionRequest>() {
  /**
   * The exhibitionLaunchDate property is read from and written to the key EventLaunchDate, not
   * ExhibitionLaunchDate. An object that carries only ExhibitionLaunchDate therefore hits the
   * unknown branch and then fails as missing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "EventLaunchDate",
      "ExhibitionId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "applicationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "exhibitionLaunchDate")

  public override fun fromJson(reader: JsonReader): LocalExhibitionRequest {
    var applicationId: Long? = null
    var exhibitionLaunchDate: String? = null
    var exhibitionId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch rejects an explicit JSON null with an error naming both the property and its
        // JSON key. A repeated key keeps the last value.
        0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "applicationId", "applicationId", reader)
        1 -> exhibitionLaunchDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "exhibitionLaunchDate", "EventLaunchDate", reader)
        2 -> exhibitionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "exhibitionId", "ExhibitionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after the whole object has been consumed.
    return LocalExhibitionRequest(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "applicationId", reader),
        exhibitionLaunchDate = exhibitionLaunchDate ?: throw
            Util.missingProperty("exhibitionLaunchDate", "EventLaunchDate", reader),
        exhibitionId = exhibitionId ?: throw Util.missingProperty("exhibitionId", "ExhibitionId",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: LocalExhibitionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    longAdapter.toJson(writer, value.applicationId)
    writer.name("EventLaunchDate")
    stringAdapter.toJson(writer, value.exhibitionLaunchDate)
    writer.name("ExhibitionId")
    longAdapter.toJson(writer, value.exhibitionId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("LocalExhibitionRequest").append(')') }
}
