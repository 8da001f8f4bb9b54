/*
 * Converts between JSON objects and AddCompanyResponse values. applicationId and companyDetail are
 * required, while applicationDetails may be null. Reading matches keys by position in a three-name
 * table, skips unknown keys, and builds the result only after the object closes. A required field
 * that is null or absent raises an error that names the field. Writing puts out the three names in
 * table order.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [AddCompanyResponse].
 *
 * This adapter is **not Null-Safe**.
 * Wrap it with `.nullSafe()` to write nullable values.
 */
internal class AddCompanyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddCompanyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "companyDetail",
      "applicationDetails")

  /**
   * The primitive long type means this adapter yields a plain Long, and the required check happens
   * at the call sites.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "applicationId")

  private val companyDetailsResponseAdapter: JsonAdapter<CompanyDetailsResponse> =
      moshi.adapter(CompanyDetailsResponse::class.java, emptySet(), "companyDetail")

  private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
      moshi.adapter(ApplicationDetails::class.java, emptySet(), "applicationDetails")

  /**
   * The capacity is 40: 21 characters for "GeneratedJsonAdapter(", 18 for "AddCompanyResponse" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddCompanyResponse").append(')') }

  override fun fromJson(reader: JsonReader): AddCompanyResponse {
    var applicationId: Long? = null
    var companyDetail: CompanyDetailsResponse? = null
    var applicationDetails: ApplicationDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here with unexpectedNull. An absent key is
        // caught later, when the result is built.
        0 -> applicationId = longAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("applicationId", "applicationId", reader)
        1 -> companyDetail = companyDetailsResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("companyDetail", "companyDetail", reader)
        // Null or absent both leave applicationDetails null without error.
        2 -> applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty is raised only when a required key never appeared in the object.
    return AddCompanyResponse(
        applicationId = applicationId ?: throw Util.missingProperty("applicationId",
            "applicationId", reader),
        companyDetail = companyDetail ?: throw Util.missingProperty("companyDetail",
            "companyDetail", reader),
        applicationDetails = applicationDetails
    )
  }

  override fun toJson(writer: JsonWriter, value: AddCompanyResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    longAdapter.toJson(writer, value.applicationId)
    writer.name("companyDetail")
    companyDetailsResponseAdapter.toJson(writer, value.companyDetail)
    writer.name("applicationDetails")
    nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
    writer.endObject()
  }
}
