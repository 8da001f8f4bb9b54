/*
 * Converts ApplicationDetails to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi instance, and six text fields share the
 * string adapter. fromJson matches each key against a fixed options table by index and collects
 * the values in locals. It builds the object only after the whole JSON object is read. toJson
 * writes the same ten names in the same order, and only applicationId is required on read.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class ApplicationDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApplicationDetails>() {
  /**
   * Each name's position is the index that selectName returns and that fromJson's when branches
   * test, so reordering or inserting a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId",
      "applicationStatus", "canCancel", "creationDate", "applicationNumber", "applicationType",
      "initiatorName", "initiatorNameAr", "progressStatus", "rejectionReason")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "applicationId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "applicationStatus")

  /**
   * javaObjectType asks for the boxed Boolean, so this adapter can return null for a JSON null
   * instead of a primitive value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canCancel")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "creationDate")

  private val nullableCompanyRejectionReasonAdapter: JsonAdapter<CompanyRejectionReason?> =
      moshi.adapter(CompanyRejectionReason::class.java, emptySet(), "rejectionReason")

  /**
   * Keys may come in any order. A repeated key overwrites the earlier value, and an absent key
   * leaves its local null. For {"applicationId":7,"extra":[1]} the result has applicationId 7 and
   * every other field null, and extra is skipped.
   */
  override fun fromJson(reader: JsonReader): ApplicationDetails {
    var applicationId: Long? = null
    var applicationStatus: String? = null
    var canCancel: Boolean? = null
    var creationDate: Date? = null
    var applicationNumber: String? = null
    var applicationType: String? = null
    var initiatorName: String? = null
    var initiatorNameAr: String? = null
    var progressStatus: String? = null
    var rejectionReason: CompanyRejectionReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the long adapter returns null, reading fails here with unexpectedNull. That is a
        // different error from the missingProperty raised below when the key never appears.
        0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "applicationId", "applicationId", reader)
        1 -> applicationStatus = nullableStringAdapter.fromJson(reader)
        2 -> canCancel = nullableBooleanAdapter.fromJson(reader)
        3 -> creationDate = nullableDateAdapter.fromJson(reader)
        4 -> applicationNumber = nullableStringAdapter.fromJson(reader)
        5 -> applicationType = nullableStringAdapter.fromJson(reader)
        6 -> initiatorName = nullableStringAdapter.fromJson(reader)
        7 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
        8 -> progressStatus = nullableStringAdapter.fromJson(reader)
        9 -> rejectionReason = nullableCompanyRejectionReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including nested objects or arrays, so the reader
          // lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null applicationId at this point means the key was absent, so construction fails instead
    // of building a half-filled object.
    return ApplicationDetails(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "applicationId", reader),
        applicationStatus = applicationStatus,
        canCancel = canCancel,
        creationDate = creationDate,
        applicationNumber = applicationNumber,
        applicationType = applicationType,
        initiatorName = initiatorName,
        initiatorNameAr = initiatorNameAr,
        progressStatus = progressStatus,
        rejectionReason = rejectionReason
    )
  }

  /**
   * A null value is rejected outright, and callers that need to write null must wrap this adapter
   * with nullSafe(). Whether null fields appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ApplicationDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    longAdapter.toJson(writer, value.applicationId)
    writer.name("applicationStatus")
    nullableStringAdapter.toJson(writer, value.applicationStatus)
    writer.name("canCancel")
    nullableBooleanAdapter.toJson(writer, value.canCancel)
    writer.name("creationDate")
    nullableDateAdapter.toJson(writer, value.creationDate)
    writer.name("applicationNumber")
    nullableStringAdapter.toJson(writer, value.applicationNumber)
    writer.name("applicationType")
    nullableStringAdapter.toJson(writer, value.applicationType)
    writer.name("initiatorName")
    nullableStringAdapter.toJson(writer, value.initiatorName)
    writer.name("initiatorNameAr")
    nullableStringAdapter.toJson(writer, value.initiatorNameAr)
    writer.name("progressStatus")
    nullableStringAdapter.toJson(writer, value.progressStatus)
    writer.name("rejectionReason")
    nullableCompanyRejectionReasonAdapter.toJson(writer, value.rejectionReason)
    writer.endObject()
  }

  /**
   * 40 is only an initial buffer capacity, and the label names the handled type for logs.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ApplicationDetails").append(')')
  }
}
