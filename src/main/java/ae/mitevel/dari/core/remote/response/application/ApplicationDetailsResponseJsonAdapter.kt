/*
 * Converts JSON objects to ApplicationDetailsResponse and back with Moshi. fromJson walks the
 * object's keys once and matches each against a fixed name table. It decodes the value with one of
 * six shared per-type adapters and clears one bit per seen property in an Int mask. The mask then
 * picks either a direct constructor call or a cached reflective constructor that fills absent
 * properties with their defaults. toJson writes every property in table order, and the adapters
 * and name table are built once in the constructor and reused on every call.
 */
package ae.mitevel.dari.core.remote.response.application

import ae.mitevel.dari.core.remote.response.DocumentUploadDotNetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class ApplicationDetailsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationDetailsResponse>() {
  /**
   * The position of each name in this table is the number selectName returns, and the when
   * branches in fromJson and their mask bits depend on that order, so adding or moving a name
   * means renumbering both. The key here is "paidby" with a lower-case b, while the property it
   * fills is paidBy.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId",
      "applicationNumber", "applicationType", "plotID", "registrationDate", "highPriority",
      "applicationStatusEn", "applicationStatusAr", "applicationAdminStatus", "initiatorUserId",
      "initiatorName", "initiatorNameAr", "initiatorEmail", "initiatorMobile", "initiatorEid",
      "initiatorUnifiedNumber", "creationDate", "applicationStatus", "progressStatus", "initiator",
      "canCancel", "submittedDate", "rejectionReason", "paidby", "uploadedDocuments")

  /**
   * Nullable adapter shared by all three Long properties, so a JSON null yields null instead of an
   * error. The last argument only names a property in error messages, and it says applicationId
   * even when plotID or initiatorUserId is being read.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "applicationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "applicationNumber")

  /**
   * The Moshi instance passed in must be able to supply a Date adapter, because the lookup runs
   * here when this adapter is built, so a missing one fails at construction rather than on the
   * first parse.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java,
      emptySet(), "registrationDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "initiator")

  private val nullableRejectionReasonAdapter: JsonAdapter<RejectionReason?> =
      moshi.adapter<RejectionReason?>(RejectionReason::class.java, emptySet(), "rejectionReason")

  private val nullableListOfDocumentUploadDotNetResponseAdapter:
      JsonAdapter<List<DocumentUploadDotNetResponse>?> =
      moshi.adapter<List<DocumentUploadDotNetResponse>?>(Types.newParameterizedType(List::class.java,
      DocumentUploadDotNetResponse::class.java), emptySet(), "uploadedDocuments")

  @Volatile
  private var constructorRef: Constructor<ApplicationDetailsResponse>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ApplicationDetailsResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): ApplicationDetailsResponse {
    // Bit i stands for the property at name-table index i and is cleared when that key is read.
    // Starting from -1, which has all 32 bits set, a fully populated object ends at 0xff000000,
    // and any low bit still set marks a property that was absent.
    var mask0: Int = -1
    var applicationId: Long? = null
    var applicationNumber: String? = null
    var applicationType: String? = null
    var plotID: Long? = null
    var registrationDate: Date? = null
    var highPriority: String? = null
    var applicationStatusEn: String? = null
    var applicationStatusAr: String? = null
    var applicationAdminStatus: String? = null
    var initiatorUserId: Long? = null
    var initiatorName: String? = null
    var initiatorNameAr: String? = null
    var initiatorEmail: String? = null
    var initiatorMobile: String? = null
    var initiatorEid: String? = null
    var initiatorUnifiedNumber: String? = null
    var creationDate: Date? = null
    var applicationStatus: String? = null
    var progressStatus: String? = null
    var initiator: Boolean? = null
    var canCancel: Boolean? = null
    var submittedDate: Date? = null
    var rejectionReason: RejectionReason? = null
    var paidBy: String? = null
    var uploadedDocuments: List<DocumentUploadDotNetResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped with their whole value, so extra server fields are ignored. A
      // repeated known key overwrites the earlier value, and clearing its already-cleared bit
      // again changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          applicationId = nullableLongAdapter.fromJson(reader)
          // (0x00000001).inv() has every bit set except bit 0, so the and clears only
          // applicationId's bit, and each branch below uses the next power of two.
          mask0 = mask0 and (0x00000001).inv()
        }
        1 -> {
          applicationNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002).inv()
        }
        2 -> {
          applicationType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004).inv()
        }
        3 -> {
          plotID = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008).inv()
        }
        4 -> {
          registrationDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010).inv()
        }
        5 -> {
          highPriority = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020).inv()
        }
        6 -> {
          applicationStatusEn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000040).inv()
        }
        7 -> {
          applicationStatusAr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000080).inv()
        }
        8 -> {
          applicationAdminStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000100).inv()
        }
        9 -> {
          initiatorUserId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000200).inv()
        }
        10 -> {
          initiatorName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000400).inv()
        }
        11 -> {
          initiatorNameAr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000800).inv()
        }
        12 -> {
          initiatorEmail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00001000).inv()
        }
        13 -> {
          initiatorMobile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00002000).inv()
        }
        14 -> {
          initiatorEid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00004000).inv()
        }
        15 -> {
          initiatorUnifiedNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00008000).inv()
        }
        16 -> {
          creationDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (0x00010000).inv()
        }
        17 -> {
          applicationStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00020000).inv()
        }
        18 -> {
          progressStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00040000).inv()
        }
        19 -> {
          initiator = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00080000).inv()
        }
        20 -> {
          canCancel = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x00100000).inv()
        }
        21 -> {
          submittedDate = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and (0x00200000).inv()
        }
        22 -> {
          rejectionReason = nullableRejectionReasonAdapter.fromJson(reader)
          mask0 = mask0 and (0x00400000).inv()
        }
        23 -> {
          paidBy = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x00800000).inv()
        }
        24 -> {
          // uploadedDocuments clears no bit, so whether it was present never affects which
          // constructor is chosen below.
          uploadedDocuments = nullableListOfDocumentUploadDotNetResponseAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: use the primary constructor.
    return if (mask0 == 0xff000000.toInt()) {
      // Example: if all 24 other keys arrive, mask0 is 0xff000000 and this direct call runs. If
      // only registrationDate is missing, mask0 is 0xff000010, which is not equal, so the else
      // branch runs instead.
      ApplicationDetailsResponse(
        applicationId = applicationId,
        applicationNumber = applicationNumber,
        applicationType = applicationType,
        plotID = plotID,
        registrationDate = registrationDate,
        highPriority = highPriority,
        applicationStatusEn = applicationStatusEn,
        applicationStatusAr = applicationStatusAr,
        applicationAdminStatus = applicationAdminStatus,
        initiatorUserId = initiatorUserId,
        initiatorName = initiatorName,
        initiatorNameAr = initiatorNameAr,
        initiatorEmail = initiatorEmail,
        initiatorMobile = initiatorMobile,
        initiatorEid = initiatorEid,
        initiatorUnifiedNumber = initiatorUnifiedNumber,
        creationDate = creationDate,
        applicationStatus = applicationStatus,
        progressStatus = progressStatus,
        initiator = initiator,
        canCancel = canCancel,
        submittedDate = submittedDate,
        rejectionReason = rejectionReason,
        paidBy = paidBy,
        uploadedDocuments = uploadedDocuments
      )
    } else {
      // For a constructor with default values, Kotlin also emits a synthetic constructor that
      // takes the normal parameters plus an Int bit mask and a DefaultConstructorMarker. This
      // looks that constructor up by those parameter types, so the list must match the property
      // types and order exactly, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<ApplicationDetailsResponse> =
          this.constructorRef ?: ApplicationDetailsResponse::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, Long::class.javaObjectType, Date::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java,
          String::class.java, String::class.java, Date::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Date::class.java, RejectionReason::class.java, String::class.java,
          List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // mask0 tells that constructor which arguments to replace with their declared defaults: a
      // set bit means the property was absent, so the null passed in its slot is not used. The
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          applicationId,
          applicationNumber,
          applicationType,
          plotID,
          registrationDate,
          highPriority,
          applicationStatusEn,
          applicationStatusAr,
          applicationAdminStatus,
          initiatorUserId,
          initiatorName,
          initiatorNameAr,
          initiatorEmail,
          initiatorMobile,
          initiatorEid,
          initiatorUnifiedNumber,
          creationDate,
          applicationStatus,
          progressStatus,
          initiator,
          canCancel,
          submittedDate,
          rejectionReason,
          paidBy,
          uploadedDocuments,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ApplicationDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written in name-table order, including null ones; whether a null value
    // keeps its key in the output depends on the JsonWriter's serializeNulls setting.
    writer.beginObject()
    writer.name("applicationId")
    nullableLongAdapter.toJson(writer, value_.applicationId)
    writer.name("applicationNumber")
    nullableStringAdapter.toJson(writer, value_.applicationNumber)
    writer.name("applicationType")
    nullableStringAdapter.toJson(writer, value_.applicationType)
    writer.name("plotID")
    nullableLongAdapter.toJson(writer, value_.plotID)
    writer.name("registrationDate")
    nullableDateAdapter.toJson(writer, value_.registrationDate)
    writer.name("highPriority")
    nullableStringAdapter.toJson(writer, value_.highPriority)
    writer.name("applicationStatusEn")
    nullableStringAdapter.toJson(writer, value_.applicationStatusEn)
    writer.name("applicationStatusAr")
    nullableStringAdapter.toJson(writer, value_.applicationStatusAr)
    writer.name("applicationAdminStatus")
    nullableStringAdapter.toJson(writer, value_.applicationAdminStatus)
    writer.name("initiatorUserId")
    nullableLongAdapter.toJson(writer, value_.initiatorUserId)
    writer.name("initiatorName")
    nullableStringAdapter.toJson(writer, value_.initiatorName)
    writer.name("initiatorNameAr")
    nullableStringAdapter.toJson(writer, value_.initiatorNameAr)
    writer.name("initiatorEmail")
    nullableStringAdapter.toJson(writer, value_.initiatorEmail)
    writer.name("initiatorMobile")
    nullableStringAdapter.toJson(writer, value_.initiatorMobile)
    writer.name("initiatorEid")
    nullableStringAdapter.toJson(writer, value_.initiatorEid)
    writer.name("initiatorUnifiedNumber")
    nullableStringAdapter.toJson(writer, value_.initiatorUnifiedNumber)
    writer.name("creationDate")
    nullableDateAdapter.toJson(writer, value_.creationDate)
    writer.name("applicationStatus")
    nullableStringAdapter.toJson(writer, value_.applicationStatus)
    writer.name("progressStatus")
    nullableStringAdapter.toJson(writer, value_.progressStatus)
    writer.name("initiator")
    nullableBooleanAdapter.toJson(writer, value_.initiator)
    writer.name("canCancel")
    nullableBooleanAdapter.toJson(writer, value_.canCancel)
    writer.name("submittedDate")
    nullableDateAdapter.toJson(writer, value_.submittedDate)
    writer.name("rejectionReason")
    nullableRejectionReasonAdapter.toJson(writer, value_.rejectionReason)
    // Written as "paidby" so that it matches the key fromJson looks for, and a response written
    // here parses back into paidBy.
    writer.name("paidby")
    nullableStringAdapter.toJson(writer, value_.paidBy)
    writer.name("uploadedDocuments")
    nullableListOfDocumentUploadDotNetResponseAdapter.toJson(writer, value_.uploadedDocuments)
    writer.endObject()
  }
}
