/*
 * Converts CreateApplicationRequest to and from JSON objects through Moshi. The constructor
 * resolves one adapter per value type from the supplied Moshi. fromJson and toJson share these
 * adapters and the options table of JSON names. fromJson reads the fields in any order into locals
 * and records in a bit mask which ones appeared. It then uses that mask to give leaseContractId
 * and elmsPropertyId their fallback values before calling the constructor. toJson writes the
 * fields back under the same JSON names, so its output can be parsed again here.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateApplicationRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateApplicationRequest>() {

    /**
     * JSON names in the order of the indices matched in fromJson, so reordering this list shifts
     * every branch there. Three names differ from their properties: mincipalityId maps to
     * municipalityId, plotIds to propertiesIds and subPma to isSubPma.
     */
    private val options = JsonReader.Options.of(
        "applicationType",
        "contractId",
        "leaseContractId",
        "propertyId",
        "mincipalityId",
        "licenseSourceId",
        "licenseNumber",
        "pmaType",
        "elmsPropertyId",
        "plotIds",
        "involvedParties",
        "mortgageId",
        "subPma"
    )

    /**
     * Each adapter is looked up once, when the adapter is constructed. The trailing string is the
     * field label Moshi attaches to lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "applicationType")
    /**
     * Shared by all six Long fields: contractId, leaseContractId, propertyId, municipalityId,
     * licenseSourceId and elmsPropertyId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "contractId")
    /**
     * Shared by the four nullable String fields: licenseNumber, pmaType, involvedParties and
     * mortgageId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "licenseNumber")
    private val nullableListOfLongAdapter = moshi.adapter<List<Long>?>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "propertiesIds"
    )
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSubPma")

    /**
     * Throws when applicationType is absent or null. Every other field may be absent or null.
     * Names not in options are skipped together with their values.
     */
    override fun fromJson(reader: JsonReader): CreateApplicationRequest {
        var applicationType: String? = null
        var contractId: Long? = null
        var leaseContractId: Long? = null
        var propertyId: Long? = null
        var municipalityId: Long? = null
        var licenseSourceId: Long? = null
        var licenseNumber: String? = null
        var pmaType: String? = null
        var elmsPropertyId: Long? = null
        var propertiesIds: List<Long>? = null
        var involvedParties: String? = null
        var mortgageId: String? = null
        var isSubPma: Boolean? = null
        // Every bit starts set, and reading the field at index n clears bit 2^n, so a bit that is
        // still set means that key never appeared. Only bits 4 and 256 are checked after the loop.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once. A key that is absent is caught after
                // the loop instead.
                0 -> applicationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                1 -> {
                    contractId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    leaseContractId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    propertyId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    municipalityId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    licenseSourceId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    licenseNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    pmaType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    elmsPropertyId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    propertiesIds = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    involvedParties = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    mortgageId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    isSubPma = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be consumed before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val applicationTypeValue = applicationType
            ?: throw Util.missingProperty("applicationType", "applicationType", reader)

        // Absent fields fall back to the constructor defaults
        val finalLeaseContractId = if ((mask and 4) != 0) contractId else leaseContractId
        // For example, {"applicationType":"A","contractId":5} leaves bit 4 set, so leaseContractId
        // becomes 5. Adding "leaseContractId":null clears that bit, so null is kept. The same rule
        // applies to propertyId and elmsPropertyId through bit 256.
        val finalElmsPropertyId = if ((mask and 256) != 0) propertyId else elmsPropertyId

        // Arguments are passed by position, so they must follow the data class's parameter order.
        return CreateApplicationRequest(
            applicationTypeValue,
            contractId,
            finalLeaseContractId,
            propertyId,
            municipalityId,
            licenseSourceId,
            licenseNumber,
            pmaType,
            finalElmsPropertyId,
            propertiesIds,
            involvedParties,
            mortgageId,
            isSubPma
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateApplicationRequest?) {
        // Wrapping this adapter with nullSafe() makes a null request write JSON null instead of
        // throwing.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written under its JSON name; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationType")
        stringAdapter.toJson(writer, value.applicationType)
        writer.name("contractId")
        nullableLongAdapter.toJson(writer, value.contractId)
        writer.name("leaseContractId")
        nullableLongAdapter.toJson(writer, value.leaseContractId)
        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value.propertyId)
        writer.name("mincipalityId")
        nullableLongAdapter.toJson(writer, value.municipalityId)
        writer.name("licenseSourceId")
        nullableLongAdapter.toJson(writer, value.licenseSourceId)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value.licenseNumber)
        writer.name("pmaType")
        nullableStringAdapter.toJson(writer, value.pmaType)
        writer.name("elmsPropertyId")
        nullableLongAdapter.toJson(writer, value.elmsPropertyId)
        // propertiesIds is written as plotIds, the same name fromJson reads it from.
        writer.name("plotIds")
        nullableListOfLongAdapter.toJson(writer, value.propertiesIds)
        writer.name("involvedParties")
        nullableStringAdapter.toJson(writer, value.involvedParties)
        writer.name("mortgageId")
        nullableStringAdapter.toJson(writer, value.mortgageId)
        writer.name("subPma")
        nullableBooleanAdapter.toJson(writer, value.isSubPma)
        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter itself is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CreateApplicationRequest)"
}
