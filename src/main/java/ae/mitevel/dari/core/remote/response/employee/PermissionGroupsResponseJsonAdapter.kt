/*
 * Reads and writes PermissionGroupsResponse as a JSON object whose only known key,
 * groupPermissions, holds an array. Each element of that array is decoded by the adapter Moshi
 * supplies for PermissionGroupResponse.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PermissionGroupsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PermissionGroupsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupPermissions")

  private val nullableListOfPermissionGroupResponseAdapter:
      JsonAdapter<List<PermissionGroupResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PermissionGroupResponse::class.java), emptySet(), "groups")

  override fun fromJson(reader: JsonReader): PermissionGroupsResponse {
    var groups: List<PermissionGroupResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A missing key and an explicit null both leave groups null; if the key repeats, the last
        // occurrence wins.
        0 -> groups = nullableListOfPermissionGroupResponseAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PermissionGroupsResponse(
        groups = groups
    )
  }

  override fun toJson(writer: JsonWriter, value: PermissionGroupsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupPermissions")
    // A null groups value is written as null, and whether the key then appears depends on the
    // writer's serializeNulls setting.
    nullableListOfPermissionGroupResponseAdapter.toJson(writer, value.groups)
    writer.endObject()
  }

  /**
   * Capacity 46 matches the text exactly: 21 characters of prefix, 24 for the type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PermissionGroupsResponse").append(')') }
}
