/*
 * Converts RejectionReason to and from JSON using one shared String adapter. fromJson reads both
 * keys and rejects an explicit null at once and a missing key once the object closes, so both
 * fields always come out non-null. toJson writes both keys in that order.
 */
package ae.mitevel.dari.core.remote.response.application

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RejectionReasonJsonAdapter(moshi: Moshi) : JsonAdapter<RejectionReason>() {
  /**
   * selectName returns 0 for noteType and 1 for notes, which are the numbers the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("noteType", "notes")

  /**
   * String adapter shared by both fields; it yields null on a JSON null, which is what the checks
   * in fromJson catch.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "noteType")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RejectionReason").append(')')
    }

  public override fun fromJson(reader: JsonReader): RejectionReason {
    var noteType: String? = null
    var notes: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          noteType = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here with a JsonDataException that names the field and
          // reader path, before the rest of the object is read.
          if (noteType == null) {
            throw Util.unexpectedNull("noteType", "noteType", reader)
          }
        }
        1 -> {
          notes = stringAdapter.fromJson(reader)
          if (notes == null) {
            throw Util.unexpectedNull("notes", "notes", reader)
          }
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, and the elvis then throws the
    // missing-property error. For example, {"notes":"x"} fails on noteType.
    return RejectionReason(
      noteType = noteType ?: throw Util.missingProperty("noteType", "noteType", reader),
      notes = notes ?: throw Util.missingProperty("notes", "notes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RejectionReason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noteType")
    stringAdapter.toJson(writer, value_.noteType)
    writer.name("notes")
    stringAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }
}
