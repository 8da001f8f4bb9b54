/*
 * Reads and writes PermissionGroupContainer as a JSON object with a single groupPermissions key.
 * The list and its items are handled by an adapter obtained from Moshi in the constructor. No
 * field is required, so any object, even {}, parses.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PermissionGroupContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PermissionGroupContainer>() {
    /**
     * With a single name, selectName returns 0 for groupPermissions and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupPermissions")
    private val nullableListOfPermissionGroupResponseItemAdapter: JsonAdapter<List<PermissionGroupResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PermissionGroupResponseItem::class.java),
            emptySet(),
            "permissionGroups",
        )

    override fun fromJson(reader: JsonReader): PermissionGroupContainer {
        reader.beginObject()
        var permissionGroups: List<PermissionGroupResponseItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent list leaves permissionGroups null, and a repeated key keeps the
                // last value.
                0 -> permissionGroups = nullableListOfPermissionGroupResponseItemAdapter.fromJson(reader)
                -1 -> {
                    // For example, {"other":[1,2],"groupPermissions":null} skips other with its
                    // whole array and returns a container with a null list.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PermissionGroupContainer(
            permissionGroups = permissionGroups,
        )
    }

    override fun toJson(writer: JsonWriter, value: PermissionGroupContainer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, with a JSON null when the list is null.
        writer.name("groupPermissions")
        nullableListOfPermissionGroupResponseItemAdapter.toJson(writer, value.permissionGroups)
        writer.endObject()
    }

    /**
     * 46 = 21 + 24 + 1 characters appended below.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PermissionGroupContainer")
        append(')')
    }
}
