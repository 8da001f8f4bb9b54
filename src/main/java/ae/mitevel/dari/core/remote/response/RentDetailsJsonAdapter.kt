/*
 * Converts RentDetails to and from JSON with Moshi. The constructor asks Moshi for one delegate
 * adapter per value type, and fields of the same type share a delegate. fromJson walks the object,
 * finds each key's index in options, reads the value through the matching delegate and then builds
 * RentDetails positionally. toJson writes every field in a fixed order under the same keys. Three
 * keys differ from their property names: "adwaBillType" maps to adwaTypeId,
 * "multipleLicenseAllowed" to isMultiLicenseAllowed, and "duration" to contractDuration.
 * totalAmount is the only value that must be present and non-null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class RentDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentDetails>() {
    /**
     * selectName returns the position of a key in this list, from 0 for "contStartDate" to 12 for
     * "duration". Reordering these names without reordering the when branches in fromJson would
     * put values into the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "contStartDate", "contEndDate", "gracePeriod", "deposit", "paymentMethod", "totalAmount",
        "noOfInstallments", "annualRentAmount", "allowTenantSublease", "adwaBillType",
        "isPetAllowed", "multipleLicenseAllowed", "duration",
    )

    /**
     * The same delegate reads both date fields. The last argument is only the field name Moshi
     * uses in error messages.
     */
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "contStartDate"
    )
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "gracePeriod"
    )
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "deposit"
    )
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "paymentMethod"
    )
    /**
     * Built from the primitive double type, so this delegate does not accept a JSON null for
     * totalAmount.
     */
    val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType, emptySet(), "totalAmount"
    )
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "allowTenantSublease"
    )
    /**
     * The error label is "contractDuration", but the JSON key read and written is "duration".
     */
    val nullableContractDurationAdapter: JsonAdapter<ContractDuration?> =
        moshi.adapter(ContractDuration::class.java, emptySet(), "contractDuration")

    /**
     * Each local stays null when its key is absent or its value is JSON null. If a key repeats,
     * the last value wins. For example, {"totalAmount": 1200.0, "extra": 5} yields totalAmount
     * 1200.0, skips "extra" and leaves every other field null.
     */
    override fun fromJson(reader: JsonReader): RentDetails {
        reader.beginObject()
        var contStartDate: Date? = null
        var contEndDate: Date? = null
        var gracePeriod: Int? = null
        var deposit: Double? = null
        var paymentMethod: String? = null
        var totalAmount: Double? = null
        var noOfInstallments: String? = null
        var annualRentAmount: Double? = null
        var allowTenantSublease: Boolean? = null
        var adwaTypeId: String? = null
        var isPetAllowed: Boolean? = null
        var isMultiLicenseAllowed: Boolean? = null
        var contractDuration: ContractDuration? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contStartDate = nullableDateAdapter.fromJson(reader)
                1 -> contEndDate = nullableDateAdapter.fromJson(reader)
                2 -> gracePeriod = nullableIntAdapter.fromJson(reader)
                3 -> deposit = nullableDoubleAdapter.fromJson(reader)
                4 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                // Reports a JSON null for totalAmount with unexpectedNull. An absent key is
                // reported separately when the result is built.
                5 -> totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalAmount", "totalAmount", reader
                )

                6 -> noOfInstallments = nullableStringAdapter.fromJson(reader)
                7 -> annualRentAmount = nullableDoubleAdapter.fromJson(reader)
                8 -> allowTenantSublease = nullableBooleanAdapter.fromJson(reader)
                9 -> adwaTypeId = nullableStringAdapter.fromJson(reader)
                10 -> isPetAllowed = nullableBooleanAdapter.fromJson(reader)
                11 -> isMultiLicenseAllowed = nullableBooleanAdapter.fromJson(reader)
                12 -> contractDuration = nullableContractDurationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the caller's reader is positioned after this object.
        reader.endObject()
        return RentDetails(
            contStartDate,
            contEndDate,
            gracePeriod,
            deposit,
            paymentMethod,
            totalAmount
                ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
            noOfInstallments,
            annualRentAmount,
            allowTenantSublease,
            adwaTypeId,
            isPetAllowed,
            isMultiLicenseAllowed,
            contractDuration
        )
    }

    /**
     * Rejects a null value outright. Otherwise every key is written each time, including those
     * whose value is null, and the key names match options, so fromJson can read the output back.
     */
    override fun toJson(writer: JsonWriter, value: RentDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contStartDate")
        nullableDateAdapter.toJson(writer, value.contStartDate)
        writer.name("contEndDate")
        nullableDateAdapter.toJson(writer, value.contEndDate)
        writer.name("gracePeriod")
        nullableIntAdapter.toJson(writer, value.gracePeriod)
        writer.name("deposit")
        nullableDoubleAdapter.toJson(writer, value.deposit)
        writer.name("paymentMethod")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value.totalAmount)
        writer.name("noOfInstallments")
        nullableStringAdapter.toJson(writer, value.noOfInstallments)
        writer.name("annualRentAmount")
        nullableDoubleAdapter.toJson(writer, value.annualRentAmount)
        writer.name("allowTenantSublease")
        nullableBooleanAdapter.toJson(writer, value.allowTenantSublease)
        // The property adwaTypeId goes out under "adwaBillType", the same key fromJson reads it
        // from.
        writer.name("adwaBillType")
        nullableStringAdapter.toJson(writer, value.adwaTypeId)
        writer.name("isPetAllowed")
        nullableBooleanAdapter.toJson(writer, value.isPetAllowed)
        writer.name("multipleLicenseAllowed")
        nullableBooleanAdapter.toJson(writer, value.isMultiLicenseAllowed)
        writer.name("duration")
        nullableContractDurationAdapter.toJson(writer, value.contractDuration)
        writer.endObject()
    }

    /**
     * This label only identifies the adapter when it is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RentDetails)"
    }
}
