/*
 * Converts AddEmployeeApplicationDetails to and from JSON with Moshi, decoding each value through
 * delegate adapters fetched once at construction. fromJson records in a bit mask which defaulted
 * keys were seen, then calls the plain constructor or, when some were missing, the Kotlin
 * default-argument constructor through reflection. toJson writes all eight keys in a fixed order
 * using the same delegates.
 */
package ae.mitevel.dari.core.remote.response.employee

import ae.mitevel.dari.core.remote.request.AddEmployeeDetails
import ae.mitevel.dari.core.remote.request.ApplicationDetails
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AddEmployeeApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddEmployeeApplicationDetails>() {

    /**
     * selectName returns the index of the matched key, and the when branches in fromJson rely on
     * these positions, so adding or reordering a name needs the same change there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId", "key", "applicationDetails", "employeeDetailDTO", "companyDetailDTO",
        "plotIds", "permissionIds", "permissionDTO"
    )

    /**
     * javaObjectType requests boxed java.lang.Long rather than primitive long, so a JSON null can
     * decode to null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
        moshi.adapter(ApplicationDetails::class.java, emptySet(), "applicationDetails")

    private val nullableAddEmployeeDetailsAdapter: JsonAdapter<AddEmployeeDetails?> =
        moshi.adapter(AddEmployeeDetails::class.java, emptySet(), "addEmployeeDetails")

    private val nullableCompanyDetailDTOAdapter: JsonAdapter<CompanyDetailDTO?> =
        moshi.adapter(CompanyDetailDTO::class.java, emptySet(), "companyDetailDTO")

    /**
     * Shared by plotIds and permissionIds, both decoded as List<Long> with boxed elements.
     */
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(),
            "plotIds"
        )

    private val nullablePermissionGroupContainerAdapter: JsonAdapter<PermissionGroupContainer?> =
        moshi.adapter(PermissionGroupContainer::class.java, emptySet(), "permissionDTO")

    @Volatile
    private var constructorRef: Constructor<AddEmployeeApplicationDetails>? = null

    override fun fromJson(reader: JsonReader): AddEmployeeApplicationDetails? {
        var applicationId: Long? = null
        var key: String? = null
        var applicationDetails: ApplicationDetails? = null
        var addEmployeeDetails: AddEmployeeDetails? = null
        var companyDetailDTO: CompanyDetailDTO? = null
        var plotIds: List<Long>? = null
        var permissionIds: List<Long>? = null
        var permissionDTO: PermissionGroupContainer? = null

        // Each bit still set marks a defaulted parameter that was absent from the JSON
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                2 -> {
                    applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
                    // Bit value 4 marks parameter position 2, applicationDetails; clearing it
                    // tells the default-argument constructor to keep the decoded value, even a
                    // JSON null.
                    mask = mask and 4.inv()
                }

                // Like applicationId and key, this has no default, so no mask bit is cleared and a
                // missing key leaves it null.
                3 -> addEmployeeDetails = nullableAddEmployeeDetailsAdapter.fromJson(reader)
                4 -> companyDetailDTO = nullableCompanyDetailDTOAdapter.fromJson(reader)
                5 -> {
                    plotIds = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    // The JSON key permissionIds fills the constructor's permissions parameter,
                    // position 6.
                    permissionIds = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    permissionDTO = nullablePermissionGroupContainerAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                -1 -> {
                    // selectName returned -1 without consuming the unmatched name, so the name and
                    // its value are both skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -229 is -1 with bits 4, 32, 64 and 128 cleared (4+32+64+128 = 228), so every defaulted
        // key was present and no defaults are needed. For an empty object the mask stays -1 and
        // the reflective path runs.
        if (mask == -229) {
            return AddEmployeeApplicationDetails(
                applicationId, key, applicationDetails, addEmployeeDetails, companyDetailDTO,
                plotIds, permissionIds, permissionDTO
            )
        } else {
            // This constructor takes the eight values plus the int mask and a marker; Kotlin
            // substitutes the declared default wherever a defaulted parameter's bit is still set.
            val constructor = constructorRef ?: AddEmployeeApplicationDetails::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType, String::class.java, ApplicationDetails::class.java,
                    AddEmployeeDetails::class.java, CompanyDetailDTO::class.java, List::class.java,
                    List::class.java, PermissionGroupContainer::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // Example: JSON with only applicationDetails and plotIds gives mask -1 & ~4 & ~32 =
            // -37, so permissions and permissionDTO take their null defaults. The trailing null
            // fills the marker slot.
            return constructor.newInstance(
                applicationId, key, applicationDetails, addEmployeeDetails, companyDetailDTO,
                plotIds, permissionIds, permissionDTO, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: AddEmployeeApplicationDetails?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are always written; whether a null property appears as null or is dropped
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("applicationDetails")
        nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
        writer.name("employeeDetailDTO")
        nullableAddEmployeeDetailsAdapter.toJson(writer, value.addEmployeeDetails)
        writer.name("companyDetailDTO")
        nullableCompanyDetailDTOAdapter.toJson(writer, value.companyDetailDTO)
        writer.name("plotIds")
        nullableListOfLongAdapter.toJson(writer, value.plotIds)
        writer.name("permissionIds")
        nullableListOfLongAdapter.toJson(writer, value.permissions)
        writer.name("permissionDTO")
        nullablePermissionGroupContainerAdapter.toJson(writer, value.permissionDTO)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddEmployeeApplicationDetails)"
}
