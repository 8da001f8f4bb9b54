/*
 * Converts RentPaymentFee to and from JSON with Moshi, using three delegates shared by type. The
 * DariFee delegate serves dariFee, before2019, after2019 and due; the Double delegate serves the
 * five amounts; the Int delegate serves years, months and days. fromJson matches each key by its
 * index in options and builds the result positionally, while toJson writes all twelve keys in the
 * same order. No field is required, so an empty object {} gives a RentPaymentFee with every field
 * null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RentPaymentFeeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentPaymentFee>() {
    /**
     * Index 0 to 11 of these names must line up with the branches in fromJson. Each key equals its
     * property name.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "dariFee",
        "totalAmountToBePaid",
        "annualAmount",
        "paymentYears",
        "paymentMonths",
        "paymentDays",
        "before2019",
        "after2019",
        "due",
        "totalRentAmountToBePaid",
        "totalVatToBePaid",
        "totalDariAmount"
    )

    /**
     * Shared by the four DariFee fields. "dariFee" only labels errors and does not restrict which
     * key is read.
     */
    val nullableDariFeeAdapter: JsonAdapter<DariFee?> =
        moshi.adapter(DariFee::class.java, emptySet(), "dariFee")

    val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmountToBePaid")

    /**
     * Used for paymentYears, paymentMonths and paymentDays. A JSON null stays null instead of
     * turning into zero.
     */
    val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "paymentYears")

    /**
     * Missing keys and JSON nulls both leave a field null, and this method throws no
     * missing-property error. If a key repeats, its last value is kept.
     */
    override fun fromJson(reader: JsonReader): RentPaymentFee {
        reader.beginObject()
        var dariFee: DariFee? = null
        var totalAmountToBePaid: Double? = null
        var annualAmount: Double? = null
        var paymentYears: Int? = null
        var paymentMonths: Int? = null
        var paymentDays: Int? = null
        var before2019: DariFee? = null
        var after2019: DariFee? = null
        var due: DariFee? = null
        var totalRentAmountToBePaid: Double? = null
        var totalVatToBePaid: Double? = null
        var totalDariAmount: Double? = null


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dariFee = nullableDariFeeAdapter.fromJson(reader)
                1 -> totalAmountToBePaid = nullableDoubleAdapter.fromJson(reader)
                2 -> annualAmount = nullableDoubleAdapter.fromJson(reader)
                3 -> paymentYears = nullableIntAdapter.fromJson(reader)
                4 -> paymentMonths = nullableIntAdapter.fromJson(reader)
                5 -> paymentDays = nullableIntAdapter.fromJson(reader)
                6 -> before2019 = nullableDariFeeAdapter.fromJson(reader)
                7 -> after2019 = nullableDariFeeAdapter.fromJson(reader)
                8 -> due = nullableDariFeeAdapter.fromJson(reader)
                9 -> totalRentAmountToBePaid = nullableDoubleAdapter.fromJson(reader)
                10 -> totalVatToBePaid = nullableDoubleAdapter.fromJson(reader)
                11 -> totalDariAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed positionally in constructor order, so adding a field means updating
        // options, the when branches and this call together.
        return RentPaymentFee(
            dariFee,
            totalAmountToBePaid,
            annualAmount,
            paymentYears,
            paymentMonths,
            paymentDays,
            before2019,
            after2019,
            due,
            totalRentAmountToBePaid,
            totalVatToBePaid,
            totalDariAmount
        )
    }

    /**
     * A null value throws instead of writing JSON null. Otherwise each of the twelve keys is
     * written in options order, including those whose value is null.
     */
    override fun toJson(writer: JsonWriter, value: RentPaymentFee?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dariFee")
        nullableDariFeeAdapter.toJson(writer, value.dariFee)
        writer.name("totalAmountToBePaid")
        nullableDoubleAdapter.toJson(writer, value.totalAmountToBePaid)
        writer.name("annualAmount")
        nullableDoubleAdapter.toJson(writer, value.annualAmount)
        writer.name("paymentYears")
        nullableIntAdapter.toJson(writer, value.paymentYears)
        writer.name("paymentMonths")
        nullableIntAdapter.toJson(writer, value.paymentMonths)
        writer.name("paymentDays")
        nullableIntAdapter.toJson(writer, value.paymentDays)
        writer.name("before2019")
        nullableDariFeeAdapter.toJson(writer, value.before2019)
        writer.name("after2019")
        nullableDariFeeAdapter.toJson(writer, value.after2019)
        writer.name("due")
        nullableDariFeeAdapter.toJson(writer, value.due)
        writer.name("totalRentAmountToBePaid")
        nullableDoubleAdapter.toJson(writer, value.totalRentAmountToBePaid)
        writer.name("totalVatToBePaid")
        nullableDoubleAdapter.toJson(writer, value.totalVatToBePaid)
        writer.name("totalDariAmount")
        nullableDoubleAdapter.toJson(writer, value.totalDariAmount)
        writer.endObject()
    }

    /**
     * The returned label only names the adapter in logs or debug output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RentPaymentFee)"
    }
}
