/*
 * Converts RejectReason to and from a JSON object keyed id, notes and noteType. It gets a boxed
 * Long adapter and one String adapter from the given Moshi once, and that String adapter serves
 * both notes and noteType. Reading leaves absent keys null and skips unknown ones. Writing always
 * emits all three keys.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RejectReasonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RejectReason>() {
  /**
   * Capacity 34 fits exactly: 21 for the prefix, 12 for RejectReason and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RejectReason").append(')')
  }

  private val options: JsonReader.Options = JsonReader.Options.of("id", "notes", "noteType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notes")

  public override fun fromJson(reader: JsonReader): RejectReason {
    var id: Long? = null
    var notes: String? = null
    var noteType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 to 2 follow the order in options. A repeated key overwrites its earlier value,
      // so its last value wins.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> notes = nullableStringAdapter.fromJson(reader)
        2 -> noteType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RejectReason(
      id = id,
      notes = notes,
      noteType = noteType,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RejectReason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("noteType")
    nullableStringAdapter.toJson(writer, value_.noteType)
    writer.endObject()
  }
}
