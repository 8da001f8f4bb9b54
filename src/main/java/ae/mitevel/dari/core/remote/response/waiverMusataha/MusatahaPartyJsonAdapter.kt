/*
 * Converts between a JSON object and a MusatahaParty, reading keys in any order and writing them
 * in one fixed order. Three shared value adapters (long, string, double) come from the given Moshi
 * instance, and both directions reuse them. In fromJson the options table turns each incoming key
 * into an index, and that index picks the local variable to fill. The JSON key eidNumberOrUnified
 * is carried in the eid property in both directions, and every other key matches its property
 * name.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MusatahaPartyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MusatahaParty>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting or reordering a name without updating them
     * sends values to the wrong field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "userId",
            "companyId",
            "eidNumberOrUnified",
            "tradeLicenseNo",
            "sharePercentage",
            "transactionShare",
            "nameEn",
            "nameAr",
            "rejectionReason",
        )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "userId",
        )

    /**
     * One adapter serves all five string fields. The last argument names only the first of them
     * and does not limit which fields use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "eid",
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "sharePercentage",
        )

    override fun fromJson(reader: JsonReader): MusatahaParty {
        // Every field starts as null, so a key that is absent from the JSON leaves its property
        // null rather than failing.
        var userId: Long? = null
        var companyId: Long? = null
        var eid: String? = null
        var tradeLicenseNo: String? = null
        var sharePercentage: Double? = null
        var transactionShare: Double? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var rejectionReason: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. For example,
            // {"eidNumberOrUnified":"A","extra":1} gives eid "A", skips extra through the -1
            // branch, and leaves the other eight fields null.
            when (reader.selectName(options)) {
                0 -> userId = nullableLongAdapter.fromJson(reader)
                1 -> companyId = nullableLongAdapter.fromJson(reader)
                2 -> eid = nullableStringAdapter.fromJson(reader)
                3 -> tradeLicenseNo = nullableStringAdapter.fromJson(reader)
                4 -> sharePercentage = nullableDoubleAdapter.fromJson(reader)
                5 -> transactionShare = nullableDoubleAdapter.fromJson(reader)
                6 -> nameEn = nullableStringAdapter.fromJson(reader)
                7 -> nameAr = nullableStringAdapter.fromJson(reader)
                8 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return MusatahaParty(
            userId = userId,
            companyId = companyId,
            eid = eid,
            tradeLicenseNo = tradeLicenseNo,
            sharePercentage = sharePercentage,
            transactionShare = transactionShare,
            nameEn = nameEn,
            nameAr = nameAr,
            rejectionReason = rejectionReason,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MusatahaParty?,
    ) {
        // A null party is rejected rather than written as JSON null; a caller that needs that must
        // use a null-safe wrapper, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value.userId)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value.companyId)
        writer.name("eidNumberOrUnified")
        nullableStringAdapter.toJson(writer, value.eid)
        writer.name("tradeLicenseNo")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNo)
        writer.name("sharePercentage")
        nullableDoubleAdapter.toJson(writer, value.sharePercentage)
        writer.name("transactionShare")
        nullableDoubleAdapter.toJson(writer, value.transactionShare)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MusatahaParty)"
}
