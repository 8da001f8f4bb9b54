/*
 * Converts a LongLeaseMusatahaApplicationDetailsResponse to and from a JSON object using Moshi.
 * The constructor resolves one delegate adapter for each distinct field type; the list fields use
 * parameterized List types so that their elements go through the Owner and Tenant adapters.
 * fromJson walks the object's keys, sends each known key to its delegate and skips any other key,
 * then builds the response from whatever was read. None of the eight fields is required, so absent
 * or null keys simply stay null. toJson writes all eight keys in a fixed order and leaves out the
 * derived total.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class LongLeaseMusatahaApplicationDetailsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LongLeaseMusatahaApplicationDetailsResponse>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are
   * numbered to match, so reordering the names here means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationDetails",
      "applicationId", "applicationType", "contractDetails", "contractNo", "owners",
      "paymentBreakDown", "tenants")

  /**
   * The last argument is the field name that Moshi uses only to describe a lookup failure.
   */
  private val nullableApplicationDetailsAdapter:
      JsonAdapter<ApplicationDetails?> = moshi.adapter(ApplicationDetails::class.java, emptySet(),
      "applicationDetails")

  /**
   * The boxed javaObjectType lets applicationId come back as null rather than requiring a
   * primitive long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "applicationId")

  /**
   * This one adapter is shared by applicationType and contractNo.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicationType")

  private val nullableContractDetailsAdapter: JsonAdapter<ContractDetails?> =
      moshi.adapter(ContractDetails::class.java, emptySet(), "contractDetails")

  /**
   * A parameterized type is needed here; passing List::class.java alone would lose the Owner
   * element type.
   */
  private val nullableListOfOwnerAdapter: JsonAdapter<List<Owner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Owner::class.java), emptySet(),
      "owners")

  private val nullablePaymentBreakDownAdapter: JsonAdapter<PaymentBreakDown?> =
      moshi.adapter(PaymentBreakDown::class.java, emptySet(), "paymentBreakDown")

  private val nullableListOfTenantAdapter: JsonAdapter<List<Tenant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Tenant::class.java), emptySet(),
      "tenants")

  /**
   * The 65 is only a starting capacity for the builder.
   */
  public override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("LongLeaseMusatahaApplicationDetailsResponse").append(
      ')') }

  public override fun fromJson(reader: JsonReader): LongLeaseMusatahaApplicationDetailsResponse {
    // Each local starts as null, so a missing key yields null in the result; a repeated key keeps
    // its last value.
    var applicationDetails: ApplicationDetails? = null
    var applicationId: Long? = null
    var applicationType: String? = null
    var contractDetails: ContractDetails? = null
    var contractNo: String? = null
    var owners: List<Owner>? = null
    var paymentBreakDown: PaymentBreakDown? = null
    var tenants: List<Tenant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name not in options returns -1 and is skipped together with its value, so extra server
      // fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
        1 -> applicationId = nullableLongAdapter.fromJson(reader)
        2 -> applicationType = nullableStringAdapter.fromJson(reader)
        3 -> contractDetails = nullableContractDetailsAdapter.fromJson(reader)
        4 -> contractNo = nullableStringAdapter.fromJson(reader)
        5 -> owners = nullableListOfOwnerAdapter.fromJson(reader)
        6 -> paymentBreakDown = nullablePaymentBreakDownAdapter.fromJson(reader)
        7 -> tenants = nullableListOfTenantAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The loop has no required-field check, so an empty JSON object {} yields a response whose
    // fields are all null.
    return LongLeaseMusatahaApplicationDetailsResponse(
        applicationDetails = applicationDetails,
        applicationId = applicationId,
        applicationType = applicationType,
        contractDetails = contractDetails,
        contractNo = contractNo,
        owners = owners,
        paymentBreakDown = paymentBreakDown,
        tenants = tenants
    )
  }

  public override fun toJson(writer: JsonWriter, value: LongLeaseMusatahaApplicationDetailsResponse?) {
    // A null value is rejected; callers that need to write null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each key is written even when its value is null; whether it appears in the output depends on
    // the writer's serializeNulls setting. totalToBePaidWithRegistrationAmountAndDariFee is not
    // written because it is rebuilt from paymentBreakDown.
    writer.beginObject()
    writer.name("applicationDetails")
    nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
    writer.name("applicationId")
    nullableLongAdapter.toJson(writer, value.applicationId)
    writer.name("applicationType")
    nullableStringAdapter.toJson(writer, value.applicationType)
    writer.name("contractDetails")
    nullableContractDetailsAdapter.toJson(writer, value.contractDetails)
    writer.name("contractNo")
    nullableStringAdapter.toJson(writer, value.contractNo)
    writer.name("owners")
    nullableListOfOwnerAdapter.toJson(writer, value.owners)
    writer.name("paymentBreakDown")
    nullablePaymentBreakDownAdapter.toJson(writer, value.paymentBreakDown)
    writer.name("tenants")
    nullableListOfTenantAdapter.toJson(writer, value.tenants)
    writer.endObject()
  }
}
