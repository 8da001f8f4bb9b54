/*
 * Converts Owner to and from JSON with Moshi. fromJson reads the object's names through the
 * options table and passes each value to the shared nullable adapter for its type. It also records
 * in a bit mask which defaulted properties appeared. When all of them appeared, it calls the
 * primary constructor. Otherwise it looks up, caches and calls the constructor that takes the
 * mask, which fills the absent properties with their defaults. toJson writes all sixteen
 * properties back in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class OwnerJsonAdapter(moshi: Moshi) : JsonAdapter<Owner>() {
  /**
   * selectName returns a name's index in this list, so the order here must match the numbered
   * branches in fromJson and the bit each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("rejectionReason", "initiator", "partyType", "ownerNameEn", "ownerNameAr", "email",
      "phoneNumber", "eidOrUnified", "tradeLicenseNumber", "nationalityEn", "nationalityAr",
      "userId", "companyId", "ownerId", "ownerShare", "rightHoldTypeEn")

  /**
   * One adapter per value type is shared by every property of that type, so all twelve String
   * properties decode through this single instance.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rejectionReason")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "initiator")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "companyId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "ownerShare")

  @Volatile
  private var constructorRef: Constructor<Owner>? = null

  /**
   * 29 is only the builder's starting capacity; the result reads GeneratedJsonAdapter(Owner).
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Owner").append(')') }

  override fun fromJson(reader: JsonReader): Owner? {
    var rejectionReason: String? = null
    var initiator: Boolean? = null
    var partyType: String? = null
    var ownerNameEn: String? = null
    var ownerNameAr: String? = null
    var email: String? = null
    var phoneNumber: String? = null
    var eidOrUnified: String? = null
    var tradeLicenseNumber: String? = null
    var nationalityEn: String? = null
    var nationalityAr: String? = null
    var userId: String? = null
    var companyId: Long? = null
    var ownerId: Long? = null
    var ownerShare: Double? = null
    var rightHoldTypeEn: String? = null
    // Starts with all bits set; each defaulted property found clears its own bit, so a set bit
    // means "use the default". For example, JSON holding only email and eidOrUnified clears just
    // 0x20, leaving 0xffffffdf.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rejectionReason = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so it counts as present and stays null
          // rather than taking the default.
          mask0 = mask0 and (0x1 or 0).inv()
        }
        1 -> {
          initiator = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x2 or 0).inv()
        }
        2 -> {
          partyType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4 or 0).inv()
        }
        3 -> {
          ownerNameEn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8 or 0).inv()
        }
        4 -> {
          ownerNameAr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10 or 0).inv()
        }
        5 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x20 or 0).inv()
        }
        6 -> {
          phoneNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x40 or 0).inv()
        }
        // eidOrUnified has no default, so it clears no bit and bit 0x80 always stays set; if the
        // name is absent, the value stays null and is passed as is.
        7 -> eidOrUnified = nullableStringAdapter.fromJson(reader)
        8 -> {
          tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x100 or 0).inv()
        }
        9 -> {
          nationalityEn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x200 or 0).inv()
        }
        10 -> {
          nationalityAr = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x400 or 0).inv()
        }
        11 -> {
          userId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x800 or 0).inv()
        }
        12 -> {
          companyId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x1000 or 0).inv()
        }
        13 -> {
          ownerId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x2000 or 0).inv()
        }
        14 -> {
          ownerShare = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and (0x4000 or 0).inv()
        }
        15 -> {
          rightHoldTypeEn = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8000 or 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the whole value, including any nested object or array, so the loop resumes at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff0080 is -1 with bits 0x1 through 0x8000 cleared except 0x80, which means every
    // defaulted property was read. Only then can the plain constructor be used; the earlier
    // example, 0xffffffdf, fails this test.
    if (mask0 == 0xffff0080.toInt()) {
      return Owner(rejectionReason, initiator, partyType, ownerNameEn, ownerNameAr, email,
          phoneNumber, eidOrUnified, tradeLicenseNumber, nationalityEn, nationalityAr, userId,
          companyId, ownerId, ownerShare, rightHoldTypeEn)
    } else {
      // The lookup lists the sixteen property types followed by an Int for the mask and the marker
      // type, which must exactly match the constructor's parameters or the lookup throws.
      @Suppress("UNCHECKED_CAST")
      val constructorRef = this.constructorRef ?:
          Owner::class.java.getDeclaredConstructor(String::class.java,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Long::class.javaObjectType,
          Long::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
              this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      return constructorRef.newInstance(rejectionReason, initiator, partyType, ownerNameEn,
          ownerNameAr, email, phoneNumber, eidOrUnified, tradeLicenseNumber, nationalityEn,
          nationalityAr, userId, companyId, ownerId, ownerShare, rightHoldTypeEn, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Owner?) {
    // Null is rejected here; wrapping the adapter with nullSafe() lets null be written as JSON
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written even when it is null; whether a null name and value actually appear
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("rejectionReason")
    nullableStringAdapter.toJson(writer, value_.rejectionReason)
    writer.name("initiator")
    nullableBooleanAdapter.toJson(writer, value_.initiator)
    writer.name("partyType")
    nullableStringAdapter.toJson(writer, value_.partyType)
    writer.name("ownerNameEn")
    nullableStringAdapter.toJson(writer, value_.ownerNameEn)
    writer.name("ownerNameAr")
    nullableStringAdapter.toJson(writer, value_.ownerNameAr)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("eidOrUnified")
    nullableStringAdapter.toJson(writer, value_.eidOrUnified)
    writer.name("tradeLicenseNumber")
    nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
    writer.name("nationalityEn")
    nullableStringAdapter.toJson(writer, value_.nationalityEn)
    writer.name("nationalityAr")
    nullableStringAdapter.toJson(writer, value_.nationalityAr)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("companyId")
    nullableLongAdapter.toJson(writer, value_.companyId)
    writer.name("ownerId")
    nullableLongAdapter.toJson(writer, value_.ownerId)
    writer.name("ownerShare")
    nullableDoubleAdapter.toJson(writer, value_.ownerShare)
    writer.name("rightHoldTypeEn")
    nullableStringAdapter.toJson(writer, value_.rightHoldTypeEn)
    writer.endObject()
  }
}
