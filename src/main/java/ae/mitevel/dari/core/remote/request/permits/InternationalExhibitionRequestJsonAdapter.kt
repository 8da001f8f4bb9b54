/*
 * Converts between InternationalExhibitionRequest objects and JSON objects keyed applicationId,
 * CountryId, ExhibitionId and ExhibitionLaunchDate. fromJson stores each recognised key in a
 * nullable local as it appears and skips unknown keys. Only after endObject does it check that all
 * four were present, and then it builds the object. toJson writes the four keys in that fixed
 * order, using two delegate adapters created once from the supplied Moshi instance.
 */
package ae.mitevel.dari.core.remote.request.permits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InternationalExhibitionRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InternationalExhibitionRequest>() {
  /**
   * The position of each name is the index selectName returns, matching branches 0 to 3 below.
   * applicationId starts lowercase while the other keys are capitalised, and matching is exact.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "CountryId",
      "ExhibitionId", "ExhibitionLaunchDate")

  /**
   * This one primitive Long adapter serves applicationId, countryId and exhibitionId, so none of
   * them accepts a JSON null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "applicationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "exhibitionLaunchDate")

  public override fun fromJson(reader: JsonReader): InternationalExhibitionRequest {
    var applicationId: Long? = null
    var countryId: Long? = null
    var exhibitionId: Long? = null
    var exhibitionLaunchDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // All four fields are required and non-null. An explicit JSON null throws immediately,
        // while a duplicate key just replaces the earlier value.
        0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "applicationId", "applicationId", reader)
        1 -> countryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
            "CountryId", reader)
        2 -> exhibitionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "exhibitionId", "ExhibitionId", reader)
        3 -> exhibitionLaunchDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "exhibitionLaunchDate", "ExhibitionLaunchDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, and that throws here with an error naming
    // both the property and its JSON key. For example, a missing CountryId is reported as
    // countryId/CountryId.
    return InternationalExhibitionRequest(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "applicationId", reader),
        countryId = countryId ?: throw Util.missingProperty("countryId", "CountryId", reader),
        exhibitionId = exhibitionId ?: throw Util.missingProperty("exhibitionId", "ExhibitionId",
            reader),
        exhibitionLaunchDate = exhibitionLaunchDate ?: throw
            Util.missingProperty("exhibitionLaunchDate", "ExhibitionLaunchDate", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: InternationalExhibitionRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    longAdapter.toJson(writer, value.applicationId)
    writer.name("CountryId")
    longAdapter.toJson(writer, value.countryId)
    writer.name("ExhibitionId")
    longAdapter.toJson(writer, value.exhibitionId)
    writer.name("ExhibitionLaunchDate")
    stringAdapter.toJson(writer, value.exhibitionLaunchDate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("InternationalExhibitionRequest").append(')') }
}
