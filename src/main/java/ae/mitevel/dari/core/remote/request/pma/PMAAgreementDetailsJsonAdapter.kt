/*
 * Converts between a JSON object and PMAAgreementDetails in both directions. fromJson walks the
 * object key by key, stores each value in a local chosen by the key's index in the options table,
 * and builds the record only after the closing brace. toJson writes all eight keys in a fixed
 * order. A new field therefore needs an options entry, a matching branch and a write. The four
 * typed adapters are fetched once and shared by both directions.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * Moshi adapter for [PMAAgreementDetails].
 *
 * All fields are nullable and are read and written through the nullable
 * Date/String/Double/Boolean adapters of the given [Moshi] instance.
 */
class PMAAgreementDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PMAAgreementDetails>() {
  /**
   * Order matters: selectName returns the position in this list, so the key totalAmount yields 3
   * and must match the branch that assigns totalAmount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "contStartDate",
      "contEndDate",
      "amountType",
      "totalAmount",
      "allowFirstPartyAccess",
      "rentCollectionBehalfOwner",
      "cancelPmaWithoutBothConsent",
      "allowSubContract"
  )

  /**
   * Adapters are looked up once, at construction, and the third argument only labels the lookup. A
   * Moshi with no Date adapter registered makes this constructor throw.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "contStartDate")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "amountType")
  /**
   * javaObjectType asks for the boxed Double so that a JSON null can become a Kotlin null, which
   * the primitive double adapter would reject.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowFirstPartyAccess")

  override fun fromJson(reader: JsonReader): PMAAgreementDetails {
    // Keys absent from the input leave their variable null, so a partial object still builds. A
    // repeated key overwrites the earlier value.
    var contStartDate: Date? = null
    var contEndDate: Date? = null
    var amountType: String? = null
    var totalAmount: Double? = null
    var allowFirstPartyAccess: Boolean? = null
    var rentCollectionBehalfOwner: Boolean? = null
    var cancelPmaWithoutBothConsent: Boolean? = null
    var allowSubContract: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // contStartDate (Date, nullable)
        0 -> contStartDate = nullableDateAdapter.fromJson(reader)
        // contEndDate (Date, nullable)
        1 -> contEndDate = nullableDateAdapter.fromJson(reader)
        // amountType (String, nullable)
        2 -> amountType = nullableStringAdapter.fromJson(reader)
        // totalAmount (Double, nullable)
        3 -> totalAmount = nullableDoubleAdapter.fromJson(reader)
        // allowFirstPartyAccess (Boolean, nullable)
        4 -> allowFirstPartyAccess = nullableBooleanAdapter.fromJson(reader)
        // rentCollectionBehalfOwner (Boolean, nullable)
        5 -> rentCollectionBehalfOwner = nullableBooleanAdapter.fromJson(reader)
        // cancelPmaWithoutBothConsent (Boolean, nullable)
        6 -> cancelPmaWithoutBothConsent = nullableBooleanAdapter.fromJson(reader)
        // allowSubContract (Boolean, nullable)
        7 -> allowSubContract = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown field: skip safely
          reader.skipName()
          // selectName leaves an unmatched key in place, so skipName consumes it and skipValue
          // drops its whole value before the loop resumes.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return PMAAgreementDetails(
        contStartDate = contStartDate,
        contEndDate = contEndDate,
        amountType = amountType,
        totalAmount = totalAmount,
        allowFirstPartyAccess = allowFirstPartyAccess,
        rentCollectionBehalfOwner = rentCollectionBehalfOwner,
        cancelPmaWithoutBothConsent = cancelPmaWithoutBothConsent,
        allowSubContract = allowSubContract
    )
  }

  override fun toJson(writer: JsonWriter, value_: PMAAgreementDetails?) {
    val value = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()

    // Every key is written even when its value is null. Whether the pair then appears as null or
    // is dropped depends on the writer's serializeNulls setting.
    writer.name("contStartDate")
    nullableDateAdapter.toJson(writer, value.contStartDate)

    writer.name("contEndDate")
    nullableDateAdapter.toJson(writer, value.contEndDate)

    writer.name("amountType")
    nullableStringAdapter.toJson(writer, value.amountType)

    writer.name("totalAmount")
    nullableDoubleAdapter.toJson(writer, value.totalAmount)

    writer.name("allowFirstPartyAccess")
    nullableBooleanAdapter.toJson(writer, value.allowFirstPartyAccess)

    writer.name("rentCollectionBehalfOwner")
    nullableBooleanAdapter.toJson(writer, value.rentCollectionBehalfOwner)

    writer.name("cancelPmaWithoutBothConsent")
    nullableBooleanAdapter.toJson(writer, value.cancelPmaWithoutBothConsent)

    writer.name("allowSubContract")
    nullableBooleanAdapter.toJson(writer, value.allowSubContract)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PMAAgreementDetails)"
}
