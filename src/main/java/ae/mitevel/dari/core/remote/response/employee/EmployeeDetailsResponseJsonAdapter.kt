/*
 * Converts EmployeeDetailsResponse to and from JSON with Moshi, decoding each field through a
 * delegate adapter fetched once at construction. No parameter has a default, so fromJson collects
 * values into locals and calls the constructor by name, with no bit mask or reflection. Only
 * employeeDetailDTO is required to be present and non-null.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmployeeDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeDetailsResponse>() {

    /**
     * Indexes here match the when branches in fromJson; employeeDetailDTO at index 2 is the only
     * required key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId", "key", "employeeDetailDTO", "permissionDTO"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "applicationId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val employeeItemAdapter: JsonAdapter<EmployeeItem> =
        moshi.adapter(EmployeeItem::class.java, emptySet(), "employeeItem")

    private val nullablePermissionGroupContainerAdapter: JsonAdapter<PermissionGroupContainer?> =
        moshi.adapter(PermissionGroupContainer::class.java, emptySet(), "permissions")

    override fun fromJson(reader: JsonReader): EmployeeDetailsResponse {
        var applicationId: Long? = null
        var key: String? = null
        var employeeItem: EmployeeItem? = null
        var permissionDTO: PermissionGroupContainer? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                // A JSON null here throws immediately, while an absent key is caught after the
                // loop.
                2 -> employeeItem = employeeItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "employeeItem", "employeeDetailDTO", reader
                )

                // The permissionDTO key fills the permissions property; it may be null or missing.
                3 -> permissionDTO = nullablePermissionGroupContainerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only key and employeeDetailDTO yields null applicationId and
        // null permissions; one without employeeDetailDTO throws missingProperty here.
        return EmployeeDetailsResponse(
            applicationId = applicationId,
            key = key,
            employeeItem = employeeItem ?: throw Util.missingProperty(
                "employeeItem",
                "employeeDetailDTO",
                reader
            ),
            permissions = permissionDTO
        )
    }

    override fun toJson(writer: JsonWriter, value: EmployeeDetailsResponse?) {
        // Null is rejected, so callers must wrap this adapter with nullSafe() to write it. Keys
        // are written in the same order as options.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("employeeDetailDTO")
        employeeItemAdapter.toJson(writer, value.employeeItem)
        writer.name("permissionDTO")
        nullablePermissionGroupContainerAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmployeeDetailsResponse)"
}
