/*
 * Reads and writes SaveEmployeeRequest as a JSON object whose keys plotIds and employeeDetailDTO
 * differ from the Kotlin property names. fromJson reads fields in any order into local variables,
 * skips unknown keys, and tracks in a bit mask which of the three optional keys appeared. Once the
 * object ends, the required userId and key are checked, and the mask chooses between the direct
 * constructor and the reflective defaults constructor held in constructorRef. toJson emits all
 * five keys in declaration order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SaveEmployeeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveEmployeeRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("plotIds", "permissionIds", "userId", "key",
        "employeeDetailDTO")

    /**
     * This adapter is shared by plotIds and permissionIds, since both are nullable lists of Long.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Long::class.javaObjectType), emptySet(), "propertyIds")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableEditEmployeeEntityAdapter: JsonAdapter<EditEmployeeEntity?> =
        moshi.adapter(EditEmployeeEntity::class.java, emptySet(), "employeeDetails")

    @Volatile
    private var constructorRef: Constructor<SaveEmployeeRequest>? = null

    override fun fromJson(reader: JsonReader): SaveEmployeeRequest {
        var propertyIds: List<Long>? = null
        var permissionIds: List<Long>? = null
        var userId: Long? = null
        var key: String? = null
        var employeeDetails: EditEmployeeEntity? = null
        reader.beginObject()
        // Bit positions follow constructor parameter order: bit 0 is propertyIds, bit 1
        // permissionIds and bit 4 employeeDetails. Bits 2 and 3 belong to userId and key, which
        // have no defaults, so they are never cleared.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    propertyIds = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    permissionIds = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                // A JSON null for userId or key fails at once via unexpectedNull, while a missing
                // key is only detected after endObject via missingProperty.
                2 -> userId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("userId", "userId", reader)

                3 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                4 -> {
                    employeeDetails = nullableEditEmployeeEntityAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffec is -1 with bits 0, 1 and 4 cleared, so it is reached only when all three
        // optional keys appeared. If plotIds is absent, for example, bit 0 stays set and the
        // defaults constructor supplies its declared null.
        if (mask == 0xffffffec.toInt()) {
            return SaveEmployeeRequest(propertyIds,
                permissionIds,
                userId ?: throw Util.missingProperty("userId",
                    "userId", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                employeeDetails
            )
        } else {
            // The lookup matches the synthetic constructor: the five parameters, then the int
            // mask, then the marker argument, which is passed as null.
            val localConstructor = this.constructorRef ?: SaveEmployeeRequest::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, java.lang.Long.TYPE, String::class.java, EditEmployeeEntity::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                propertyIds,
                permissionIds,
                userId ?: throw Util.missingProperty("userId", "userId", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                employeeDetails,
                mask, null)
        }
    }

    /**
     * A null list or details object is passed to the writer as JSON null; whether its key appears
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: SaveEmployeeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("plotIds")
            this.nullableListOfLongAdapter.toJson(writer, value_.propertyIds)
            writer.name("permissionIds")
            this.nullableListOfLongAdapter.toJson(writer, value_.permissionIds)
            writer.name("userId")
            this.longAdapter.toJson(writer, value_.userId)
            writer.name("key")
            this.stringAdapter.toJson(writer, value_.key)
            writer.name("employeeDetailDTO")
            this.nullableEditEmployeeEntityAdapter.toJson(writer, value_.employeeDetails)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SaveEmployeeRequest)"
    }
}
