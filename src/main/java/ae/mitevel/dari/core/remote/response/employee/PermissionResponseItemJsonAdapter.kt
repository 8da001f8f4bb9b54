/*
 * Reads and writes PermissionResponseItem as a JSON object with keys serviceId, serviceNameEn,
 * serviceNameAr and stepPermissionList. fromJson holds each value in a nullable local while
 * scanning keys in any order. It then checks that both required values were seen before building
 * the item. toJson writes all four keys in the order above. Separate adapters for String and
 * String? let the required English name reject null while the Arabic name accepts it.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PermissionResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionResponseItem>() {
  /**
   * Index order here differs from PermissionResponseJsonAdapter: the English name is 1 and the
   * Arabic name is 2, and the when branches below rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "serviceNameEn",
      "serviceNameAr", "stepPermissionList")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "permissionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "permissionNameEn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "permissionNameAr")

  private val nullableListOfPermissionStepResponseItemAdapter:
      JsonAdapter<List<PermissionStepResponseItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PermissionStepResponseItem::class.java), emptySet(), "stepPermissionList")

  override fun fromJson(reader: JsonReader): PermissionResponseItem {
    var permissionId: Long? = null
    var permissionNameEn: String? = null
    var permissionNameAr: String? = null
    var stepPermissionList: List<PermissionStepResponseItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          permissionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionId",
              "serviceId", reader)
        }
        1 -> {
          // A null serviceNameEn throws at this step, naming both permissionNameEn and
          // serviceNameEn; an empty string is accepted.
          permissionNameEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissionNameEn",
              "serviceNameEn", reader)
        }
        2 -> permissionNameAr = nullableStringAdapter.fromJson(reader)
        3 -> {
          stepPermissionList = nullableListOfPermissionStepResponseItemAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys absent from the object throw at this point, with serviceId checked before
    // serviceNameEn; for example, an object with only serviceNameEn fails on serviceId.
    return PermissionResponseItem(
        permissionId = permissionId ?: throw Util.missingProperty("permissionId", "serviceId",
            reader),
        permissionNameEn = permissionNameEn ?: throw Util.missingProperty("permissionNameEn",
            "serviceNameEn", reader),
        permissionNameAr = permissionNameAr,
        stepPermissionList = stepPermissionList
    )
  }

  override fun toJson(writer: JsonWriter, value: PermissionResponseItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    longAdapter.toJson(writer, value.permissionId)
    writer.name("serviceNameEn")
    stringAdapter.toJson(writer, value.permissionNameEn)
    writer.name("serviceNameAr")
    nullableStringAdapter.toJson(writer, value.permissionNameAr)
    writer.name("stepPermissionList")
    nullableListOfPermissionStepResponseItemAdapter.toJson(writer, value.stepPermissionList)
    writer.endObject()
  }

  /**
   * Capacity 44 is the exact length: 21 prefix characters, 22 for the type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PermissionResponseItem").append(')') }
}
