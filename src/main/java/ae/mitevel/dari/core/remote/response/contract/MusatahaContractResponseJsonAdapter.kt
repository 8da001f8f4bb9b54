/*
 * Reads and writes MusatahaContractResponse as a flat JSON object of seventeen keys, matched by
 * name rather than by position. The constructor asks the given Moshi for one delegate adapter per
 * value type, and each delegate serves every property of that type: the Long adapter handles all
 * four id fields and the String adapter handles seven. fromJson fills local nullable variables
 * from whatever keys appear and builds the object only after the JSON object closes. toJson writes
 * the same seventeen keys back, in the fixed order of the options table.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class MusatahaContractResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MusatahaContractResponse>() {
    /**
     * Each name's position in this table is the index selectName returns, so the numbered branches
     * in fromJson must follow the same order. Note that the JSON key "contractId" fills the Kotlin
     * property id, and toJson writes it back under that same key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contractId",
            "contractNumber",
            "municipalityId",
            "communityId",
            "districtId",
            "plotNumber",
            "annualRent",
            "contractAmount",
            "nameAr",
            "nameEn",
            "startDate",
            "endDate",
            "allocationType",
            "paymentStatus",
            "contractStatusEn",
            "contractStatusAr",
            "contractSource",
        )

    /**
     * The boxed javaObjectType is used so a JSON null reads back as null instead of needing a
     * primitive value; the Double and Int adapters below do the same.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "contractNumber")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "annualRent")

    /**
     * All five delegates are fetched here, during construction, so the Moshi instance passed in
     * must supply a Date adapter; if it can't, moshi.adapter throws and this class cannot be
     * built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(), "startDate")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "allocationType")

    /**
     * The capacity of 46 is the exact length of the result: 21 characters for the prefix, 24 for
     * the type name and one for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(")
            append("MusatahaContractResponse")
            append(')')
        }

    /**
     * A key that never appears leaves its variable null, and an explicit JSON null also gives
     * null. If a key appears twice, the later value overwrites the earlier one. If a delegate
     * can't read a value, for example text where a number is expected, it throws and no object is
     * returned.
     */
    override fun fromJson(reader: JsonReader): MusatahaContractResponse {
        var id: Long? = null
        var contractNumber: String? = null
        var municipalityId: Long? = null
        var communityId: Long? = null
        var districtId: Long? = null
        var plotNumber: String? = null
        var annualRent: Double? = null
        var contractAmount: Double? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var allocationType: Int? = null
        var paymentStatus: Int? = null
        var contractStatusEn: String? = null
        var contractStatusAr: String? = null
        var contractSource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it is found in the table; for any other key
            // it returns -1 and leaves the name for the branch below.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    contractNumber = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    municipalityId = nullableLongAdapter.fromJson(reader)
                }

                3 -> {
                    communityId = nullableLongAdapter.fromJson(reader)
                }

                4 -> {
                    districtId = nullableLongAdapter.fromJson(reader)
                }

                5 -> {
                    plotNumber = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    annualRent = nullableDoubleAdapter.fromJson(reader)
                }

                7 -> {
                    contractAmount = nullableDoubleAdapter.fromJson(reader)
                }

                8 -> {
                    nameAr = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    nameEn = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                }

                11 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                }

                12 -> {
                    allocationType = nullableIntAdapter.fromJson(reader)
                }

                13 -> {
                    paymentStatus = nullableIntAdapter.fromJson(reader)
                }

                14 -> {
                    contractStatusEn = nullableStringAdapter.fromJson(reader)
                }

                15 -> {
                    contractStatusAr = nullableStringAdapter.fromJson(reader)
                }

                16 -> {
                    contractSource = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The unknown name is skipped first, then its whole value, nested objects and
                    // arrays included, so the loop lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject only succeeds once every member has been read or skipped, which the loop
        // ensures before it exits.
        reader.endObject()
        return MusatahaContractResponse(
            id = id,
            contractNumber = contractNumber,
            municipalityId = municipalityId,
            communityId = communityId,
            districtId = districtId,
            plotNumber = plotNumber,
            annualRent = annualRent,
            contractAmount = contractAmount,
            nameAr = nameAr,
            nameEn = nameEn,
            startDate = startDate,
            endDate = endDate,
            allocationType = allocationType,
            paymentStatus = paymentStatus,
            contractStatusEn = contractStatusEn,
            contractStatusAr = contractStatusAr,
            contractSource = contractSource,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MusatahaContractResponse?,
    ) {
        // A null value is refused rather than written as JSON null; callers that need to write
        // null must wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written for every value. A property that is null still goes through its
        // delegate, so whether its key shows up in the output depends on the writer's
        // serializeNulls setting.
        writer.name("contractId")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value.contractNumber)
        writer.name("municipalityId")
        nullableLongAdapter.toJson(writer, value.municipalityId)
        writer.name("communityId")
        nullableLongAdapter.toJson(writer, value.communityId)
        writer.name("districtId")
        nullableLongAdapter.toJson(writer, value.districtId)
        writer.name("plotNumber")
        nullableStringAdapter.toJson(writer, value.plotNumber)
        writer.name("annualRent")
        nullableDoubleAdapter.toJson(writer, value.annualRent)
        writer.name("contractAmount")
        nullableDoubleAdapter.toJson(writer, value.contractAmount)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("allocationType")
        nullableIntAdapter.toJson(writer, value.allocationType)
        writer.name("paymentStatus")
        nullableIntAdapter.toJson(writer, value.paymentStatus)
        writer.name("contractStatusEn")
        nullableStringAdapter.toJson(writer, value.contractStatusEn)
        writer.name("contractStatusAr")
        nullableStringAdapter.toJson(writer, value.contractStatusAr)
        writer.name("contractSource")
        nullableStringAdapter.toJson(writer, value.contractSource)
        writer.endObject()
    }
}
