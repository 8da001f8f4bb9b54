/*
 * Converts OffPlanPermitsDetailsContainer to and from JSON with Moshi, renaming three keys: "id"
 * fills applicationID, "developerDetail" fills developerDetails and "exhibitionDetail" fills
 * exibitionDetail. Reading walks the object once and passes each known key to a delegate adapter
 * for its type. A bit mask records which properties were seen, and that mask then chooses between
 * the plain constructor and Kotlin's defaults constructor, which is found by reflection once and
 * cached. Writing emits the same nine key names, so written output reads back the same way.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OffPlanPermitsDetailsContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<OffPlanPermitsDetailsContainer>() {
    /**
     * Order matters: selectName returns an index into this list, and each index matches a branch
     * in fromJson and a mask bit, where index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationDetails", "applicationId", "id", "applicationType", "applicationNumber",
        "projectId", "developerDetail", "exhibitionDetail", "applicationStatus"
    )

    private val nullableOffPlanPermitsDetailsAdapter: JsonAdapter<OffPlanPermitsDetails?> =
        moshi.adapter(
            OffPlanPermitsDetails::class.java,
            emptySet(), "applicationDetails"
        )

    /**
     * One Long delegate serves applicationId, applicationID and projectId; likewise the String
     * delegate serves applicationType, applicationNumber and applicationStatus.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "applicationId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "applicationType"
    )

    private val nullableDeveloperDetailsAdapter: JsonAdapter<DeveloperDetails?> = moshi.adapter(
        DeveloperDetails::class.java,
        emptySet(), "developerDetails"
    )

    private val nullableExibitionDetailsAdapter: JsonAdapter<ExibitionDetails?> = moshi.adapter(
        ExibitionDetails::class.java,
        emptySet(), "exibitionDetail"
    )

    @Volatile
    private var constructorRef: Constructor<OffPlanPermitsDetailsContainer>? = null

    override fun fromJson(reader: JsonReader): OffPlanPermitsDetailsContainer? {
        var applicationDetails: OffPlanPermitsDetails? = null

        var applicationId: Long? = null
        var applicationID: Long? = null
        var applicationType: String? = null
        var applicationNumber: String? = null
        var projectId: Long? = null
        var developerDetails: DeveloperDetails? = null
        var exibitionDetail: ExibitionDetails? = null
        var applicationStatus: String? = null
        // Each property read from JSON clears its bit; remaining bits select constructor defaults
        var mask = -1
        // beginObject throws unless the next token is an object, so a top-level JSON null is not
        // accepted here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value; an explicit JSON null still
                    // clears the bit and gives null, the same result as the default.
                    applicationDetails = nullableOffPlanPermitsDetailsAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    applicationID = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    applicationType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    applicationNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    projectId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    developerDetails = nullableDeveloperDetailsAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    exibitionDetail = nullableExibitionDetailsAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    applicationStatus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // Clearing nine bits from -1 leaves 0xfffffe00, which means every key appeared and no
        // defaults are needed. Example: JSON with only "id" and "applicationStatus" ends with mask
        // -1 and ~0x4 and ~0x100 = 0xfffffefb, so the else branch runs.
        return if (mask == 0xfffffe00.toInt()) {
            OffPlanPermitsDetailsContainer(
                applicationDetails, applicationId, applicationID, applicationType,
                applicationNumber, projectId, developerDetails, exibitionDetail,
                applicationStatus
            )
        } else {
            // Kotlin's defaults constructor takes the nine values, then the mask, then a marker
            // parameter; each set mask bit tells it to use the declared default for that position.
            val constructorRef = constructorRef
                ?: OffPlanPermitsDetailsContainer::class.java.getDeclaredConstructor(
                    OffPlanPermitsDetails::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    DeveloperDetails::class.java,
                    ExibitionDetails::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker slot; absent properties are passed as null and
            // replaced by their defaults, which are also null here.
            constructorRef.newInstance(
                applicationDetails, applicationId, applicationID, applicationType,
                applicationNumber, projectId, developerDetails, exibitionDetail,
                applicationStatus, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OffPlanPermitsDetailsContainer?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written even when their values are null; whether a null entry appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationDetails")
        nullableOffPlanPermitsDetailsAdapter.toJson(writer, value_.applicationDetails)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value_.applicationId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.applicationID)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value_.applicationType)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value_.applicationNumber)
        writer.name("projectId")
        nullableLongAdapter.toJson(writer, value_.projectId)
        writer.name("developerDetail")
        nullableDeveloperDetailsAdapter.toJson(writer, value_.developerDetails)
        writer.name("exhibitionDetail")
        nullableExibitionDetailsAdapter.toJson(writer, value_.exibitionDetail)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value_.applicationStatus)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OffPlanPermitsDetailsContainer)"
    }
}
