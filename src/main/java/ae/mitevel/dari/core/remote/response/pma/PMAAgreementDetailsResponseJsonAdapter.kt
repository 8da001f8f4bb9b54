/*
 * Converts PMAAgreementDetailsResponse to and from JSON with Moshi, using separate nullable
 * adapters for the Date, String, Double and Boolean properties. fromJson matches each key by its
 * index in options and fills a local variable. Missing keys stay null and unknown keys are
 * skipped, and the values are then passed to the constructor. toJson writes the same nine keys in
 * the same order. One key differs from its property name: cancelPmaWithoutBothConsent maps to
 * allowAgreementTermination in both directions.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class PMAAgreementDetailsResponseJsonAdapter(moshi: Moshi):JsonAdapter<PMAAgreementDetailsResponse>() {
    /**
     * The index order drives the when below. The key at index 6 is cancelPmaWithoutBothConsent,
     * and it fills allowAgreementTermination.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contStartDate",
            "contEndDate",
            "amountType",
            "totalAmount",
            "allowFirstPartyAccess",
            "rentCollectionBehalfOwner",
            "cancelPmaWithoutBothConsent",
            "allowSubContract",
            "parentPmaContractNo",
        )

    /**
     * The Moshi instance passed in must be able to supply a Date adapter, because the lookup
     * happens here when the adapter is constructed.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "contStartDate",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "amountType",
    )

    /**
     * javaObjectType asks for the boxed java.lang.Double so the adapter can return null. The
     * primitive double class would give an adapter that rejects null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "totalAmount",
    )

    /**
     * Boxed for the same reason as the Double adapter. This one adapter is shared by all four
     * flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "allowFirstPartyAccess",
    )

    @Suppress("Detekt.LongMethod")
    override fun fromJson(reader: JsonReader): PMAAgreementDetailsResponse? {
        reader.beginObject()
        // Each value starts as null so that a key absent from the JSON leaves its property null.
        var contStartDate: Date? = null
        var contEndDate: Date? = null
        var amountType: String? = null
        var totalAmount: Double? = null
        var allowFirstPartyAccess: Boolean? = null
        var rentCollectionBehalfOwner: Boolean? = null
        var allowAgreementTermination: Boolean? = null
        var allowSubContract: Boolean? = null
        var parentPmaContractNo: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contStartDate = nullableDateAdapter.fromJson(reader)
                }

                1 -> {
                    contEndDate = nullableDateAdapter.fromJson(reader)
                }

                2 -> {
                    amountType = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    totalAmount = nullableDoubleAdapter.fromJson(reader)
                }

                4 -> {
                    allowFirstPartyAccess = nullableBooleanAdapter.fromJson(reader)
                }

                5 -> {
                    rentCollectionBehalfOwner = nullableBooleanAdapter.fromJson(reader)
                }

                6 -> {
                    // For example, {"cancelPmaWithoutBothConsent": true} selects index 6 and sets
                    // allowAgreementTermination to true.
                    allowAgreementTermination = nullableBooleanAdapter.fromJson(reader)
                }

                7 -> {
                    allowSubContract = nullableBooleanAdapter.fromJson(reader)
                }

                8 -> {
                    parentPmaContractNo = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unrecognised key is still unread at this point, so both its name and its
                    // value are skipped, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the data class's constructor
        // parameters exactly.
        return PMAAgreementDetailsResponse(
            contStartDate,
            contEndDate,
            amountType,
            totalAmount,
            allowFirstPartyAccess,
            rentCollectionBehalfOwner,
            allowAgreementTermination,
            allowSubContract,
            parentPmaContractNo,
        )
    }

    override fun toJson(writer: JsonWriter, response: PMAAgreementDetailsResponse?) {
        // A null response cannot be written. Callers must wrap the adapter with nullSafe() to
        // allow null output.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contStartDate")
        nullableDateAdapter.toJson(writer, response.contStartDate)
        writer.name("contEndDate")
        nullableDateAdapter.toJson(writer, response.contEndDate)
        writer.name("amountType")
        nullableStringAdapter.toJson(writer, response.amountType)
        writer.name("totalAmount")
        nullableDoubleAdapter.toJson(writer, response.totalAmount)
        writer.name("allowFirstPartyAccess")
        nullableBooleanAdapter.toJson(writer, response.allowFirstPartyAccess)
        writer.name("rentCollectionBehalfOwner")
        nullableBooleanAdapter.toJson(writer, response.rentCollectionBehalfOwner)
        // Writes the property back under the key that fromJson reads, so a round trip keeps the
        // JSON name.
        writer.name("cancelPmaWithoutBothConsent")
        nullableBooleanAdapter.toJson(writer, response.allowAgreementTermination)
        writer.name("allowSubContract")
        nullableBooleanAdapter.toJson(writer, response.allowSubContract)
        writer.name("parentPmaContractNo")
        nullableStringAdapter.toJson(writer, response.parentPmaContractNo)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"PMAAgreementDetailsResponse"})"

}
