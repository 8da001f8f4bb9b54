/*
 * Converts LeaseApplicationReviewResponse to and from JSON with Moshi, mapping 36 JSON keys onto
 * constructor parameters and handing each value to a child adapter that is resolved once from the
 * Moshi instance when the adapter is built. Reading stores every known key in a local and skips
 * unknown keys. It also records, in two bit masks, which of the parameters that have defaults were
 * present. If all of them were present it calls the constructor directly; otherwise it looks up
 * and caches the defaults constructor by reflection and passes the masks so absent ones take their
 * declared defaults. Writing emits all 36 keys in a fixed order, so the options list, the when
 * branches and the write calls must be kept in step.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.applicationbuilding.UnitResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Holds one child adapter per value type, shared by every key of that type, plus a lazily cached
 * reflective constructor; one instance serves any number of reads and writes.
 */
public class LeaseApplicationReviewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaseApplicationReviewResponse>() {
  /**
   * A name's position in this list is the number selectName returns, so branch 0 is applicationId
   * and branch 35 is cancelDate; inserting or reordering a name shifts every branch after it.
   * These are JSON keys, and some, such as individual, rental and randomKey, feed differently
   * named properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId",
      "applicationType", "key", "appendixList", "contractNo", "billPaymentMethod",
      "billPaymentMethodAr", "diplomatic", "government", "property", "individual", "rental",
      "company", "occupants", "owners", "lessor", "primaryLessor", "municipalityCharges",
      "applicationDetails", "status", "tenant", "pmaContractExist", "allowFirstPartyAccess",
      "primaryContact", "acknowledgementDetail", "moreThanOneYear", "sharedPremiseNumber",
      "selectedPlotIds", "multipleUnit", "randomKey", "allowedCancelWindow", "showEtisalatBanner",
      "etisalatLeadId", "terminatedDate", "closedDate", "cancelDate")

  /**
   * The third argument is only the field name Moshi reports if this lookup fails. The boxed Long
   * type lets a JSON null come back as null instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "applicationId")

  /**
   * Shared by all seven string-valued keys: applicationType, key, contractNo, both bill payment
   * keys, status and the lead id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "applicationType")

  private val nullableListOfLeaseApplicationReviewAppendixResponseAdapter:
      JsonAdapter<List<LeaseApplicationReviewAppendixResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LeaseApplicationReviewAppendixResponse::class.java), emptySet(), "appendixes")

  /**
   * Shared by all ten boolean keys; the boxed type lets JSON null map to null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "diplomatic")

  private val nullableLeasePropertyAdapter: JsonAdapter<LeaseProperty?> =
      moshi.adapter(LeaseProperty::class.java, emptySet(), "property")

  private val nullableTenantDetailsAdapter: JsonAdapter<TenantDetails?> =
      moshi.adapter(TenantDetails::class.java, emptySet(), "tenant")

  private val nullableRentDetailsAdapter: JsonAdapter<RentDetails?> =
      moshi.adapter(RentDetails::class.java, emptySet(), "rentDetails")

  private val nullableCompanyDetailsAdapter: JsonAdapter<CompanyDetails?> =
      moshi.adapter(CompanyDetails::class.java, emptySet(), "companyDetails")

  private val nullableListOfOccupantAdapter: JsonAdapter<List<Occupant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Occupant::class.java), emptySet(),
      "occupants")

  private val nullableListOfOwnerAdapter: JsonAdapter<List<Owner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Owner::class.java), emptySet(),
      "owners")

  /**
   * Used for both the lessor key and the primaryLessor key.
   */
  private val nullableLessorAdapter: JsonAdapter<Lessor?> =
      moshi.adapter(Lessor::class.java, emptySet(), "lessor")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "municipalityCharges")

  private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
      moshi.adapter(ApplicationDetails::class.java, emptySet(), "applicationDetails")

  private val nullablePrimaryContactResponseAdapter: JsonAdapter<PrimaryContactResponse?> =
      moshi.adapter(PrimaryContactResponse::class.java, emptySet(), "primaryContact")

  private val nullableAcknowledgementDetailAdapter: JsonAdapter<AcknowledgementDetail?> =
      moshi.adapter(AcknowledgementDetail::class.java, emptySet(), "acknowledgementDetail")

  private val nullableListOfUnitResponseAdapter: JsonAdapter<List<UnitResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UnitResponse::class.java),
      emptySet(), "selectedPlotIds")

  private val nullableAllowedCancelWindowAdapter: JsonAdapter<AllowedCancelWindow?> =
      moshi.adapter(AllowedCancelWindow::class.java, emptySet(), "allowedCancelWindow")

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must supply one, or
   * building this adapter throws. It is shared by the three date keys.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "terminatedDate")

  @Volatile
  private var constructorRef: Constructor<LeaseApplicationReviewResponse>? = null

  /**
   * Expects the reader to sit at the start of a JSON object, because beginObject throws on
   * anything else, including a top-level null. A key absent from the object leaves its local at
   * null, or at its declared default when that parameter has one.
   */
  public override fun fromJson(reader: JsonReader): LeaseApplicationReviewResponse? {
    var applicationId: Long? = null
    var applicationType: String? = null
    var key: String? = null
    var appendixes: List<LeaseApplicationReviewAppendixResponse>? = null
    var contractNo: String? = null
    var billPaymentMethod: String? = null
    var billPaymentMethodAr: String? = null
    var diplomatic: Boolean? = null
    var government: Boolean? = null
    var property: LeaseProperty? = null
    var individual: TenantDetails? = null
    var rental: RentDetails? = null
    var company: CompanyDetails? = null
    var occupants: List<Occupant>? = null
    var owners: List<Owner>? = null
    var lessor: Lessor? = null
    var lessor2: Lessor? = null
    var municipalityCharges: Double? = null
    var applicationDetails: ApplicationDetails? = null
    var status: String? = null
    var tenant: Boolean? = null
    var pmaContractExist: Boolean? = null
    var allowFirstPartyAccess: Boolean? = null
    var primaryContact: PrimaryContactResponse? = null
    var acknowledgementDetail: AcknowledgementDetail? = null
    var moreThanOneYear: Boolean? = null
    var sharedPremiseNumber: Boolean? = null
    var selectedPlotIds: List<UnitResponse>? = null
    var multipleUnit: Boolean? = null
    var randomKey: Boolean? = null
    var allowedCancelWindow: AllowedCancelWindow? = null
    var showEtisalatBanner: Boolean? = null
    var etisalatLeadId: String? = null
    var terminatedDate: Date? = null
    var closedDate: Date? = null
    var cancelDate: Date? = null
    // Both masks start with every bit set, meaning "use the default". A branch clears the bit
    // whose position equals the constructor parameter index, with mask1 bit 0 standing for
    // parameter 32, and the defaults constructor ignores the passed value wherever a bit is still
    // set.
    var mask0 = -1
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Only branches for parameters that have a default touch a mask; the others just assign. A
      // key repeated in the object is read again, and the last value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array.
          reader.skipValue()
        }
        0 -> {
          applicationId = nullableLongAdapter.fromJson(reader)
          // Clears bit 0 because applicationId is parameter 0. The bit is cleared even when the
          // JSON value is null, so an explicit null replaces the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> applicationType = nullableStringAdapter.fromJson(reader)
        2 -> key = nullableStringAdapter.fromJson(reader)
        // The JSON key appendixList fills the appendixes parameter.
        3 -> appendixes = nullableListOfLeaseApplicationReviewAppendixResponseAdapter.fromJson(reader)
        4 -> contractNo = nullableStringAdapter.fromJson(reader)
        5 -> billPaymentMethod = nullableStringAdapter.fromJson(reader)
        6 -> billPaymentMethodAr = nullableStringAdapter.fromJson(reader)
        7 -> diplomatic = nullableBooleanAdapter.fromJson(reader)
        8 -> government = nullableBooleanAdapter.fromJson(reader)
        9 -> property = nullableLeasePropertyAdapter.fromJson(reader)
        10 -> individual = nullableTenantDetailsAdapter.fromJson(reader)
        11 -> rental = nullableRentDetailsAdapter.fromJson(reader)
        12 -> company = nullableCompanyDetailsAdapter.fromJson(reader)
        13 -> occupants = nullableListOfOccupantAdapter.fromJson(reader)
        14 -> owners = nullableListOfOwnerAdapter.fromJson(reader)
        15 -> lessor = nullableLessorAdapter.fromJson(reader)
        // The primaryLessor key is read into lessor2, which is passed as primaryLessor.
        16 -> lessor2 = nullableLessorAdapter.fromJson(reader)
        17 -> municipalityCharges = nullableDoubleAdapter.fromJson(reader)
        18 -> applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
        19 -> status = nullableStringAdapter.fromJson(reader)
        20 -> {
          tenant = nullableBooleanAdapter.fromJson(reader)
          // Bit 20 belongs to isTenant, parameter 20. The JSON key tenant feeds isTenant, while
          // the tenant property comes from the individual key.
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          pmaContractExist = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          allowFirstPartyAccess = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          primaryContact = nullablePrimaryContactResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        // acknowledgementDetail, parameter 24, has no default, so bit 24 stays set and appears in
        // the expected value checked after the loop.
        24 -> acknowledgementDetail = nullableAcknowledgementDetailAdapter.fromJson(reader)
        25 -> {
          moreThanOneYear = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          sharedPremiseNumber = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          selectedPlotIds = nullableListOfUnitResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          multipleUnit = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          randomKey = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          allowedCancelWindow = nullableAllowedCancelWindowAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          showEtisalatBanner = nullableBooleanAdapter.fromJson(reader)
          // Clearing bit 31 uses up mask0; parameters from 32 on are tracked in mask1.
          mask0 = mask0 and 0x7fffffff.toInt()
        }
        32 -> {
          etisalatLeadId = nullableStringAdapter.fromJson(reader)
          // Parameter 32 maps to bit 0 of mask1. The three date keys after it have no defaults and
          // leave both masks alone.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> terminatedDate = nullableDateAdapter.fromJson(reader)
        34 -> closedDate = nullableDateAdapter.fromJson(reader)
        35 -> cancelDate = nullableDateAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // When every defaulted key was read, mask0 keeps only bits 1 to 19 and 24 (0x010ffffe) and
    // mask1 lacks only bit 0. Example: an object missing only the tenant key leaves bit 20 set, so
    // mask0 is 0x011ffffe, the test fails, and the reflective branch lets isTenant take its
    // default.
    if (mask0 == 0x010ffffe && mask1 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LeaseApplicationReviewResponse(
          applicationId = applicationId,
          applicationType = applicationType,
          key = key,
          appendixes = appendixes,
          contractNo = contractNo,
          billPaymentMethod = billPaymentMethod,
          billPaymentMethodAr = billPaymentMethodAr,
          diplomatic = diplomatic,
          government = government,
          property = property,
          tenant = individual,
          rentDetails = rental,
          companyDetails = company,
          occupants = occupants,
          owners = owners,
          lessor = lessor,
          primaryLessor = lessor2,
          municipalityCharges = municipalityCharges,
          applicationDetails = applicationDetails,
          status = status,
          isTenant = tenant,
          pmaContractExist = pmaContractExist,
          allowFirstPartyAccess = allowFirstPartyAccess,
          primaryContact = primaryContact,
          acknowledgementDetail = acknowledgementDetail,
          moreThanOneYear = moreThanOneYear,
          sharedPremiseNumber = sharedPremiseNumber,
          selectedPlotIds = selectedPlotIds,
          isMultiUnit = multipleUnit,
          isBudgetUnit = randomKey,
          allowedCancelWindow = allowedCancelWindow,
          showEtisalatBanner = showEtisalatBanner,
          etisalatLeadId = etisalatLeadId,
          terminatedDate = terminatedDate,
          closedDate = closedDate,
          cancelDate = cancelDate
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LeaseApplicationReviewResponse> =
          this.constructorRef ?:
          LeaseApplicationReviewResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
              String::class.java, String::class.java, List::class.java, String::class.java,
              String::class.java, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, LeaseProperty::class.java, TenantDetails::class.java,
              RentDetails::class.java, CompanyDetails::class.java, List::class.java,
              List::class.java, Lessor::class.java, Lessor::class.java, Double::class.javaObjectType,
              ApplicationDetails::class.java, String::class.java, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              PrimaryContactResponse::class.java, AcknowledgementDetail::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, List::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType,
              AllowedCancelWindow::class.java, Boolean::class.javaObjectType, String::class.java,
              Date::class.java, Date::class.java, Date::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The arguments must match the order and types of the lookup above: the 36 values, then
      // mask0 and mask1 boxed into the two int parameters, then null for the marker parameter. Any
      // exception the constructor throws reaches the caller wrapped in InvocationTargetException.
      return localConstructor.newInstance(applicationId, applicationType, key, appendixes,
          contractNo, billPaymentMethod, billPaymentMethodAr, diplomatic, government, property,
          individual, rental, company, occupants, owners, lessor, lessor2, municipalityCharges,
          applicationDetails, status, tenant, pmaContractExist, allowFirstPartyAccess,
          primaryContact, acknowledgementDetail, moreThanOneYear, sharedPremiseNumber,
          selectedPlotIds, multipleUnit, randomKey, allowedCancelWindow, showEtisalatBanner,
          etisalatLeadId, terminatedDate, closedDate, cancelDate, mask0, mask1, null)
    }
  }

  /**
   * Writes every property under its JSON key, in the same order as options. Null properties still
   * go through their child adapters, so whether they appear as null or are dropped follows the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: LeaseApplicationReviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in a fixed order regardless of which properties are null, so the output
    // always has the same shape.
    writer.beginObject()
    writer.name("applicationId")
    nullableLongAdapter.toJson(writer, value_.applicationId)

    writer.name("applicationType")
    nullableStringAdapter.toJson(writer, value_.applicationType)

    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)

    writer.name("appendixList")
    nullableListOfLeaseApplicationReviewAppendixResponseAdapter.toJson(writer, value_.appendixes)

    writer.name("contractNo")
    nullableStringAdapter.toJson(writer, value_.contractNo)

    writer.name("billPaymentMethod")
    nullableStringAdapter.toJson(writer, value_.billPaymentMethod)

    writer.name("billPaymentMethodAr")
    nullableStringAdapter.toJson(writer, value_.billPaymentMethodAr)

    writer.name("diplomatic")
    nullableBooleanAdapter.toJson(writer, value_.diplomatic)

    writer.name("government")
    nullableBooleanAdapter.toJson(writer, value_.government)

    writer.name("property")
    nullableLeasePropertyAdapter.toJson(writer, value_.property)

    writer.name("individual")
    // The tenant property is written under the key individual, mirroring branch 10 of fromJson.
    nullableTenantDetailsAdapter.toJson(writer, value_.tenant)

    writer.name("rental")
    nullableRentDetailsAdapter.toJson(writer, value_.rentDetails)

    writer.name("company")
    nullableCompanyDetailsAdapter.toJson(writer, value_.companyDetails)

    writer.name("occupants")
    nullableListOfOccupantAdapter.toJson(writer, value_.occupants)

    writer.name("owners")
    nullableListOfOwnerAdapter.toJson(writer, value_.owners)

    writer.name("lessor")
    nullableLessorAdapter.toJson(writer, value_.lessor)

    writer.name("primaryLessor")
    nullableLessorAdapter.toJson(writer, value_.primaryLessor)

    writer.name("municipalityCharges")
    nullableDoubleAdapter.toJson(writer, value_.municipalityCharges)

    writer.name("applicationDetails")
    nullableApplicationDetailsAdapter.toJson(writer, value_.applicationDetails)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)

    // isTenant goes out under the key tenant, so a round trip through fromJson restores it into
    // the same parameter.
    writer.name("tenant")
    nullableBooleanAdapter.toJson(writer, value_.isTenant)

    writer.name("pmaContractExist")
    nullableBooleanAdapter.toJson(writer, value_.pmaContractExist)

    writer.name("allowFirstPartyAccess")
    nullableBooleanAdapter.toJson(writer, value_.allowFirstPartyAccess)

    writer.name("primaryContact")
    nullablePrimaryContactResponseAdapter.toJson(writer, value_.primaryContact)

    writer.name("acknowledgementDetail")
    nullableAcknowledgementDetailAdapter.toJson(writer, value_.acknowledgementDetail)

    writer.name("moreThanOneYear")
    nullableBooleanAdapter.toJson(writer, value_.moreThanOneYear)

    writer.name("sharedPremiseNumber")
    nullableBooleanAdapter.toJson(writer, value_.sharedPremiseNumber)

    writer.name("selectedPlotIds")
    nullableListOfUnitResponseAdapter.toJson(writer, value_.selectedPlotIds)

    writer.name("multipleUnit")
    nullableBooleanAdapter.toJson(writer, value_.isMultiUnit)

    writer.name("randomKey")
    // isBudgetUnit is written under randomKey, matching branch 29 when read back.
    nullableBooleanAdapter.toJson(writer, value_.isBudgetUnit)

    writer.name("allowedCancelWindow")
    nullableAllowedCancelWindowAdapter.toJson(writer, value_.allowedCancelWindow)

    writer.name("showEtisalatBanner")
    nullableBooleanAdapter.toJson(writer, value_.showEtisalatBanner)

    writer.name("etisalatLeadId")
    nullableStringAdapter.toJson(writer, value_.etisalatLeadId)

    writer.name("terminatedDate")
    nullableDateAdapter.toJson(writer, value_.terminatedDate)

    writer.name("closedDate")
    nullableDateAdapter.toJson(writer, value_.closedDate)

    writer.name("cancelDate")
    nullableDateAdapter.toJson(writer, value_.cancelDate)

    // Closes the object opened at the top; a child adapter that threw earlier leaves the writer
    // inside the unfinished object.
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the target type; 52 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LeaseApplicationReviewResponse").append(')') }
}
