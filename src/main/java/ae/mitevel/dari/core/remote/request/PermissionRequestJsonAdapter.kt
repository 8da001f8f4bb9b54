/*
 * Converts PermissionRequest to and from JSON, where id travels as serviceId and the two names as
 * serviceNameAr and serviceNameEn. fromJson requires serviceId to be present and non-null, but
 * accepts null or missing names and leaves them null. Unknown keys are skipped. toJson writes the
 * three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PermissionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PermissionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceId", "serviceNameAr", "serviceNameEn"
    )

    /**
     * A primitive long adapter for the required id, so a JSON null is rejected in fromJson rather
     * than stored.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameAr")

    override fun fromJson(reader: JsonReader): PermissionRequest {
        // Kept nullable so that a missing serviceId can be detected after the loop.
        var permissionId: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    permissionId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "serviceId", reader)
                }
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Error messages pair the property name with its JSON key, id and serviceId, so failures
        // point at the wire name.
        return PermissionRequest(
            id = permissionId ?: throw Util.missingProperty("id", "serviceId", reader),
            nameAr = nameAr,
            nameEn = nameEn
        )
    }

    override fun toJson(writer: JsonWriter, value: PermissionRequest?) {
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
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(PermissionRequest)")
    }
}
