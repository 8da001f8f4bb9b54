/*
 * Reads and writes DisputeSubmitDetailsRequest as JSON. fromJson collects each known field into a
 * local and records in a bit mask which optional fields appeared. It then builds the object
 * through the ordinary constructor, or, when some optional field was absent, through a
 * reflectively found defaults constructor cached in constructorRef. toJson writes the five fields
 * in a fixed order using the same per-type adapters.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DisputeSubmitDetailsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisputeSubmitDetailsRequest>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is applicationId through 4, which
   * is description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "key",
          "disputeDetail", "disputeProperties", "description")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "applicationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableDisputeTypeDetailsAdapter: JsonAdapter<DisputeTypeDetails?> =
      moshi.adapter(DisputeTypeDetails::class.java, emptySet(), "disputeDetail")

  private val nullableDisputePropertiesAdapter: JsonAdapter<DisputeProperties?> =
      moshi.adapter(DisputeProperties::class.java, emptySet(), "disputeProperties")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Caches the defaults constructor after its first reflective lookup so later parses skip
   * getDeclaredConstructor; volatile makes the stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<DisputeSubmitDetailsRequest>? = null

  override fun fromJson(reader: JsonReader): DisputeSubmitDetailsRequest {
    var applicationId: Long? = null
    var key: String? = null
    var disputeDetail: DisputeTypeDetails? = null
    var disputeProperties: DisputeProperties? = null
    var description: String? = null
    // Starts with every bit set; branches 2, 3 and 4 clear bits 2, 3 and 4 to record that
    // disputeDetail, disputeProperties or description was present, even as an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // applicationId and key are non-null, so a JSON null for either throws here instead of
          // being stored.
          applicationId = longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
        }
        1 -> {
          key = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("key", "key", reader)
        }
        2 -> {
          disputeDetail = nullableDisputeTypeDetailsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          disputeProperties = nullableDisputePropertiesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, meaning all three optional fields were
    // present. Example: a body with only applicationId, key and description leaves mask0 at
    // 0xffffffef, so the else branch runs.
    if (mask0 == 0xffffffe3.toInt()) {
      return DisputeSubmitDetailsRequest(
          applicationId = applicationId ?: throw Util.missingProperty("applicationId",
              "applicationId", reader),
          key = key ?: throw Util.missingProperty("key", "key", reader),
          disputeDetail = disputeDetail,
          disputeProperties = disputeProperties,
          description = description
      )
    } else {
      // Set bits in mask0 tell this constructor which parameters take their declared defaults; the
      // trailing null fills the marker parameter.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<DisputeSubmitDetailsRequest> =
          this.constructorRef ?:
              DisputeSubmitDetailsRequest::class.java.getDeclaredConstructor(Long::class.java,
                      String::class.java, DisputeTypeDetails::class.java,
                      DisputeProperties::class.java, String::class.java, Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                  this.constructorRef = it
              }
      return localConstructor.newInstance(
          applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
          key ?: throw Util.missingProperty("key", "key", reader),
          disputeDetail,
          disputeProperties,
          description,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DisputeSubmitDetailsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
          "values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    longAdapter.toJson(writer, value_.applicationId)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("disputeDetail")
    // Null optional fields are still passed to the writer; whether they appear as JSON null or are
    // dropped depends on the writer's serializeNulls setting.
    nullableDisputeTypeDetailsAdapter.toJson(writer, value_.disputeDetail)
    writer.name("disputeProperties")
    nullableDisputePropertiesAdapter.toJson(writer, value_.disputeProperties)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DisputeSubmitDetailsRequest)"
}
