/*
 * Reads and writes ApplicationValidateRequest as JSON. fromJson matches each key to an options
 * index, stores the value and clears that property's bit in an Int mask. A fully cleared mask
 * builds the object through the primary constructor. Any other mask goes to the Kotlin
 * default-argument constructor, which is looked up once and cached in constructorRef. The order of
 * names in options, the when branches and the mask bits must stay aligned.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApplicationValidateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationValidateRequest>() {
    /**
     * selectName returns positions in this list, and index 10, the key mortgageId, fills
     * mortgageContractId.
     */
    private val options = JsonReader.Options.of(
        "applicationType",
        "plotId",
        "plotIds",
        "leaseContractId",
        "contractId",
        "applicationId",
        "licenseSourceId",
        "licenseNumber",
        "pmaType",
        "involvedParties",
        "mortgageId",
        "applicationNumber",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "applicationType")
    /**
     * Shared by all seven Long? properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "plotId")
    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "plotIds",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "licenseNumber")

    override fun fromJson(reader: JsonReader): ApplicationValidateRequest {
        var applicationType: String? = null
        var plotId: Long? = null
        var plotIds: List<Long>? = null
        var leaseContractId: Long? = null
        var contractId: Long? = null
        var applicationId: Long? = null
        var licenseSourceId: Long? = null
        var licenseNumber: String? = null
        var pmaType: String? = null
        var involvedParties: String? = null
        var mortgageContractId: Long? = null
        var applicationNumber: Long? = null
        // All bits start set. Bits 1 to 11 follow the optional properties in declaration order
        // (plotId is 0x02, applicationNumber is 0x800), and each is cleared once its key is read,
        // even when the value is JSON null. Bit 0 matches applicationType, which has no default
        // and is never cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, while an absent key fails only after endObject.
                0 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                1 -> {
                    plotId = nullableLongAdapter.fromJson(reader)
                    // For an object holding only applicationType and plotId, this is the sole mask
                    // change: -1 and not 0x02 gives -3, so the reflective constructor is used.
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    plotIds = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    leaseContractId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    contractId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    applicationId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    licenseSourceId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    licenseNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    pmaType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    involvedParties = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    mortgageContractId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    applicationNumber = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
                -1 -> {
                    // Unknown keys come back as -1, and both the name and its whole value are
                    // consumed. A repeated known key overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every optional property was present, so the primary constructor can be used directly
        if (mask == -4095) {
            // -4095 is -1 with 0x02 through 0x800 cleared (-1 minus 4094), so only an object
            // holding all eleven optional keys gets here.
            return ApplicationValidateRequest(
                applicationType = applicationType ?: throw Util.missingProperty("applicationType", "applicationType", reader),
                plotId = plotId,
                plotIds = plotIds,
                leaseContractId = leaseContractId,
                contractId = contractId,
                applicationId = applicationId,
                licenseSourceId = licenseSourceId,
                licenseNumber = licenseNumber,
                pmaType = pmaType,
                involvedParties = involvedParties,
                mortgageContractId = mortgageContractId,
                applicationNumber = applicationNumber,
            )
        }

        // The primary constructor's parameters plus the Int mask and the marker class select the
        // Kotlin default-argument constructor. Threads racing on the first call may each look it
        // up, and whichever result is stored gets reused.
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: ApplicationValidateRequest::class.java.getDeclaredConstructor(
            String::class.java,
            Long::class.javaObjectType,
            List::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            Long::class.javaObjectType,
            Long::class.javaObjectType,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Each bit still set in mask makes that parameter take its declared default, null, in
        // place of the argument, and the trailing null fills the marker slot.
        return constructor.newInstance(
            applicationType ?: throw Util.missingProperty("applicationType", "applicationType", reader),
            plotId,
            plotIds,
            leaseContractId,
            contractId,
            applicationId,
            licenseSourceId,
            licenseNumber,
            pmaType,
            involvedParties,
            mortgageContractId,
            applicationNumber,
            mask,
            null,
        )
    }

    /**
     * Writes all twelve keys in declaration order, and whether null properties appear depends on
     * the writer's serializeNulls setting. A null value throws, so a nullable field needs
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApplicationValidateRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("applicationType")
        stringAdapter.toJson(writer, value.applicationType)
        writer.name("plotId")
        nullableLongAdapter.toJson(writer, value.plotId)
        writer.name("plotIds")
        nullableListOfLongAdapter.toJson(writer, value.plotIds)
        writer.name("leaseContractId")
        nullableLongAdapter.toJson(writer, value.leaseContractId)
        writer.name("contractId")
        nullableLongAdapter.toJson(writer, value.contractId)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("licenseSourceId")
        nullableLongAdapter.toJson(writer, value.licenseSourceId)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("pmaType")
        nullableStringAdapter.toJson(writer, value.pmaType)
        writer.name("involvedParties")
        nullableStringAdapter.toJson(writer, value.involvedParties)
        // Must match options index 10 and the class's @Json name so that written JSON reads back
        // into mortgageContractId.
        writer.name("mortgageId")
        nullableLongAdapter.toJson(writer, value.mortgageContractId)
        writer.name("applicationNumber")
        nullableLongAdapter.toJson(writer, value.applicationNumber)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationValidateRequest)"

    /**
     * Volatile so that a constructor cached by one thread is visible to others. It stays null
     * until a fromJson call misses an optional key.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicationValidateRequest>? = null
}
