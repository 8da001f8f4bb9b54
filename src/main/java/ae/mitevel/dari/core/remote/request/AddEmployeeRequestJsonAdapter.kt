/*
 * Converts AddEmployeeRequest to and from JSON, requiring applicationId and key and treating the
 * other four fields as optional with defaults. fromJson collects each field into a nullable local
 * and records in mask0 which optional keys were seen. After the object closes, it calls the plain
 * constructor when all four were present; otherwise it calls a reflective constructor that takes
 * the mask and fills the rest from their defaults. That constructor is looked up once and kept in
 * constructorRef for later calls. toJson writes all six keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddEmployeeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddEmployeeRequest>() {
    /**
     * Index order fixes both the when branches in fromJson and the mask bit of each optional key.
     * Index 2 maps to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20, so bit n stands for index n.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "key",
        "employeeDetailDTO",
        "companyDetailDTO",
        "plotIds",
        "permissionIds"
    )
    /**
     * Uses the primitive long type; a JSON null for applicationId still comes back null and is
     * turned into an unexpectedNull error in fromJson.
     */
    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")
    val nullableAddEmployeeDetailsAdapter: JsonAdapter<AddEmployeeDetails?> =
        moshi.adapter(AddEmployeeDetails::class.java, emptySet(), "employeeDetail")
    val nullableCompanyDetailDTOAdapter: JsonAdapter<CompanyDetailDTO?> =
        moshi.adapter(CompanyDetailDTO::class.java, emptySet(), "companyDetailDTO")
    /**
     * This one List<Long> adapter decodes both plotIds and permissionIds.
     */
    val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "plotIds"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddEmployeeRequest)"
    }

    override fun fromJson(reader: JsonReader): AddEmployeeRequest {
        var applicationId: Long? = null
        var key: String? = null
        var employeeDetailDTO: AddEmployeeDetails? = null
        var companyDetailDTO: CompanyDetailDTO? = null
        var plotIds: List<Long>? = null
        var permissionIds: List<Long>? = null
        // Each bit cleared marks an optional property that was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null here fails at once with unexpectedNull, while an
                    // absent key is caught later as missingProperty.
                    applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId", reader
                    )
                }
                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "key", reader
                    )
                }
                2 -> {
                    // The bit is cleared even when the value is JSON null, so a null that is
                    // present is passed as null instead of being taken from the default.
                    employeeDetailDTO = nullableAddEmployeeDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    companyDetailDTO = nullableCompanyDetailDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    plotIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    permissionIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -61 is -1 with 0x4, 0x8, 0x10 and 0x20 cleared (0x3C is 60). It means all four optional
        // keys appeared, so no defaults are needed and the primary constructor can be called
        // directly.
        if (mask0 == -61) {
            // Required fields are checked in this order, so when both are missing the error names
            // applicationId.
            if (applicationId == null) {
                throw Util.missingProperty("applicationId", "applicationId", reader)
            } else if (key == null) {
                throw Util.missingProperty("key", "key", reader)
            } else {
                return AddEmployeeRequest(
                    applicationId = applicationId,
                    key = key,
                    employeeDetail = employeeDetailDTO,
                    companyDetailDTO = companyDetailDTO,
                    plotIds = plotIds,
                    permissions = permissionIds
                )
            }
        } else {
            // Example: if only plotIds is absent, mask0 is -1 minus 0x4, 0x8 and 0x20, which is
            // -45; bit 0x10 stays set, so the constructor uses the default null for plotIds. The
            // lookup asks for the constructor whose parameters are the six fields, an Int mask and
            // the marker type. Concurrent first calls may each look it up before one of them
            // stores it.
            val localConstructor = this.constructorRef ?: AddEmployeeRequest::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, AddEmployeeDetails::class.java,
                CompanyDetailDTO::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }
            // The final null fills the marker parameter, and required fields still throw
            // missingProperty here when absent.
            return localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                key ?: throw Util.missingProperty("key", "key", reader),
                employeeDetailDTO,
                companyDetailDTO,
                plotIds,
                permissionIds,
                mask0,
                null
            )
        }
    }

    /**
     * Volatile, so a constructor stored by one thread is visible to other threads reading it in
     * fromJson.
     */
    @Volatile
    var constructorRef: Constructor<AddEmployeeRequest>? = null

    /**
     * The two required fields go through adapters that are never given null here. The four
     * optional fields go through nullable adapters and reach the writer as null when unset.
     */
    override fun toJson(writer: JsonWriter, value: AddEmployeeRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("employeeDetailDTO")
        nullableAddEmployeeDetailsAdapter.toJson(
            writer,
            value.employeeDetail
        )
        writer.name("companyDetailDTO")
        nullableCompanyDetailDTOAdapter.toJson(
            writer,
            value.companyDetailDTO
        )
        writer.name("plotIds")
        nullableListOfLongAdapter.toJson(writer, value.plotIds)
        writer.name("permissionIds")
        nullableListOfLongAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }
}
