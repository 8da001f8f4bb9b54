/*
 * Converts PrimaryLessorRequest to and from JSON with Moshi. fromJson reads keys into locals and
 * records in a bit mask which of the six defaulted string properties appeared. If all appeared it
 * calls the normal constructor; otherwise it calls the Kotlin default-arguments constructor found
 * by reflection and cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PrimaryLessorRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrimaryLessorRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "ownerId",
      "name", "nameAr", "mobileNumber", "eidOrUnified", "email", "tradeLicenseNumber")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "applicationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Caches the reflected constructor; Volatile makes a stored value visible to other threads, and
   * a race only means two threads may both look it up.
   */
  @Volatile
  private var constructorRef: Constructor<PrimaryLessorRequest>? = null

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(PrimaryLessorRequest)": 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PrimaryLessorRequest").append(')') }

  override fun fromJson(reader: JsonReader): PrimaryLessorRequest {
    var applicationId: Long? = null
    var ownerId: Long? = null
    var name: String? = null
    var nameAr: String? = null
    var mobileNumber: String? = null
    var eidOrUnified: String? = null
    var email: String? = null
    var tradeLicenseNumber: String? = null
    // Starts with every bit set. Bit n stands for constructor parameter n, and reading a defaulted
    // property clears its bit, so any bit still set tells the default constructor to use that
    // parameter's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // applicationId and ownerId have no defaults, so they never touch the mask; if missing
        // they are passed as null.
        0 -> applicationId = nullableLongAdapter.fromJson(reader)
        1 -> ownerId = nullableLongAdapter.fromJson(reader)
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          // Bit 0x4 is parameter 2, name; a key present with JSON null still clears it, passing
          // null instead of the default, which is also null.
          mask = mask and 0x4.inv()
        }
        3 -> {
          nameAr = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          mobileNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          eidOrUnified = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: use the plain constructor.
    if (mask == -253) {
      return PrimaryLessorRequest(
          applicationId = applicationId,
          ownerId = ownerId,
          name = name,
          nameAr = nameAr,
          mobileNumber = mobileNumber,
          eidOrUnified = eidOrUnified,
          email = email,
          tradeLicenseNumber = tradeLicenseNumber
      )
    } else {
      // The synthetic constructor takes the eight properties in declaration order, then the Int
      // mask and a marker parameter, and this type list must match that signature.
      val localConstructor: Constructor<PrimaryLessorRequest> = this.constructorRef ?:
          PrimaryLessorRequest::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only tells this constructor's
      // signature apart from the others.
      return localConstructor.newInstance(
          applicationId,
          ownerId,
          name,
          nameAr,
          mobileNumber,
          eidOrUnified,
          email,
          tradeLicenseNumber,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrimaryLessorRequest?) {
    // Refuses a null value; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationId")
    nullableLongAdapter.toJson(writer, value_.applicationId)
    writer.name("ownerId")
    nullableLongAdapter.toJson(writer, value_.ownerId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("nameAr")
    nullableStringAdapter.toJson(writer, value_.nameAr)
    writer.name("mobileNumber")
    nullableStringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("eidOrUnified")
    nullableStringAdapter.toJson(writer, value_.eidOrUnified)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("tradeLicenseNumber")
    nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
    writer.endObject()
  }
}
