/*
 * Reads and writes PropertyServiceDetail as a JSON object with one permissions field. The list
 * itself is handled by a List<PermissionGroupResponseItem> adapter that Moshi resolves from a
 * parameterized type at construction. Other names are skipped, and a missing or null permissions
 * field yields a null list.
 */
package ae.mitevel.dari.core.remote.response.poa

import ae.mitevel.dari.core.remote.response.contract.PermissionGroupResponseItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PropertyServiceDetailJsonAdapter(moshi: Moshi) : JsonAdapter<PropertyServiceDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("permissions")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi picks the adapter for
     * PermissionGroupResponseItem rather than treating the list as raw.
     */
    private val nullableListOfPermissionGroupResponseItemAdapter: JsonAdapter<List<PermissionGroupResponseItem>?> =
            moshi.adapter<List<PermissionGroupResponseItem>?>(Types.newParameterizedType(List::class.java,
                PermissionGroupResponseItem::class.java), emptySet(), "permissions")

    override fun fromJson(reader: JsonReader): PropertyServiceDetail {
        var permissions: List<PermissionGroupResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated permissions key overwrites the earlier one, so only the last list is
                // kept.
                0 -> permissions = this.nullableListOfPermissionGroupResponseItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertyServiceDetail(
                permissions = permissions
        )
    }

    override fun toJson(writer: JsonWriter, value: PropertyServiceDetail?) {
        // A null detail throws, so a caller that needs JSON null must wrap this adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permissions")
        this.nullableListOfPermissionGroupResponseItemAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
                .append("PropertyServiceDetail")
                .append(')')
    }
}
