/*
 * Maps DisputeTypeDetails to and from JSON. The four Long ids share one nullable Long adapter and
 * the free-text subject uses a nullable String adapter, so a missing key and an explicit null both
 * leave the field null. The Kotlin property disputeSubjectDescription is read and written under
 * the JSON key otherSubject.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DisputeTypeDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisputeTypeDetails>() {
  /**
   * Index 4 is otherSubject, the wire name for disputeSubjectDescription; names are matched
   * exactly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("disputeTypeId",
      "disputeSectorId", "disputeCategoryId", "disputeSubjectId", "otherSubject")

  /**
   * The same adapter instance decodes all four id fields, since they share the type Long?.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "disputeTypeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "disputeSubjectDescription")

  override fun fromJson(reader: JsonReader): DisputeTypeDetails {
    var disputeTypeId: Long? = null
    var disputeSectorId: Long? = null
    var disputeCategoryId: Long? = null
    var disputeSubjectId: Long? = null
    var disputeSubjectDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No presence mask is needed: every property is nullable without a default, so the plain
      // constructor covers every combination, e.g. {"disputeTypeId":3} gives nulls for the other
      // four.
      when (reader.selectName(options)) {
        0 -> {
          disputeTypeId = nullableLongAdapter.fromJson(reader)
        }
        1 -> {
          disputeSectorId = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          disputeCategoryId = nullableLongAdapter.fromJson(reader)
        }
        3 -> {
          disputeSubjectId = nullableLongAdapter.fromJson(reader)
        }
        4 -> {
          disputeSubjectDescription = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisputeTypeDetails(
        disputeTypeId = disputeTypeId,
        disputeSectorId = disputeSectorId,
        disputeCategoryId = disputeCategoryId,
        disputeSubjectId = disputeSubjectId,
        disputeSubjectDescription = disputeSubjectDescription
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisputeTypeDetails?) {
    // A null input throws; callers that need null output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
    }
    writer.beginObject()
    writer.name("disputeTypeId")
    nullableLongAdapter.toJson(writer, value_.disputeTypeId)
    writer.name("disputeSectorId")
    nullableLongAdapter.toJson(writer, value_.disputeSectorId)
    writer.name("disputeCategoryId")
    nullableLongAdapter.toJson(writer, value_.disputeCategoryId)
    writer.name("disputeSubjectId")
    nullableLongAdapter.toJson(writer, value_.disputeSubjectId)
    // Written as otherSubject so the output matches the name fromJson looks up in its option
    // table.
    writer.name("otherSubject")
    nullableStringAdapter.toJson(writer, value_.disputeSubjectDescription)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DisputeTypeDetails)"
}
