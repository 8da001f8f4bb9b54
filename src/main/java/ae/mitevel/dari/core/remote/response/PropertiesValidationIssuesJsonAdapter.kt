/*
 * Converts PropertiesValidationIssues to and from a JSON object keyed plotID and
 * applicationNumbers. The two field adapters are looked up once from the Moshi instance at
 * construction and reused on every call. fromJson reads names in any order into local variables,
 * handing each value to the long or list adapter, and builds the instance only after endObject.
 * toJson writes both keys back in the same order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * // GENERATED CODE - DO NOT MODIFY BY HAND
 * ```
 */
public class PropertiesValidationIssuesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PropertiesValidationIssues>() {
  /**
   * Each name's position is the branch number matched in fromJson: 0 is plotID, 1 is
   * applicationNumbers. Reordering the names breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plotID", "applicationNumbers")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "plotID")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "applicationNumbers")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PropertiesValidationIssues").append(')') }

  public override fun fromJson(reader: JsonReader): PropertiesValidationIssues {
    var plotID: Long? = null
    var applicationNumbers: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for plotID fails here. An absent plotID is only caught after the
        // loop.
        0 -> plotID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plotID", "plotID",
            reader)
        // A JSON null or an absent key both leave the list null.
        1 -> applicationNumbers = nullableListOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader lands on the next key. If a
          // known key appears twice, the later value wins.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // plotID is the only required field, so {"applicationNumbers":[]} throws missingProperty,
    // while {"plotID":5} gives plotID 5 and applicationNumbers null.
    return PropertiesValidationIssues(
        plotID = plotID ?: throw Util.missingProperty("plotID", "plotID", reader),
        applicationNumbers = applicationNumbers,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PropertiesValidationIssues?) {
    if (value_ == null) {
      // A null object is left to a nullSafe wrapper, not handled by this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plotID")
    longAdapter.toJson(writer, value_.plotID)
    writer.name("applicationNumbers")
    nullableListOfStringAdapter.toJson(writer, value_.applicationNumbers)
    writer.endObject()
  }
}
