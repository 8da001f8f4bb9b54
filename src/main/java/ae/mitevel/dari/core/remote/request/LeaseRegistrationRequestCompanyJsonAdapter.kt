/*
 * Converts LeaseRegistrationRequestCompany to and from a JSON object whose keys are wire names
 * such as compEmail, repId and tradeLicenseNo rather than the property names. fromJson reads keys
 * in any order into locals and uses a bit mask to record whether businessFlags appeared. It then
 * builds the object through either the plain constructor or a cached constructor that applies
 * defaults. toJson writes the seven keys in a fixed order, using the same two delegate adapters
 * that were built once from the Moshi instance.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
public class LeaseRegistrationRequestCompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaseRegistrationRequestCompany>() {
  /**
   * selectName in fromJson returns a name's position in this list, so the order must match the
   * when branches; for example "repId" is index 3 and fills representativeEID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyName", "compEmail",
      "compPhone", "repId", "repName", "tradeLicenseNo", "businessFlags")

  /**
   * One adapter serves all six string properties, for both reading and writing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "businessFlags")

  @Volatile
  private var constructorRef: Constructor<LeaseRegistrationRequestCompany>? = null

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("LeaseRegistrationRequestCompany").append(')') }

  @Suppress("FunctionName")
  public override fun fromJson(reader: JsonReader): LeaseRegistrationRequestCompany? {
    var companyName: String? = null
    var compEmail: String? = null
    var compPhone: String? = null
    var repId: String? = null
    var repName: String? = null
    var tradeLicenseNo: String? = null
    var businessFlags: List<String>? = null
    // All bits start set. Only bit 6 (businessFlags, the one parameter with a default) is ever
    // cleared, and it is cleared once its key is read, even when the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          companyName = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          compEmail = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          compPhone = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          repId = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          repName = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          tradeLicenseNo = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          businessFlags = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt() }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is equal only when businessFlags was present, so every argument is known and the
    // ordinary constructor can be used.
    if (mask0 == 0xffffffbf.toInt()) {
      return LeaseRegistrationRequestCompany(
        companyName = companyName,
        companyEmail = compEmail,
        companyPhone = compPhone,
        representativeEID = repId,
        representativeName = repName,
        tradeLicenseNumber = tradeLicenseNo,
        businessFlags = businessFlags
      )
    } else {
      // In this branch businessFlags was absent. The constructor that takes the seven values plus
      // an int mask and a marker lets the still-set bit 6 give businessFlags its default null.
      // Missing string keys have no default and simply stay null.
      val localConstructor = this.constructorRef
          ?: LeaseRegistrationRequestCompany::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // In this branch mask0 is always -1, because bit 6 was never cleared; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(
        companyName,
        compEmail,
        compPhone,
        repId,
        repName,
        tradeLicenseNo,
        businessFlags,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: LeaseRegistrationRequestCompany?) {
    // A null value is rejected rather than written; callers who want JSON null must wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written back under the same wire names that fromJson reads, so a round trip
    // keeps every field. Whether keys with null values appear depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value.companyName)
    writer.name("compEmail")
    nullableStringAdapter.toJson(writer, value.companyEmail)
    writer.name("compPhone")
    nullableStringAdapter.toJson(writer, value.companyPhone)
    writer.name("repId")
    nullableStringAdapter.toJson(writer, value.representativeEID)
    writer.name("repName")
    nullableStringAdapter.toJson(writer, value.representativeName)
    writer.name("tradeLicenseNo")
    nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
    writer.name("businessFlags")
    nullableListOfStringAdapter.toJson(writer, value.businessFlags)
    writer.endObject()
  }
}
