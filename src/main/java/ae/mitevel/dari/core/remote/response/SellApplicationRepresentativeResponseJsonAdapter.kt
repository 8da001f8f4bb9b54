/*
 * Reads and writes SellApplicationRepresentativeResponse, whose two properties are both required
 * and non-null. fromJson decodes ownerId as a primitive long and representatives as a list of
 * RepresentativeResponse, using adapters obtained once from Moshi. It fails with a
 * JsonDataException if either value is null or either name never appears. Unknown names are
 * skipped, and toJson writes both names in order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SellApplicationRepresentativeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SellApplicationRepresentativeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ownerId", "representatives")

  /**
   * javaPrimitiveType requests the adapter for primitive long, not the boxed type that the
   * nullable fields elsewhere use.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "ownerId")

  private val listOfRepresentativeResponseAdapter: JsonAdapter<List<RepresentativeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RepresentativeResponse::class.java),
      emptySet(), "representatives")

  public override fun fromJson(reader: JsonReader): SellApplicationRepresentativeResponse {
    var ownerId: Long? = null
    var representatives: List<RepresentativeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The ?: throw turns a null from either adapter into a Util.unexpectedNull error that
        // names the JSON path. The locals are nullable only to tell "not yet read" from "read".
        0 -> ownerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerId",
            "ownerId", reader)
        1 -> representatives = listOfRepresentativeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("representatives", "representatives", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared leaves its local null, and Util.missingProperty throws here. So
    // {"ownerId": 5} fails on representatives, while an empty list [] is accepted.
    return SellApplicationRepresentativeResponse(
        ownerId = ownerId ?: throw Util.missingProperty("ownerId", "ownerId", reader),
        representatives = representatives ?: throw Util.missingProperty("representatives",
            "representatives", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SellApplicationRepresentativeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ownerId")
    longAdapter.toJson(writer, value.ownerId)
    writer.name("representatives")
    listOfRepresentativeResponseAdapter.toJson(writer, value.representatives)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(SellApplicationRepresentativeResponse)"
}
