/*
 * Converts ContractDetails to and from a JSON object whose eight keys match its property names.
 * The constructor gets three value adapters from the given Moshi once, and both directions reuse
 * them. The String adapter serves type and number, the Date adapter serves the four dates, and the
 * boxed Double adapter serves the two amounts. Reading fills locals that start as null and builds
 * the object only at the end, so an absent key leaves its property null. Writing always emits
 * every key in one fixed order.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

public class ContractDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContractDetails>() {
  /**
   * Capacity 37 is the exact length: 21 for the prefix, 15 for ContractDetails and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ContractDetails").append(')')
  }

  /**
   * This order fixes the indices selectName returns, 0 for contractType through 7 for
   * totalContractAmount, and the when in fromJson depends on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contractType",
      "contractRegistrationDate", "contractStartDate", "contractEndDate", "paidUntil",
      "contractNumber", "annualRentAmount", "totalContractAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "contractType")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "contractRegistrationDate")

  /**
   * javaObjectType asks for java.lang.Double rather than the primitive, so a JSON null can become
   * a null amount.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "annualRentAmount")

  public override fun fromJson(reader: JsonReader): ContractDetails {
    var contractType: String? = null
    var contractRegistrationDate: Date? = null
    var contractStartDate: Date? = null
    var contractEndDate: Date? = null
    var paidUntil: Date? = null
    var contractNumber: String? = null
    var annualRentAmount: Double? = null
    var totalContractAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For keys paidUntil then extra, this yields 4 and then -1. A repeated key overwrites its
      // earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> contractType = nullableStringAdapter.fromJson(reader)
        1 -> contractRegistrationDate = nullableDateAdapter.fromJson(reader)
        2 -> contractStartDate = nullableDateAdapter.fromJson(reader)
        3 -> contractEndDate = nullableDateAdapter.fromJson(reader)
        4 -> paidUntil = nullableDateAdapter.fromJson(reader)
        5 -> contractNumber = nullableStringAdapter.fromJson(reader)
        6 -> annualRentAmount = nullableDoubleAdapter.fromJson(reader)
        7 -> totalContractAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContractDetails(
      contractType = contractType,
      contractRegistrationDate = contractRegistrationDate,
      contractStartDate = contractStartDate,
      contractEndDate = contractEndDate,
      paidUntil = paidUntil,
      contractNumber = contractNumber,
      annualRentAmount = annualRentAmount,
      totalContractAmount = totalContractAmount,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContractDetails?) {
    // A null object is rejected here rather than written as JSON null, and wrapping this adapter
    // with nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contractType")
    nullableStringAdapter.toJson(writer, value_.contractType)
    writer.name("contractRegistrationDate")
    nullableDateAdapter.toJson(writer, value_.contractRegistrationDate)
    writer.name("contractStartDate")
    nullableDateAdapter.toJson(writer, value_.contractStartDate)
    writer.name("contractEndDate")
    nullableDateAdapter.toJson(writer, value_.contractEndDate)
    writer.name("paidUntil")
    nullableDateAdapter.toJson(writer, value_.paidUntil)
    writer.name("contractNumber")
    nullableStringAdapter.toJson(writer, value_.contractNumber)
    writer.name("annualRentAmount")
    nullableDoubleAdapter.toJson(writer, value_.annualRentAmount)
    writer.name("totalContractAmount")
    nullableDoubleAdapter.toJson(writer, value_.totalContractAmount)
    writer.endObject()
  }
}
