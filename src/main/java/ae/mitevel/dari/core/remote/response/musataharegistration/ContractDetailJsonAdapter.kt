/*
 * Converts ContractDetail to and from a JSON object of ten optional fields through Moshi's
 * streaming reader and writer. The constructor resolves four adapters, one per value type, and
 * each is shared by every field of that type: Double for the two amounts, Date for the three
 * dates, String for the four text fields and a list adapter for permissions. fromJson fills local
 * slots by option index and builds the record at the end. toJson writes all ten names in the
 * table's order.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class ContractDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContractDetail>() {
    /**
     * Each name's index here is its branch number in fromJson, so inserting or reordering a name
     * shifts every later branch; "permissions" at index 6 feeds the list adapter.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "annualRent",
        "contractEndDate",
        "contractNumber",
        "contractStartDate",
        "contractTypAr",
        "contractTypEn",
        "permissions",
        "registrationDate",
        "status",
        "contractAmount",
    )

    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "annualRent",
    )

    /**
     * How dates are read and written depends on the Date adapter this Moshi instance supplies;
     * this class sets no format of its own.
     */
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "contractEndDate",
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "contractNumber",
    )

    /**
     * Builds the runtime type List<Integer> so that Moshi resolves a collection adapter whose
     * elements use the Integer adapter. A value for "permissions" that is neither an array nor
     * null makes the read fail.
     */
    val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "permissions",
    )

    override fun fromJson(reader: JsonReader): ContractDetail {
        var annualRent: Double? = null
        var contractEndDate: Date? = null
        var contractNumber: String? = null
        var contractStartDate: Date? = null
        var contractTypAr: String? = null
        var contractTypEn: String? = null
        var permissions: List<Int>? = null
        var registrationDate: Date? = null
        var status: String? = null
        var contractAmount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order and may repeat, with the last one winning; any of the
            // ten that is missing stays null in the result.
            when (reader.selectName(options)) {
                0 -> annualRent = nullableDoubleAdapter.fromJson(reader)
                1 -> contractEndDate = nullableDateAdapter.fromJson(reader)
                2 -> contractNumber = nullableStringAdapter.fromJson(reader)
                3 -> contractStartDate = nullableDateAdapter.fromJson(reader)
                4 -> contractTypAr = nullableStringAdapter.fromJson(reader)
                5 -> contractTypEn = nullableStringAdapter.fromJson(reader)
                6 -> permissions = nullableListOfIntAdapter.fromJson(reader)
                7 -> registrationDate = nullableDateAdapter.fromJson(reader)
                8 -> status = nullableStringAdapter.fromJson(reader)
                9 -> contractAmount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Needed because selectName returns -1 without consuming an unknown name;
                    // skipValue then steps over its whole value, including nested objects or
                    // arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; the record is built only after the whole object has been
        // read.
        reader.endObject()
        return ContractDetail(
            annualRent = annualRent,
            contractEndDate = contractEndDate,
            contractNumber = contractNumber,
            contractStartDate = contractStartDate,
            contractTypAr = contractTypAr,
            contractTypEn = contractTypEn,
            permissions = permissions,
            registrationDate = registrationDate,
            status = status,
            contractAmount = contractAmount,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        detail: ContractDetail?,
    ) {
        // A null record is refused here. Null properties go to the field adapters, which emit a
        // JSON null, or drop the pair when the writer does not serialize nulls.
        if (detail == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order follows the options table, whatever order the keys had when read.
        writer.beginObject()
        writer.name("annualRent")
        nullableDoubleAdapter.toJson(writer, detail.annualRent)
        writer.name("contractEndDate")
        nullableDateAdapter.toJson(writer, detail.contractEndDate)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, detail.contractNumber)
        writer.name("contractStartDate")
        nullableDateAdapter.toJson(writer, detail.contractStartDate)
        writer.name("contractTypAr")
        nullableStringAdapter.toJson(writer, detail.contractTypAr)
        writer.name("contractTypEn")
        nullableStringAdapter.toJson(writer, detail.contractTypEn)
        writer.name("permissions")
        nullableListOfIntAdapter.toJson(writer, detail.permissions)
        writer.name("registrationDate")
        nullableDateAdapter.toJson(writer, detail.registrationDate)
        writer.name("status")
        nullableStringAdapter.toJson(writer, detail.status)
        writer.name("contractAmount")
        nullableDoubleAdapter.toJson(writer, detail.contractAmount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContractDetail)"
}
