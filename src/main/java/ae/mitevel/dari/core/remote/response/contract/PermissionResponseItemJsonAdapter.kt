/*
 * Converts PermissionResponseItem to and from JSON by streaming. fromJson walks the object's keys
 * and matches each one against a fixed option list. It decodes each value with a per-type delegate
 * adapter obtained from the Moshi instance at construction, then builds the item once the object
 * ends. toJson writes the same three keys in a fixed order through the same delegates. Both
 * methods share only the options and delegates, which are set once in the constructor and never
 * reassigned.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PermissionResponseItemJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionResponseItem>() {
    /**
     * Key order here is the index that selectName returns, so it must match the when branches in
     * fromJson: serviceId is 0, serviceNameEn is 1 and serviceNameAr is 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("serviceId", "serviceNameEn", "serviceNameAr")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "permissionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "permissionNameEn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "permissionNameAr")

    override fun fromJson(reader: JsonReader): PermissionResponseItem {
        var permissionId: Long? = null
        var permissionNameEn: String? = null
        var permissionNameAr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key returns -1 and is skipped along with its value; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> permissionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissionId", "serviceId", reader)

                1 -> permissionNameEn = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("permissionNameEn", "serviceNameEn", reader)

                2 -> permissionNameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so a missing id or English name throws
        // here as missing, apart from an explicit null, which is rejected inside the loop.
        return PermissionResponseItem(
            permissionId = permissionId ?: throw Util.missingProperty("permissionId", "serviceId",
                reader),
            permissionNameEn = permissionNameEn ?: throw Util.missingProperty("permissionNameEn",
                "serviceNameEn", reader),
            permissionNameAr = permissionNameAr
        )
    }

    override fun toJson(writer: JsonWriter, value_: PermissionResponseItem?) {
        // A null item cannot be written as an object, so it is refused outright rather than
        // emitted as JSON null.
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("serviceId")
        longAdapter.toJson(writer, value_.permissionId)
        writer.name("serviceNameEn")
        stringAdapter.toJson(writer, value_.permissionNameEn)
        writer.name("serviceNameAr")
        nullableStringAdapter.toJson(writer, value_.permissionNameAr)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PermissionResponseItem)"
}
