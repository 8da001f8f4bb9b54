/*
 * Reads and writes DisputeApproval as a four-key JSON object. fromJson requires applicationId and
 * approved, and uses mask0 to record whether the defaulted reason and taskType keys appeared. When
 * both did, it calls the primary constructor; otherwise it calls a cached reflective constructor
 * that fills in their defaults. The keys reason and taskType map to rejectionReason and
 * applicationStep in options, fromJson and toJson alike.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DisputeApprovalJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisputeApproval>() {
    /**
     * Index n is branch n in fromJson; only indices 2 and 3 have defaults, so only bits 2 and 3 of
     * mask0 are ever cleared.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "approved",
        "reason",
        "taskType",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applicationId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "approved")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "rejectionReason")
    /**
     * Lazily filled cache, so the reflective constructor lookup normally happens once per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<DisputeApproval>? = null

    public override fun toString(): String =
        "GeneratedJsonAdapter(DisputeApproval)"

    public override fun fromJson(reader: JsonReader): DisputeApproval {
        var applicationId: Long? = null
        var approved: Boolean? = null
        var rejectionReason: String? = null
        var applicationStep: String? = null
        // A cleared bit marks an optional parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // applicationId and approved have no default and set no bit; a null value
                    // fails here, and a missing key fails after endObject.
                    applicationId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                }
                1 -> {
                    approved = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("approved", "approved", reader)
                }
                2 -> {
                    rejectionReason = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the position of rejectionReason among the
                    // constructor parameters, even when the JSON value is null.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    applicationStep = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 cleared (4 + 8 = 12), reached only when both reason and
        // taskType were present.
        if (mask0 == -13) {
            return DisputeApproval(
                applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                approved = approved ?: throw Util.missingProperty("approved", "approved", reader),
                rejectionReason = rejectionReason,
                applicationStep = applicationStep
            )
        }
        // Example: JSON with only applicationId and approved leaves mask0 = -1, so both optional
        // parameters take their defaults through this constructor, whose types must follow the
        // declared order plus the mask and the marker.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef
            ?: DisputeApproval::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            approved ?: throw Util.missingProperty("approved", "approved", reader),
            rejectionReason,
            applicationStep,
            mask0,
            null
        )
    }

    /**
     * Writes all four keys, using reason and taskType for the renamed properties; null input is
     * refused.
     */
    public override fun toJson(writer: JsonWriter, value_: DisputeApproval?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("approved")
        booleanAdapter.toJson(writer, value_.approved)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("taskType")
        nullableStringAdapter.toJson(writer, value_.applicationStep)
        writer.endObject()
    }
}
