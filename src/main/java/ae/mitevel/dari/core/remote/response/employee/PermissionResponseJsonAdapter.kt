/*
 * Reads and writes PermissionResponse as a JSON object with keys serviceId, serviceNameAr,
 * serviceNameEn and stepPermissionList. Only serviceId is required: it is checked for null while
 * reading and for absence after the object closes. The names and the StepPermission list stay null
 * when missing. toJson writes the four keys in a fixed order through the same delegate adapters.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PermissionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "serviceNameAr",
      "serviceNameEn", "stepPermissionList")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameAr")

  private val nullableListOfStepPermissionAdapter:
      JsonAdapter<List<StepPermission>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      StepPermission::class.java), emptySet(), "stepPermissionList")

  override fun fromJson(reader: JsonReader): PermissionResponse {
    var id: Long? = null
    var nameAr: String? = null
    var nameEn: String? = null
    var stepPermissionList: List<StepPermission>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Duplicate serviceId keys are each parsed, and the last value is the one kept.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "serviceId",
              reader)
        }
        1 -> nameAr = nullableStringAdapter.fromJson(reader)
        2 -> nameEn = nullableStringAdapter.fromJson(reader)
        3 -> stepPermissionList = nullableListOfStepPermissionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent serviceId throws here rather than defaulting to 0, since the local starts as null
    // and only a parsed value replaces it.
    return PermissionResponse(
        id = id ?: throw Util.missingProperty("id", "serviceId", reader),
        nameAr = nameAr,
        nameEn = nameEn,
        stepPermissionList = stepPermissionList
    )
  }

  override fun toJson(writer: JsonWriter, value: PermissionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    longAdapter.toJson(writer, value.id)
    writer.name("serviceNameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)
    writer.name("serviceNameEn")
    nullableStringAdapter.toJson(writer, value.nameEn)
    writer.name("stepPermissionList")
    // A null list is written as a JSON null, which a writer without serializeNulls omits together
    // with its key.
    nullableListOfStepPermissionAdapter.toJson(writer, value.stepPermissionList)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the text length: 21 + 18 + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PermissionResponse").append(')') }
}
