/*
 * Reads and writes PermissionGroupResponse as a JSON object with keys groupId, groupNameAr,
 * groupNameEn and permissionList. Delegate adapters fetched from Moshi at construction handle each
 * value. fromJson collects the values in locals while scanning keys, then builds the object after
 * endObject. toJson emits the four keys in a fixed order. Unknown keys are skipped on read, so
 * they are lost on a round trip.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PermissionGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionGroupResponse>() {
  /**
   * Key positions here are the indices that selectName returns and that the when branches match,
   * so reordering the keys means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("groupId", "groupNameAr",
      "groupNameEn", "permissionList")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nameAr")

  private val nullableListOfPermissionResponseAdapter:
      JsonAdapter<List<PermissionResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PermissionResponse::class.java), emptySet(), "permissions")

  override fun fromJson(reader: JsonReader): PermissionGroupResponse {
    var id: Long? = null
    var nameAr: String? = null
    var nameEn: String? = null
    var permissions: List<PermissionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null groupId makes reading throw at this step, while a missing groupId fails only
          // after the loop, when the object is built.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "groupId",
              reader)
        }
        1 -> nameAr = nullableStringAdapter.fromJson(reader)
        2 -> nameEn = nullableStringAdapter.fromJson(reader)
        3 -> permissions = nullableListOfPermissionResponseAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          // An unrecognised key gives -1, and both its name and its value must be consumed to keep
          // the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PermissionGroupResponse(
        id = id ?: throw Util.missingProperty("id", "groupId", reader),
        nameAr = nameAr,
        nameEn = nameEn,
        permissions = permissions
    )
  }

  override fun toJson(writer: JsonWriter, value: PermissionGroupResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupId")
    longAdapter.toJson(writer, value.id)
    writer.name("groupNameAr")
    nullableStringAdapter.toJson(writer, value.nameAr)
    writer.name("groupNameEn")
    nullableStringAdapter.toJson(writer, value.nameEn)
    writer.name("permissionList")
    nullableListOfPermissionResponseAdapter.toJson(writer, value.permissions)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PermissionGroupResponse").append(')') }
}
