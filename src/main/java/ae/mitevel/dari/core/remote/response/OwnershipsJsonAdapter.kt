/*
 * Converts Ownerships to and from JSON objects for Moshi. Reading matches each key against a fixed
 * options table, and the matched index picks both the field and the typed delegate adapter.
 * Unknown keys are skipped, and the constructor is called only once the whole object has been
 * read. Writing emits every constructor field in declaration order. The four delegate adapters are
 * fetched once from the Moshi instance when this adapter is built and are shared by every call.
 * ownerID is the only field that must be present; every other field may be absent or null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** ADAPTER for [Ownerships] */
class OwnershipsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ownerships>() {
  /**
   * fromJson depends on this key order: selectName returns a position in this list, so inserting
   * or reordering a key shifts every when branch below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "ownerID",
          "ownerNameEn",
          "ownerNameAr",
          "nationalityEn",
          "nationalityAr",
          "ownerShare",
          "ownershipMethodEn",
          "ownershipMethodAr",
          "eidNumber",
          "eIDNumber",
          "rightHoldTypeEn",
          "rightHoldTypeAr",
          "moiUnifiedNumber",
          "archiveNumber",
          "priority",
          "remarks",
          "chamberAndIndustryNumber",
          "licenseNumber",
          "fileNumber",
          "ownerTypes",
          "ownerType",
          "email",
          "phone",
          "nationalityType",
          "licenseSource",
      )

  /**
   * Only ownerID uses this adapter. Asking for the primitive type gets Moshi's long adapter
   * without null handling, whereas the boxed types requested below get null-safe adapters that
   * pass JSON null through as Kotlin null.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(
          Long::class.javaPrimitiveType,
          emptySet(),
          "ownerID",
      )

  /**
   * One instance serves all twenty String fields, both when reading and when writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(
          String::class.java,
          emptySet(),
          "ownerNameEn",
      )

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(
          Double::class.javaObjectType,
          emptySet(),
          "ownerShare",
      )

  /**
   * Shared by priority, ownerType and nationalityType.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(
          Int::class.javaObjectType,
          emptySet(),
          "priority",
      )

  /**
   * Reads one JSON object in a single pass into locals and builds Ownerships only after the loop,
   * so a repeated key overwrites the earlier value; for example, ownerShare 10.0 followed by
   * ownerShare 25.0 yields 25.0.
   */
  override fun fromJson(reader: JsonReader): Ownerships? {
    // Every local starts as null, so after the loop a still-null ownerID means the key never
    // appeared, while absent optional fields simply stay null.
    var ownerID: Long? = null
    var ownerNameEn: String? = null
    var ownerNameAr: String? = null
    var nationalityEn: String? = null
    var nationalityAr: String? = null
    var ownerShare: Double? = null
    var ownershipMethodEn: String? = null
    var ownershipMethodAr: String? = null
    var eidNumber: String? = null
    var eIDNumber: String? = null
    var rightHoldTypeEn: String? = null
    var rightHoldTypeAr: String? = null
    var moiUnifiedNumber: String? = null
    var archiveNumber: String? = null
    var priority: Int? = null
    var remarks: String? = null
    var chamberAndIndustryNumber: String? = null
    var licenseNumber: String? = null
    var fileNumber: String? = null
    var ownerTypes: String? = null
    var ownerType: Int? = null
    var email: String? = null
    var phone: String? = null
    var nationalityType: Int? = null
    var licenseSource: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 for a key not listed there; for example,
      // "ownerShare" gives 5 and goes to the Double adapter.
      when (reader.selectName(options)) {
        // If the value cannot be read as a long, this throws and aborts the whole object.
        0 -> ownerID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerID",
            "ownerID", reader)
        1 -> ownerNameEn = nullableStringAdapter.fromJson(reader)
        2 -> ownerNameAr = nullableStringAdapter.fromJson(reader)
        3 -> nationalityEn = nullableStringAdapter.fromJson(reader)
        4 -> nationalityAr = nullableStringAdapter.fromJson(reader)
        5 -> ownerShare = nullableDoubleAdapter.fromJson(reader)
        6 -> ownershipMethodEn = nullableStringAdapter.fromJson(reader)
        7 -> ownershipMethodAr = nullableStringAdapter.fromJson(reader)
        // The two spellings are stored independently, and Ownerships.eid later prefers eidNumber
        // whenever it is non-null.
        8 -> eidNumber = nullableStringAdapter.fromJson(reader)
        9 -> eIDNumber = nullableStringAdapter.fromJson(reader)
        10 -> rightHoldTypeEn = nullableStringAdapter.fromJson(reader)
        11 -> rightHoldTypeAr = nullableStringAdapter.fromJson(reader)
        12 -> moiUnifiedNumber = nullableStringAdapter.fromJson(reader)
        13 -> archiveNumber = nullableStringAdapter.fromJson(reader)
        14 -> priority = nullableIntAdapter.fromJson(reader)
        15 -> remarks = nullableStringAdapter.fromJson(reader)
        16 -> chamberAndIndustryNumber = nullableStringAdapter.fromJson(reader)
        17 -> licenseNumber = nullableStringAdapter.fromJson(reader)
        18 -> fileNumber = nullableStringAdapter.fromJson(reader)
        19 -> ownerTypes = nullableStringAdapter.fromJson(reader)
        20 -> ownerType = nullableIntAdapter.fromJson(reader)
        21 -> email = nullableStringAdapter.fromJson(reader)
        22 -> phone = nullableStringAdapter.fromJson(reader)
        23 -> nationalityType = nullableIntAdapter.fromJson(reader)
        24 -> licenseSource = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is left positioned after this object for the
    // caller.
    reader.endObject()
    // An absent ownerID throws a missing-property error here, whereas absent nullable fields pass
    // through as null.
    return Ownerships(
        ownerID = ownerID ?: throw Util.missingProperty("ownerID", "ownerID", reader),
        ownerNameEn = ownerNameEn,
        ownerNameAr = ownerNameAr,
        nationalityEn = nationalityEn,
        nationalityAr = nationalityAr,
        ownerShare = ownerShare,
        ownershipMethodEn = ownershipMethodEn,
        ownershipMethodAr = ownershipMethodAr,
        eidNumber = eidNumber,
        eIDNumber = eIDNumber,
        rightHoldTypeEn = rightHoldTypeEn,
        rightHoldTypeAr = rightHoldTypeAr,
        moiUnifiedNumber = moiUnifiedNumber,
        archiveNumber = archiveNumber,
        priority = priority,
        remarks = remarks,
        chamberAndIndustryNumber = chamberAndIndustryNumber,
        licenseNumber = licenseNumber,
        fileNumber = fileNumber,
        ownerTypes = ownerTypes,
        ownerType = ownerType,
        email = email,
        phone = phone,
        nationalityType = nationalityType,
        licenseSource = licenseSource,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Ownerships?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields are written too; whether they appear as JSON null or are dropped depends on the
    // writer's serializeNulls setting. The body properties eid and isCompany are not written, so
    // reading the output back rebuilds them from eidNumber, eIDNumber and licenseNumber.
    writer.beginObject()
    writer.name("ownerID")
    longAdapter.toJson(writer, value_.ownerID)
    writer.name("ownerNameEn")
    nullableStringAdapter.toJson(writer, value_.ownerNameEn)
    writer.name("ownerNameAr")
    nullableStringAdapter.toJson(writer, value_.ownerNameAr)
    writer.name("nationalityEn")
    nullableStringAdapter.toJson(writer, value_.nationalityEn)
    writer.name("nationalityAr")
    nullableStringAdapter.toJson(writer, value_.nationalityAr)
    writer.name("ownerShare")
    nullableDoubleAdapter.toJson(writer, value_.ownerShare)
    writer.name("ownershipMethodEn")
    nullableStringAdapter.toJson(writer, value_.ownershipMethodEn)
    writer.name("ownershipMethodAr")
    nullableStringAdapter.toJson(writer, value_.ownershipMethodAr)
    writer.name("eidNumber")
    nullableStringAdapter.toJson(writer, value_.eidNumber)
    writer.name("eIDNumber")
    nullableStringAdapter.toJson(writer, value_.eIDNumber)
    writer.name("rightHoldTypeEn")
    nullableStringAdapter.toJson(writer, value_.rightHoldTypeEn)
    writer.name("rightHoldTypeAr")
    nullableStringAdapter.toJson(writer, value_.rightHoldTypeAr)
    writer.name("moiUnifiedNumber")
    nullableStringAdapter.toJson(writer, value_.moiUnifiedNumber)
    writer.name("archiveNumber")
    nullableStringAdapter.toJson(writer, value_.archiveNumber)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value_.priority)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("chamberAndIndustryNumber")
    nullableStringAdapter.toJson(writer, value_.chamberAndIndustryNumber)
    writer.name("licenseNumber")
    nullableStringAdapter.toJson(writer, value_.licenseNumber)
    writer.name("fileNumber")
    nullableStringAdapter.toJson(writer, value_.fileNumber)
    writer.name("ownerTypes")
    nullableStringAdapter.toJson(writer, value_.ownerTypes)
    writer.name("ownerType")
    nullableIntAdapter.toJson(writer, value_.ownerType)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)
    writer.name("nationalityType")
    nullableIntAdapter.toJson(writer, value_.nationalityType)
    writer.name("licenseSource")
    nullableStringAdapter.toJson(writer, value_.licenseSource)
    writer.endObject()
  }

  /**
   * The initial capacity of 32 exactly fits the 32-character result, so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Ownerships").append(')')
  }
}
