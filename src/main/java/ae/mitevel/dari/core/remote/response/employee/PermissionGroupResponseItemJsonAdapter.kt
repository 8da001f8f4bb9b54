/*
 * Converts between a JSON object and PermissionGroupResponseItem, mapping the keys groupId,
 * groupNameEn, groupNameAr and permissionList onto the renamed properties. fromJson collects
 * values into nullable locals in a single pass over the keys. After endObject it requires the id
 * and both names and leaves the permission list optional. toJson emits the four keys in a fixed
 * order. The key table and the three delegate adapters are created once per instance and used in
 * both directions.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PermissionGroupResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PermissionGroupResponseItem>() {
    /**
     * The order here fixes the indices 0 to 3 handled in fromJson; changing one without the other
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupId",
        "groupNameEn",
        "groupNameAr",
        "permissionList",
    )
    /**
     * The third argument is the property name, not the JSON key; the keys come only from options.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "permissionGroupId")
    /**
     * One String adapter is reused for both name keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "permissionGroupNameEn")
    private val nullableListOfPermissionResponseItemAdapter: JsonAdapter<List<PermissionResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PermissionResponseItem::class.java),
            emptySet(),
            "permissions",
        )

    override fun fromJson(reader: JsonReader): PermissionGroupResponseItem {
        reader.beginObject()
        var permissionGroupId: Long? = null
        var permissionGroupNameEn: String? = null
        var permissionGroupNameAr: String? = null
        var permissions: List<PermissionResponseItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // "groupId": null throws at once, naming both the property and the JSON key; a
                // missing groupId is caught only when the result is built.
                0 -> permissionGroupId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissionGroupId", "groupId", reader)

                1 -> permissionGroupNameEn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissionGroupNameEn", "groupNameEn", reader)

                2 -> permissionGroupNameAr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissionGroupNameAr", "groupNameAr", reader)

                // A null or absent permissionList gives null permissions, and an empty array gives
                // an empty list.
                3 -> permissions = nullableListOfPermissionResponseItemAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name and the value keeps the reader aligned. For example,
                    // {"groupId":7,"groupNameEn":"A","groupNameAr":"B","note":"x"} ignores note
                    // and returns permissions = null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required property is checked only here, after the whole object is consumed. For
        // example, {"groupId":7,"groupNameEn":"A"} fails naming groupNameAr.
        return PermissionGroupResponseItem(
            permissionGroupId = permissionGroupId
                ?: throw Util.missingProperty("permissionGroupId", "groupId", reader),
            permissionGroupNameEn = permissionGroupNameEn
                ?: throw Util.missingProperty("permissionGroupNameEn", "groupNameEn", reader),
            permissionGroupNameAr = permissionGroupNameAr
                ?: throw Util.missingProperty("permissionGroupNameAr", "groupNameAr", reader),
            permissions = permissions,
        )
    }

    override fun toJson(writer: JsonWriter, value: PermissionGroupResponseItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written under their JSON names, not the property names, so the output
        // parses back through fromJson.
        writer.beginObject()
        writer.name("groupId")
        longAdapter.toJson(writer, value.permissionGroupId)
        writer.name("groupNameEn")
        stringAdapter.toJson(writer, value.permissionGroupNameEn)
        writer.name("groupNameAr")
        stringAdapter.toJson(writer, value.permissionGroupNameAr)
        writer.name("permissionList")
        nullableListOfPermissionResponseItemAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }

    /**
     * 49 = 21 + 27 + 1 characters appended below.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("PermissionGroupResponseItem")
        append(')')
    }
}
