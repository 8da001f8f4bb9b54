/*
 * Converts ApplicationDetails to and from JSON objects for Moshi. fromJson walks the object key by
 * key, sends each known key through a shared per-type adapter into a local variable, and records
 * in a bitmask which defaulted keys appeared. If all three defaulted keys appeared, it calls the
 * public constructor directly. Otherwise it passes the mask to Kotlin's default-arguments
 * constructor, which is found by reflection once and cached, so missing keys take their declared
 * defaults. toJson writes every property back under the same names and in the same order.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class ApplicationDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplicationDetails>() {
  /**
   * Key order fixes the index that selectName returns, and the when branches and mask bits in
   * fromJson depend on it. Inserting or reordering a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationAdminStatus",
      "applicationId", "applicationNumber", "applicationStatus", "applicationStatusAr",
      "applicationStatusEn", "applicationType", "canCancel", "initiatorName", "initiatorNameAr",
      "initiatorUserId", "plotID", "progressStatus", "registrationDate", "rejectionReason",
      "workflowID", "paymentDone", "happinessMeter", "initiator")

  /**
   * Serves all nine String properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "applicationAdminStatus")

  /**
   * Serves the four Long properties. javaObjectType requests boxed java.lang.Long so that the
   * value can be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "applicationId")

  /**
   * Serves the four Boolean properties, including the three that have defaults.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")

  /**
   * The Date format read and written is whatever adapter the supplied Moshi resolves for Date.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "registrationDate")

  private val nullableRejectReasonAdapter: JsonAdapter<RejectReason?> =
      moshi.adapter(RejectReason::class.java, emptySet(), "rejectionReason")

  @Volatile
  private var constructorRef: Constructor<ApplicationDetails>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApplicationDetails").append(')')
  }

  /**
   * Returns a new instance on each call. A key missing from the JSON leaves its property null
   * unless it is one of the three defaulted ones, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): ApplicationDetails? {
    var applicationAdminStatus: String? = null
    var applicationId: Long? = null
    var applicationNumber: String? = null
    var applicationStatus: String? = null
    var applicationStatusAr: String? = null
    var applicationStatusEn: String? = null
    var applicationType: String? = null
    var canCancel: Boolean? = null
    var initiatorName: String? = null
    var initiatorNameAr: String? = null
    var initiatorUserId: Long? = null
    var plotID: Long? = null
    var progressStatus: String? = null
    var registrationDate: Date? = null
    var rejectionReason: RejectReason? = null
    var workflowID: Long? = null
    var paymentDone: Boolean? = null
    var happinessMeter: Boolean? = null
    var initiator: Boolean? = null
    // A cleared bit marks a defaulted property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included, so
          // extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          applicationAdminStatus = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          applicationId = nullableLongAdapter.fromJson(reader)
        }
        2 -> {
          applicationNumber = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          applicationStatus = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          applicationStatusAr = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          applicationStatusEn = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          applicationType = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          canCancel = nullableBooleanAdapter.fromJson(reader)
        }
        8 -> {
          initiatorName = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          initiatorNameAr = nullableStringAdapter.fromJson(reader)
        }
        10 -> {
          initiatorUserId = nullableLongAdapter.fromJson(reader)
        }
        11 -> {
          plotID = nullableLongAdapter.fromJson(reader)
        }
        12 -> {
          progressStatus = nullableStringAdapter.fromJson(reader)
        }
        13 -> {
          registrationDate = nullableDateAdapter.fromJson(reader)
        }
        14 -> {
          rejectionReason = nullableRejectReasonAdapter.fromJson(reader)
        }
        15 -> {
          workflowID = nullableLongAdapter.fromJson(reader)
        }
        16 -> {
          paymentDone = nullableBooleanAdapter.fromJson(reader)
          // Clears bit 16, the position of paymentDone among the constructor parameters, to mark
          // the key as present even if its value was null. Bits 17 and 18 below do the same for
          // the next two keys.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          happinessMeter = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          initiator = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfff8ffff is all ones except bits 16 to 18, so equality means all three defaulted keys were
    // present. Example: JSON with paymentDone and initiator but no happinessMeter leaves mask0 at
    // 0xfffaffff, so the else branch runs and happinessMeter becomes false.
    return if (mask0 == 0xfff8ffff.toInt()) {
      ApplicationDetails(
        applicationAdminStatus = applicationAdminStatus,
        applicationId = applicationId,
        applicationNumber = applicationNumber,
        applicationStatus = applicationStatus,
        applicationStatusAr = applicationStatusAr,
        applicationStatusEn = applicationStatusEn,
        applicationType = applicationType,
        canCancel = canCancel,
        initiatorName = initiatorName,
        initiatorNameAr = initiatorNameAr,
        initiatorUserId = initiatorUserId,
        plotID = plotID,
        progressStatus = progressStatus,
        registrationDate = registrationDate,
        rejectionReason = rejectionReason,
        workflowID = workflowID,
        paymentDone = paymentDone,
        happinessMeter = happinessMeter,
        initiator = initiator
        )
    } else {
      // The parameter types mirror the primary constructor, followed by the Int mask and the
      // marker type of Kotlin's synthetic default-arguments constructor. Any change to the data
      // class's properties must be matched here and in newInstance.
      val localConstructor: Constructor<ApplicationDetails> = this.constructorRef ?:
          ApplicationDetails::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, Date::class.java, RejectReason::class.java, Long::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the same order. For each set bit in mask0, the constructor ignores the
      // passed null and uses the declared default, and the trailing null fills the marker slot.
      localConstructor.newInstance(
          applicationAdminStatus,
          applicationId,
          applicationNumber,
          applicationStatus,
          applicationStatusAr,
          applicationStatusEn,
          applicationType,
          canCancel,
          initiatorName,
          initiatorNameAr,
          initiatorUserId,
          plotID,
          progressStatus,
          registrationDate,
          rejectionReason,
          workflowID,
          paymentDone,
          happinessMeter,
          initiator,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all nineteen properties in options order. Whether null entries appear in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationAdminStatus")
    nullableStringAdapter.toJson(writer, value.applicationAdminStatus)
    writer.name("applicationId")
    nullableLongAdapter.toJson(writer, value.applicationId)
    writer.name("applicationNumber")
    nullableStringAdapter.toJson(writer, value.applicationNumber)
    writer.name("applicationStatus")
    nullableStringAdapter.toJson(writer, value.applicationStatus)
    writer.name("applicationStatusAr")
    nullableStringAdapter.toJson(writer, value.applicationStatusAr)
    writer.name("applicationStatusEn")
    nullableStringAdapter.toJson(writer, value.applicationStatusEn)
    writer.name("applicationType")
    nullableStringAdapter.toJson(writer, value.applicationType)
    writer.name("canCancel")
    nullableBooleanAdapter.toJson(writer, value.canCancel)
    writer.name("initiatorName")
    nullableStringAdapter.toJson(writer, value.initiatorName)
    writer.name("initiatorNameAr")
    nullableStringAdapter.toJson(writer, value.initiatorNameAr)
    writer.name("initiatorUserId")
    nullableLongAdapter.toJson(writer, value.initiatorUserId)
    writer.name("plotID")
    nullableLongAdapter.toJson(writer, value.plotID)
    writer.name("progressStatus")
    nullableStringAdapter.toJson(writer, value.progressStatus)
    writer.name("registrationDate")
    nullableDateAdapter.toJson(writer, value.registrationDate)
    writer.name("rejectionReason")
    nullableRejectReasonAdapter.toJson(writer, value.rejectionReason)
    writer.name("workflowID")
    nullableLongAdapter.toJson(writer, value.workflowID)
    writer.name("paymentDone")
    // Defaulted properties are written like the rest, so a round trip keeps an explicit null
    // paymentDone as null instead of restoring true.
    nullableBooleanAdapter.toJson(writer, value.paymentDone)
    writer.name("happinessMeter")
    nullableBooleanAdapter.toJson(writer, value.happinessMeter)
    writer.name("initiator")
    nullableBooleanAdapter.toJson(writer, value.initiator)
    writer.endObject()
  }
}
