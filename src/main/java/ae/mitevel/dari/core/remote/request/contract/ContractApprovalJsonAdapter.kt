/*
 * Converts ContractApproval to and from JSON for Moshi, reading the three known properties by
 * index and skipping any others. fromJson records which optional properties appeared in a bit
 * mask. It then builds the object through the primary constructor when both appeared, or through
 * the reflective default-applying constructor otherwise. toJson always writes all three names. The
 * per-property adapters are obtained from the supplied Moshi instance at construction.
 */
package ae.mitevel.dari.core.remote.request.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ContractApprovalJsonAdapter(moshi: Moshi) : JsonAdapter<ContractApproval>() {

    /**
     * Holds the default-applying constructor after its first reflective lookup so later decodes
     * reuse it; it is volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<ContractApproval>? = null

    override fun fromJson(reader: JsonReader): ContractApproval? {
        reader.beginObject()
        var applicationId: Long? = null
        var approved: Boolean? = null
        var rejectionReason: String? = null
        // Each cleared bit marks an optional property that was present in the JSON
        var mask = -1

        while (reader.hasNext()) {
            // selectName returns the name's position in options, so these branch numbers depend on
            // that list's order; -1 means an unknown name, and its value is skipped.
            when (reader.selectName(options)) {
                // A present but null applicationId fails here, unlike a missing one, which fails
                // after the loop.
                0 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> {
                    approved = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rejectionReason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Clearing bits 2 and 4 from -1 gives -7, so both optional properties were seen. For
        // example, JSON with only approved leaves the mask at -3 and falls through, and the
        // still-set bit 4 makes rejectionReason take its default.
        if (mask == -7) {
            val id = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "applicationId",
                reader,
            )
            return ContractApproval(
                applicationId = id,
                approved = approved,
                rejectionReason = rejectionReason,
            )
        }

        // Some optional properties were absent: use the synthetic constructor that applies defaults
        val localConstructor = constructorRef ?: ContractApproval::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            applicationId ?: throw Util.missingProperty(
                "applicationId",
                "applicationId",
                reader,
            ),
            approved,
            rejectionReason,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContractApproval?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId"); longAdapter.toJson(writer, value.applicationId)
        writer.name("approved"); nullableBooleanAdapter.toJson(writer, value.approved)
        writer.name("rejectionReason"); nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContractApproval)"

    /**
     * The order here must match the indices handled in fromJson.
     */
    private val options = JsonReader.Options.of(
        "applicationId",
        "approved",
        "rejectionReason",
    )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "applicationId")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "approved")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "rejectionReason")
}
