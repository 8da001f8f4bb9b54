/*
 * Converts ContractDetails objects to and from JSON objects through Moshi, mapping the fourteen
 * JSON keys in options onto the model's properties. Some keys are renamed on the way, such as
 * "applicationId" to applicationID, "contractStatusEn" to contractStatus, "tenant" to isTenant and
 * "isMultiUnit" to isMultiUnitContract. The constructor fetches one value adapter per Kotlin type
 * from the given Moshi, and both directions reuse them. fromJson gathers fields into nullable
 * locals in any key order, then builds the object and insists only on contractId and
 * contractStatus. toJson writes every property under the same key names that fromJson reads.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class ContractDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractDetails>() {
    /**
     * The index of each name is the branch number selectName returns in fromJson, so inserting or
     * reordering a name means renumbering the when branches; e.g. "tenant" is index 10 and lands
     * in isTenant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contractId",
        "applicationId",
        "contractStatusEn",
        "contractStatusAr",
        "contractNo",
        "tenantNameEn",
        "tenantNameAr",
        "contractAmount",
        "contractStartDate",
        "contractEndDate",
        "tenant",
        "pmaContractExist",
        "allowFirstPartyAccess",
        "isMultiUnit"
    )

    /**
     * Reads contractId, the only Long the model requires; fromJson turns a null from it into an
     * error instead of storing it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(),
        "contractId"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(),
        "applicationID"
    )

    /**
     * Used only for contractStatus, the one required String; the four optional strings go through
     * nullableStringAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "contractStatus"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "contractStatusAr"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "contractAmount"
    )

    /**
     * Both contract dates share this adapter, so the Date adapter registered with the given Moshi
     * decides the date text format; Moshi has no built-in java.util.Date adapter, so without one
     * this lookup fails when the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "contractStartDate"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isTenant"
    )

    /**
     * Reads one JSON object: key order does not matter, a repeated key overwrites the earlier
     * value, and keys missing from options are discarded. After the loop a null local means the
     * key was either absent or explicit JSON null, and that is an error only for the two required
     * fields.
     */
    override fun fromJson(reader: JsonReader): ContractDetails? {
        var _reader: JsonReader = reader
        reader.beginObject()
        var contractId: Long? = null
        var applicationID: Long? = null
        var contractStatus: String? = null
        var contractStatusAr: String? = null
        var contractNo: String? = null
        var tenantNameEn: String? = null
        var tenantNameAr: String? = null
        var contractAmount: Double? = null
        var contractStartDate: Date? = null
        var contractEndDate: Date? = null
        var isTenant: Boolean? = null
        var pmaContractExist: Boolean? = null
        var allowFirstPartyAccess: Boolean? = null
        var isMultiUnit: Boolean? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    // An explicit null for contractId throws here through unexpectedNull, which
                    // names both the property and the JSON key; an absent key is caught later by
                    // missingProperty.
                    contractId = longAdapter.fromJson(_reader) ?: run {
                        throw Util.unexpectedNull(
                            "contractId",
                            "contractId",
                            _reader
                        )
                    }
                }

                1 -> {
                    applicationID = nullableLongAdapter.fromJson(_reader)
                }

                2 -> {
                    contractStatus = stringAdapter.fromJson(_reader) ?: run {
                        throw Util.unexpectedNull(
                            "contractStatus",
                            "contractStatusEn",
                            _reader
                        )
                    }
                }

                // Optional fields keep a JSON null as null; e.g.
                // {"contractId":1,"contractStatusEn":"A"} alone yields an object whose other
                // twelve properties are null.
                3 ->
                    contractStatusAr = nullableStringAdapter.fromJson(_reader)

                4 -> contractNo = nullableStringAdapter.fromJson(_reader)

                5 -> tenantNameEn = nullableStringAdapter.fromJson(_reader)

                6 -> tenantNameAr = nullableStringAdapter.fromJson(_reader)

                7 -> contractAmount = nullableDoubleAdapter.fromJson(_reader)

                8 -> contractStartDate = nullableDateAdapter.fromJson(_reader)

                9 -> contractEndDate = nullableDateAdapter.fromJson(_reader)

                10 -> isTenant = nullableBooleanAdapter.fromJson(_reader)

                11 -> pmaContractExist = nullableBooleanAdapter.fromJson(_reader)

                12 -> allowFirstPartyAccess = nullableBooleanAdapter.fromJson(_reader)

                13 -> isMultiUnit = nullableBooleanAdapter.fromJson(_reader)

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value of an unknown key must also be consumed, or the next selectName
                    // would read it as a name.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Required fields are checked only once the whole object is consumed; e.g. input without
        // "contractStatusEn" throws missingProperty for contractStatus even when contractId is
        // present.
        return ContractDetails(
            contractId = contractId ?: throw Util.missingProperty(
                "contractId", "contractId",
                _reader
            ),
            applicationID = applicationID,
            contractStatus = contractStatus ?: throw Util.missingProperty(
                "contractStatus",
                "contractStatusEn",
                _reader
            ),
            contractStatusAr = contractStatusAr,
            contractNo = contractNo,
            tenantNameEn = tenantNameEn,
            tenantNameAr = tenantNameAr,
            contractAmount = contractAmount,
            contractStartDate = contractStartDate,
            contractEndDate = contractEndDate,
            isTenant = isTenant,
            pmaContractExist = pmaContractExist,
            allowFirstPartyAccess = allowFirstPartyAccess,
            isMultiUnitContract = isMultiUnit
        )
    }

    /**
     * Every property is written, nulls included; whether a null becomes a JSON null literal or the
     * key is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ContractDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractId")
        longAdapter.toJson(writer, value_.contractId)
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value_.applicationID)
        writer.name("contractStatusEn")
        stringAdapter.toJson(writer, value_.contractStatus)
        writer.name("contractStatusAr")
        nullableStringAdapter.toJson(writer, value_.contractStatusAr)
        writer.name("contractNo")
        nullableStringAdapter.toJson(writer, value_.contractNo)
        writer.name("tenantNameEn")
        nullableStringAdapter.toJson(writer, value_.tenantNameEn)
        writer.name("tenantNameAr")
        nullableStringAdapter.toJson(writer, value_.tenantNameAr)
        writer.name("contractAmount")
        nullableDoubleAdapter.toJson(writer, value_.contractAmount)
        writer.name("contractStartDate")
        nullableDateAdapter.toJson(writer, value_.contractStartDate)
        writer.name("contractEndDate")
        nullableDateAdapter.toJson(writer, value_.contractEndDate)
        // Written as "tenant", not "isTenant", to match the key fromJson reads.
        writer.name("tenant")
        nullableBooleanAdapter.toJson(writer, value_.isTenant)
        writer.name("pmaContractExist")
        nullableBooleanAdapter.toJson(writer, value_.pmaContractExist)
        writer.name("allowFirstPartyAccess")
        nullableBooleanAdapter.toJson(writer, value_.allowFirstPartyAccess)
        writer.name("isMultiUnit")
        nullableBooleanAdapter.toJson(writer, value_.isMultiUnitContract)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "ContractDetails"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContractDetails").append(')')
    }
}
