/*
 * Maps a permission group JSON object to PermissionGroupResponseItem and back, using the @Json key
 * names groupId, groupNameEn, groupNameAr and permissionList. fromJson gathers the five values by
 * options index and checks the four required fields at two points: an explicit JSON null fails as
 * soon as it is read, and a key never seen fails once the object closes. The nested list goes to a
 * parameterized List adapter that the supplied Moshi resolves. toJson writes all five keys in the
 * same order.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PermissionGroupResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PermissionGroupResponseItem>() {

    /**
     * These are JSON key names, not Kotlin property names, and their order fixes the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "groupId",
        "groupConst",
        "groupNameEn",
        "groupNameAr",
        "permissionList",
    )

    /**
     * A primitive long adapter, matching the non-null Long property id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupConst")

    /**
     * newParameterizedType builds List<PermissionResponseItem>, so the element type is kept at
     * runtime and each item is parsed by that type's adapter.
     */
    private val nullableListOfPermissionResponseItemAdapter: JsonAdapter<List<PermissionResponseItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PermissionResponseItem::class.java
            ), emptySet(), "permissions")

    override fun fromJson(reader: JsonReader): PermissionGroupResponseItem {
        // id is held as Long? so that a key never seen can be told apart from a real value until
        // the object ends.
        var id: Long? = null
        var groupConst: String? = null
        var permissionGroupNameEn: String? = null
        var permissionGroupNameAr: String? = null
        var permissions: List<PermissionResponseItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the adapter yields null, unexpectedNull reports both the Kotlin name and the
                // JSON key, here id and groupId.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "groupId", reader)
                1 -> groupConst = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupConst", "groupConst", reader)
                2 -> permissionGroupNameEn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissionGroupNameEn", "groupNameEn", reader)
                3 -> permissionGroupNameAr = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissionGroupNameAr", "groupNameAr", reader)
                // permissions accepts an explicit null or an absent key, and stays null in both
                // cases.
                4 -> permissions = nullableListOfPermissionResponseItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required field still null here was never present. For example,
        // {"groupId":5,"groupConst":"A","groupNameEn":"x"} lacks groupNameAr, so construction
        // throws missingProperty for permissionGroupNameAr.
        return PermissionGroupResponseItem(
            id = id ?: throw Util.missingProperty("id", "groupId", reader),
            groupConst = groupConst ?: throw Util.missingProperty("groupConst", "groupConst", reader),
            permissionGroupNameEn = permissionGroupNameEn
                ?: throw Util.missingProperty("permissionGroupNameEn", "groupNameEn", reader),
            permissionGroupNameAr = permissionGroupNameAr
                ?: throw Util.missingProperty("permissionGroupNameAr", "groupNameAr", reader),
            permissions = permissions
        )
    }

    override fun toJson(writer: JsonWriter, value_: PermissionGroupResponseItem?) {
        // Null input throws rather than writing null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("groupId")
        longAdapter.toJson(writer, value_.id)
        writer.name("groupConst")
        stringAdapter.toJson(writer, value_.groupConst)
        writer.name("groupNameEn")
        stringAdapter.toJson(writer, value_.permissionGroupNameEn)
        writer.name("groupNameAr")
        stringAdapter.toJson(writer, value_.permissionGroupNameAr)
        writer.name("permissionList")
        // A null permissions list is written as JSON null, subject to the writer's serializeNulls
        // setting.
        nullableListOfPermissionResponseItemAdapter.toJson(writer, value_.permissions)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PermissionGroupResponseItem").append(')')
    }
}
